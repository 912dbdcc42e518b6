/*
 * Robolectric tests of single parts, each built directly with no stub server or Device: the
 * opening screen's key handling, ShopMsgActivity's title, NetClientManager's client per NetType,
 * RoundCornerTransform and the two scroll views' touch handling.
 */
package com.jalsavex.zhiwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.jalsavex.lib_core.network.factory.NetType;
import com.jalsavex.zhiwu.main.mvp.view.activity.FirstActivity;
import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;
import com.jalsavex.zhiwu.main.mvp.view.activity.ShopMsgActivity;
import com.jalsavex.zhiwu.main.mvp.view.view.MyScrollView;
import com.jalsavex.zhiwu.main.mvp.view.view.MyScrollViewNoScroll;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.net.client.DefaultRetrofitClient;
import app.net.client.HeaderRetrofitClient;
import app.net.client.SecondRetrofitClient;
import app.net.manager.NetClientManager;
import app.update.RoundCornerTransform;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void anyKeyOnTheOpeningScreenOpensMain() {
        // A full MENU press, down then up, must start MainActivity and finish the opening screen;
        // MENU is the only key tried.
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void shopMsgScreenShowsItsLayout() {
        Activity activity = Robolectric.buildActivity(ShopMsgActivity.class).setup().get();
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        // The title is taken as the first child of the layout's root view, so reordering that
        // layout breaks this lookup.
        android.widget.TextView title = (android.widget.TextView) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(activity.getString(R.string.shop_msg_title), title.getText().toString());
    }

    @Test
    public void eachNetTypeHasItsClientAndEachClientItsBaseUrl() {
        NetClientManager manager = NetClientManager.getInstance();
        assertTrue(manager.getClient(NetType.COMMON) instanceof DefaultRetrofitClient);
        assertTrue(manager.getClient(NetType.USER) instanceof HeaderRetrofitClient);
        assertTrue(manager.getClient(NetType.POST_EVENTS) instanceof SecondRetrofitClient);
        // Repeated calls for one NetType return the same instance, and setBaseUrl returns the
        // client so the chain reaches a Retrofit built with that base URL.
        assertSame(manager.getClient(NetType.USER), manager.getClient(NetType.USER));
        assertEquals("https://user.service.example/",
                manager.getClient(NetType.USER).setBaseUrl("https://user.service.example/").getRetrofit().retrofit.baseUrl().toString());
    }

    /**
     * Native graphics mode renders real pixels, which getPixel reads back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundCornersOnlyOnTheChosenCorners() {
        // A 40 by 40 red square, radius 10, with only the first two corner flags set: the top-left
        // (0,0) and top-right (39,0) pixels turn transparent, while both bottom corners and the
        // centre (20,20) stay red.
        Bitmap in = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        in.eraseColor(Color.RED);
        RoundCornerTransform transform = new RoundCornerTransform(10);
        transform.setCorners(true, true, false, false);
        Bitmap out = transform.transform(new BitmapPool(), in, 40, 40);
        assertEquals(Color.TRANSPARENT, out.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, out.getPixel(39, 0));
        assertEquals(Color.RED, out.getPixel(0, 39));
        assertEquals(Color.RED, out.getPixel(39, 39));
        assertEquals(Color.RED, out.getPixel(20, 20));
    }

    @Test
    public void scrollViewsSwallowTheTouchesTheyName() {
        MyScrollViewNoScroll noScroll = new MyScrollViewNoScroll(RuntimeEnvironment.getApplication());
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; a move at
        // (1,1) must be swallowed by both dispatch and intercept.
        MotionEvent move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 1, 0);
        assertTrue(noScroll.dispatchTouchEvent(move));
        assertTrue(noScroll.onInterceptTouchEvent(move));
        MyScrollView scroll = new MyScrollView(RuntimeEnvironment.getApplication());
        // Here the action argument carries the D-pad key code values, and MyScrollView must report
        // both events as handled.
        assertTrue(scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, KeyEvent.KEYCODE_DPAD_UP, 1, 1, 0)));
        assertTrue(scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, KeyEvent.KEYCODE_DPAD_DOWN, 1, 1, 0)));
    }
}
