/*
 * Follows the real launch chain by building the launch intent's activity, running the looper for
 * five seconds and taking whatever activity it started as the next, until none is started. The
 * chain must be SplashAD and then UnityPlayerActivity.
 */
package com.zenletor.tank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: does the launcher's part and follows each activity that the app opens. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launches() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        List<String> opened = new ArrayList<>();
        while (intent != null) {
            String name = intent.getComponent().getClassName();
            System.out.println("opens " + name);
            opened.add(name);
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // This gives null when nothing was started, which ends the loop, and the stubbed
            // UnityPlayerActivity starts nothing.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(List.of("com.bytedance.android.SplashAD", "com.unity3d.player.UnityPlayerActivity"), opened);
    }

    @Test
    public void mainActivityHasNoContentView() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        // MainActivity sets no content view, so the system content frame has no children.
        assertEquals(0, activity.<android.view.ViewGroup>findViewById(android.R.id.content).getChildCount());
    }
}
