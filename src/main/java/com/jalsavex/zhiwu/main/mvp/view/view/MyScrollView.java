/*
 * NestedScrollView that consumes touch events whose action value equals the up or down D-pad key
 * code and passes all other events to normal scroll handling.
 */
package com.jalsavex.zhiwu.main.mvp.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyScrollView extends NestedScrollView {


    public MyScrollView(@NonNull Context context) {
        super(context);
    }

    public MyScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true marks the event handled without dispatching it to children or scrolling.
        if (event.getAction() == KeyEvent.KEYCODE_DPAD_UP || event.getAction() == KeyEvent.KEYCODE_DPAD_DOWN) {
            return true;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }
}
