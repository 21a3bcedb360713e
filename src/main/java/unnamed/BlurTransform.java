/*
 * Picasso transformation that returns a blurred copy of each image through RenderScript's
 * intrinsic blur and recycles the input.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.squareup.picasso.Transformation;

/**
 * Blurs the image (radius 25, the most the blur script takes), e.g. for the last cover of a row
 * that has more photos than it shows.
 */
public class BlurTransform implements Transformation {

    private static final float RADIUS = 25f;

    private final Context context;

    public BlurTransform(Context context) {
        // Keeps the application context, so a transform held by Picasso does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // A mutable ARGB_8888 copy matches the four-byte U8_4 element the script uses and receives
        // the blurred pixels.
        Bitmap blurred = source.copy(Bitmap.Config.ARGB_8888, true);

        RenderScript renderScript = RenderScript.create(context);
        try {
            Allocation input = Allocation.createFromBitmap(renderScript, blurred,
                    Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(renderScript, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            script.setRadius(RADIUS);
            script.setInput(input);
            script.forEach(output);
            output.copyTo(blurred);
        } finally {
            // The RenderScript context is destroyed even when the blur throws.
            renderScript.destroy();
        }

        // Picasso expects the source to be recycled when a transformation returns a different
        // bitmap.
        source.recycle();
        return blurred;
    }

    @Override
    public String key() {
        // The key is constant because the radius is fixed; Picasso uses it to tell transformed
        // images apart in its cache.
        return "blur";
    }
}
