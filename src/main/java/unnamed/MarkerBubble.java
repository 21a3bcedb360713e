/*
 * Turns a bubble layout into a bitmap by inflating the layout once and drawing it off screen. The
 * constructor finds the rotating container and its text view. setStyle, setBubbleColor and
 * setContent then change those shared views. render measures, lays out and draws them, turned by
 * the rotation field. renderText sets the text first, so the latest style and content apply to
 * each later render.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.R;
import com.google.maps.android.ui.RotationLayout;

/** Renders a text bubble into a bitmap. */
public class MarkerBubble {
    public final Context context;
    public BubbleDrawable shapeDrawable;
    public ViewGroup bubbleView;
    public TextView textView;
    public int rotation;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;
    public View contentView;
    public RotationLayout rotationLayout;

    public MarkerBubble(Context context) {
        this.context = context;
        this.shapeDrawable = new BubbleDrawable(context.getResources());
        bubbleView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.amu_text_bubble, null);
        // The layout's first child must be a RotationLayout, or the cast fails during
        // construction.
        rotationLayout = (RotationLayout) bubbleView.getChildAt(0);
        textView = (TextView) rotationLayout.findViewById(R.id.amu_text);
        contentView = textView;
        // Style 1 lies outside the 3 to 7 range, so a new bubble gets the default -1 color and the
        // dark text appearance.
        setStyle(1);
    }

    /**
     * Maps a style number to a fixed color int. Styles 3 to 7 each have their own color, and any
     * other value yields -1.
     */
    public static int getBubbleColor(int bgColor) {
        switch (bgColor) {
            case 3:
                return -3407872;
            case 4:
                return -16737844;
            case 5:
                return -10053376;
            case 6:
                return -6736948;
            case 7:
                return -30720;
            default:
                return -1;
        }
    }

    /**
     * Styles 3 to 7, the same ones that get their own bubble color, use the light text appearance;
     * every other style uses the dark one.
     */
    public static int getTextStyle(int bgColor) {
        return bgColor >= 3 && bgColor <= 7 ? R.style.amu_Bubble_TextAppearance_Light : R.style.amu_Bubble_TextAppearance_Dark;
    }

    /** Draws this bubble, returning the rendered bitmap. */
    public Bitmap render() {
        // UNSPECIFIED with size 0 lets the view take its natural size, so the bitmap fits the
        // content rather than any parent's bounds.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bubbleView.measure(spec, spec);
        int measuredWidth = bubbleView.getMeasuredWidth();
        int measuredHeight = bubbleView.getMeasuredHeight();
        bubbleView.layout(0, 0, measuredWidth, measuredHeight);
        int width = measuredWidth;
        int height = measuredHeight;
        // Rotations 1 and 3 are quarter turns, so the bitmap swaps width and height: a view
        // measured at 100 by 40 gives a 40 by 100 bitmap.
        if (rotation == 1 || rotation == 3) {
            width = bubbleView.getMeasuredHeight();
            height = bubbleView.getMeasuredWidth();
        }
        Bitmap r = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Sets every pixel to 0, so areas the bubble does not paint stay transparent.
        r.eraseColor(0);
        Canvas canvas = new Canvas(r);
        // 0 draws as is, 1 turns 90 degrees, 2 turns 180 degrees about the center, and any other
        // value turns 270 degrees.
        int i = this.rotation;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    canvas.rotate(180.0f, width / 2, height / 2);
                } else {
                    // Shifting down by the bitmap height before the 270 degree turn brings the
                    // rotated view back inside the bitmap.
                    canvas.translate(0.0f, height);
                    canvas.rotate(270.0f);
                }
            } else {
                // Shifting right by the bitmap width first keeps the 90 degree turn inside the
                // bitmap. With the 40 by 100 bitmap, the view's top-left corner lands at x 40 and
                // its 100 pixel width runs down the y axis.
                canvas.translate(width, 0.0f);
                canvas.rotate(90.0f);
            }
        }
        bubbleView.draw(canvas);
        return r;
    }

    /** Draw this bubble with the given text, returning the rendered bitmap. */
    public Bitmap renderText(CharSequence text) {
        // textView is null after setContent is given a view with no amu_text child; the text is
        // then dropped and the current content is drawn as it is.
        if (textView != null) {
            textView.setText(text);
        }
        return render();
    }

    /**
     * Copies the drawable's padding onto the bubble view so the content sits inside the bubble
     * shape; a null background resets the padding to zero.
     */
    public void setBubbleBackground(Drawable drawable) {
        bubbleView.setBackgroundDrawable(drawable);
        if (drawable != null) {
            Rect padding = new Rect();
            drawable.getPadding(padding);
            bubbleView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            return;
        }
        bubbleView.setPadding(0, 0, 0, 0);
    }

    public void setBubbleColor(int color) {
        this.shapeDrawable.setTintColor(color);
        setBubbleBackground(this.shapeDrawable);
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        // Pads only the current content view; a view passed later to setContent keeps its own
        // padding.
        this.contentView.setPadding(left, top, right, bottom);
    }

    /**
     * Replaces everything the rotation layout held, including the default text view, then looks
     * for a text view again inside the new content.
     */
    public void setContent(View contentView) {
        this.rotationLayout.removeAllViews();
        this.rotationLayout.addView(contentView);
        this.contentView = contentView;
        View findViewById = this.rotationLayout.findViewById(R.id.amu_text);
        this.textView = findViewById instanceof TextView ? (TextView) findViewById : null;
    }

    /**
     * Sets both the color and the text appearance from one style number, so the two stay matched.
     */
    public void setStyle(int style) {
        setBubbleColor(getBubbleColor(style));
        applyTextAppearance(context, getTextStyle(style));
    }

    public void setTextAppearance(int resid) {
        applyTextAppearance(context, resid);
    }

    /**
     * Does nothing when there is no text view, so a bubble with custom content gets no text
     * styling.
     */
    public void applyTextAppearance(Context context, int resid) {
        TextView textView = this.textView;
        if (textView != null) {
            textView.setTextAppearance(context, resid);
        }
    }
}
