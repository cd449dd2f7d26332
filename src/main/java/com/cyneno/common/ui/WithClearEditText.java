/*
 * Shows a clear icon at the right end of an EditText while it has focus and text, and empties the
 * field when a touch is lifted over that end. Its own ClearTextWatcher and ClearFocusListener are
 * registered on the superclass. They refresh the icon before forwarding to the caller's single
 * watcher and focus listener, which the overridden setters store instead of registering.
 */
package com.cyneno.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cyneno.common.R;

/**
 *  类 名：WithClearEditText
 *  类描述：带删除键的EditText
 */
public class WithClearEditText extends EditText {
    private static final String TAG = "WithClearEditText";
    /**
     * The caller's watcher; each addTextChangedListener call replaces the previous one instead of
     * adding another.
     */
    TextWatcher userTextWatcher;
    View.OnFocusChangeListener userFocusListener;
    private Context context;
    private Drawable clearDrawable;
    private Drawable clearPressedDrawable;
    private TextWatcher textWatcher = new ClearTextWatcher(this);
    private View.OnFocusChangeListener focusListener = new ClearFocusListener(this);


    public WithClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray typed = context.obtainStyledAttributes(attrs,
                R.styleable.WithClearEditText);
        // A missing attribute yields 0, which leaves that drawable null so no icon is drawn.
        int imageNormal = typed.getResourceId(
                R.styleable.WithClearEditText_image_normal, 0);
        int imagePressed = typed.getResourceId(
                R.styleable.WithClearEditText_image_pressed, 0);
        typed.recycle();

        if (imageNormal > 0) {
            clearDrawable = this.context.getResources().getDrawable(
                    imageNormal);
        }
        if (imagePressed > 0) {
            clearPressedDrawable = this.context.getResources().getDrawable(
                    imagePressed);
        }

        initListeners();
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        this.userTextWatcher = watcher;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        this.userFocusListener = l;
    }

    /**
     * 函数功能：初始化Listener
     */
    private void initListeners() {
        // Registered on super because the overrides in this class only store the caller's
        // listeners.
        super.addTextChangedListener(textWatcher);
        super.setOnFocusChangeListener(focusListener);
        updateClearIcon();
    }

    /**
     * 函数功能：设置删除键的图标显示或隐藏
     */
    final void updateClearIcon() {
        if (length() > 0 && hasFocus()) {
            setCompoundDrawablesWithIntrinsicBounds(null, null,
                    clearDrawable, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * 函数功能：处理点击事件，点击之后清空输入内容
     *
     * @param event 点击事件
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (length() > 0 && hasFocus()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    final int eventX = (int) event.getRawX();
                    final int eventY = (int) event.getRawY();
                    Rect rect = new Rect();
                    getGlobalVisibleRect(rect);
                    rect.left = rect.right - 100;
                    // The rightmost 100 px of the on-screen rect act as the button. With a right
                    // edge at 700, a release between 600 and 700 clears the text, and the watcher
                    // then hides the icon.
                    if (rect.contains(eventX, eventY)) this.setText("");
                    break;
                case MotionEvent.ACTION_DOWN:
                    // The pressed icon shows on touch down anywhere in the field and is replaced
                    // the next time updateClearIcon runs.
                    setCompoundDrawablesWithIntrinsicBounds(null, null,
                            clearPressedDrawable, null);
                    break;
            }
        }
        // The event still reaches EditText afterward, so normal text-field touch handling keeps
        // working.
        return super.onTouchEvent(event);
    }

}
