/*
 * Base for a request that hands a bitmap, or an exception on failure, to a target it holds only
 * weakly. Subclasses implement b for delivery with its origin and c for failure. The constructor
 * registers the weak reference with the owner's queue j. Because a_2 keeps a back link to its
 * owning instance, a reference taken from that queue leads back to its request.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class a<T> {
  // Weak reference to a target that remembers the owning instance
  public static class a_2<M> extends WeakReference<M> {
    public final a a;

    public a_2(a owner, M referent, ReferenceQueue<? super M> queue) {
      super(referent, queue);

      this.a = owner;
    }
  }

  public final n a;
  public final q b;
  public final WeakReference<T> c;
  public final boolean d;
  public final int e;
  public final int f;
  public final int g;
  public final Drawable h;
  public final String i;
  public final Object j;

  public boolean k;
  public boolean l;

  public a(n owner, T target, q data, int e, int f,
      int g, Drawable h, String i, Object key, boolean d) {
    this.a = owner;
    this.b = data;
    // A null target leaves c null, and k() then returns null.
    this.c = target == null ? null
        : new a_2<T>(this, target, owner.j);
    this.e = e;
    this.f = f;
    this.d = d;
    this.g = g;
    this.h = h;
    this.i = i;
    // With no key given, the instance itself serves as key, so j() never returns null.
    this.j = key != null ? key : this;
  }

  public abstract void b(Bitmap bitmap, n.e origin);

  public abstract void c(Exception exception);

  public void a() {
    l = true;
  }

  public String d() {
    return i;
  }

  public int e() {
    return e;
  }

  public int f() {
    return f;
  }

  public n g() {
    return a;
  }

  public n.f h() {
    return b.t;
  }

  public q i() {
    return b;
  }

  public Object j() {
    return j;
  }

  public T k() {
    return c == null ? null : c.get();
  }

  public boolean l() {
    return l;
  }

  public boolean m() {
    return k;
  }
}
