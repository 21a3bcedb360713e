/*
 * An EditText that shows a clear icon as its right compound drawable only while it holds text, and
 * empties itself when a touch is released over that icon. The icon is the right drawable given in
 * XML or, failing that, R.drawable.ic_clear. The view registers itself as its own TextWatcher, so
 * each text change decides again whether the icon shows.
 */
package com.syvatix.buyapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.syvatix.buyapp.R;

@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText implements
        TextWatcher {
    public interface OnClearEditTextListener {
    }

    public Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initClearIcon();
    }

    public final void initClearIcon() {
        //取得imgX(叉xx)
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.ic_clear);
        }
        // setCompoundDrawables draws by these bounds, so without them the icon would have no size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        //按初始内容设置图标是否显示
        setClearIconVisible(length() > 0);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 編輯框設置隱藏圖片
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Only the right slot changes; the other three drawables are passed back as they are.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    public void setOnClearEditTextListener(OnClearEditTextListener onClearEditTextListener) {
    }

    /**
     * 當手指抬起的位置在叉叉的圖標的裡面
     * if exist圖標，判斷那個點是不是在 clearIcon 的區域之內
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIcon != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int etX = (int) event.getX();
                // The hit area is the strip between the total right padding, which includes the
                // drawable, and the plain right padding. Example: width 300, total padding 60 and
                // padding 10 mean x must lie strictly between 240 and 290.
                boolean isInnerWidth = etX > getWidth() - getTotalPaddingRight() && etX < (getWidth() - getPaddingRight());
                Rect rect = clearIcon.getBounds();
                int height = rect.height();
                int etY = (int) event.getY();
                // The icon is taken as vertically centred: a view height of 100 and an icon height
                // of 40 give a distance of 30, so y must lie between 30 and 70.
                int distance = (getHeight() - height) / 2;
                boolean isInnerHeight = (etY > distance) && (etY < (distance + height));
                if (isInnerHeight && isInnerWidth) {
                    // Setting empty text fires onTextChanged, which hides the icon again.
                    this.setText("");
                }
            }
        }
        // The touch still goes to EditText, so focus and cursor handling happen as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 有輸入文字時顯示叉叉，沒有時隱藏
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
