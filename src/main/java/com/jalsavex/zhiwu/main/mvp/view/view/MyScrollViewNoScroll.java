/*
 * NestedScrollView that ignores touch input entirely: dispatch, interception and handling all
 * return true without calling the superclass, so touches neither scroll it nor reach its children.
 */
package com.jalsavex.zhiwu.main.mvp.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyScrollViewNoScroll extends NestedScrollView {
    public MyScrollViewNoScroll(@NonNull Context context) {
        super(context);
    }

    public MyScrollViewNoScroll(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollViewNoScroll(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true here already stops delivery, since the two overrides below are then never
     * reached through this view's own dispatch.
     */
    @Override

    public boolean dispatchTouchEvent(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }
}
