/*
 * A TextView that is measured twice: first normally, then again with both sides fixed to the
 * longer measured side, so it always ends up square. The difference between the first two measured
 * sides is kept in horizontalPadding or verticalPadding.
 */
package com.syvatix.buyapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class SquareTextImageView extends TextView {

    public int horizontalPadding = 0, verticalPadding = 0;

    public SquareTextImageView(Context context) {
        super(context);
    }

    public SquareTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        final int maxSize = Math.max(width, height);

        //記錄寬高差，再以較長邊重新量測成正方形
        if (width > height) {
            horizontalPadding = width - height;
            verticalPadding = 0;
        } else {
            horizontalPadding = 0;
            verticalPadding = height - width;
        }

        // EXACTLY specs make the second pass take maxSize for both sides, whatever the parent
        // first allowed.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY)
        );
    }
}
