// Stand-in for androidx.databinding's Converters (databinding-adapters not served): turns a
// bound colour into a drawable for background attributes.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
