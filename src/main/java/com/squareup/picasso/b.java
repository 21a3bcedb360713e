/*
 * Serves request data whose URI has the file scheme and a first path segment of "android_asset".
 * It opens that asset through the Context's AssetManager and returns it as an okio Source with
 * DISK origin.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

public class b extends s {
  // Length of the asset URI prefix stripped to get the asset path
  public static final int d = 22;

  public final Context a;
  public AssetManager c;
  public final Object b = new Object();

  public b(Context context) {
    this.a = context;
  }

  @Override public boolean c(q data) {
    Uri uri = data.d;
    return "file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
  }

  @Override public s.a f(q data, int networkPolicy) throws IOException {
    // Double-checked under lock b, so the AssetManager is fetched once on first use.
    if (c == null) {
      synchronized (b) {
        if (c == null) {
          c = a.getAssets();
        }
      }
    }

    Source source = Okio.source(c.open(j(data)));
    return new s.a(source, n.e.DISK);
  }

  public static String j(q data) {
    return data.d.toString().substring(d);
  }
}
