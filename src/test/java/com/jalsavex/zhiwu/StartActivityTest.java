/*
 * One Robolectric test of the splash screen: launched with the launcher intent, it shows the
 * version text and starts StartService at once but no activity; after a 2.5 s sleep, past the two
 * seconds in the test's name, the next started activity is MainActivity.
 */
package com.jalsavex.zhiwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;
import com.jalsavex.zhiwu.main.mvp.view.activity.StartActivity;
import com.jalsavex.zhiwu.main.mvp.view.server.StartService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void splashShowsVersionStartsServiceAndOpensMainAfterTwoSeconds() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, launcher).setup();
        StartActivity activity = controller.get();

        assertEquals("v1.0.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(StartService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // No activity may start before the delay.
        assertNull(shadowOf(activity).getNextStartedActivity());

        Thread.sleep(2500);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
