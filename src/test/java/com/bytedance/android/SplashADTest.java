/*
 * Drives the splash screen under Robolectric with the ad SDK stubs: a shown ad must fill the
 * screen width, and a tap, an error, a timeout or a lost network must start the Unity activity
 * once and finish the current one, while a null ad leaves it in place.
 */
package com.bytedance.android;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.unity3d.player.UnityPlayerActivity;
import com.zenletor.tank.MainActivity;
import java.time.Duration;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashADTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh MainActivity host and a frame
     * that belongs to no layout.
     */
    private final Activity screen = Robolectric.setupActivity(MainActivity.class);
    private final FrameLayout frame = new FrameLayout(screen);

    private static void assertJumped(Activity activity) {
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anotherScreenStartsTheSplashAndATapJumpsOnce() {
        SplashAD.startSplash(screen, frame, "code");
        // The stub loader answers through a posted message, so the looper must run before the ad
        // view is in the frame.
        shadowOf(Looper.getMainLooper()).idle();
        View ad = frame.getChildAt(0);
        // The stub sizes its view from the slot's accepted image size, so this proves SplashAD
        // asked for the display width.
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels, ad.getLayoutParams().width);
        ad.performClick();
        assertEquals(0, frame.getChildCount());
        assertJumped(screen);
        // The stub's 5 second countdown fires here, and a second jump would show up as another
        // started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // With an empty id, the earlier slot and loader still serve.
        try (MockedConstruction<TTAdNative> loaders = mockConstruction(TTAdNative.class)) {
            SplashAD.startSplash(screen, frame, "");
            assertTrue(loaders.constructed().isEmpty());
        }
    }

    @Test
    public void withoutNetworkNoAdLoadsAndItJumps() {
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashAD.startSplash(screen, frame, "code");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, frame.getChildCount());
        assertJumped(screen);
    }

    /**
     * Builds SplashAD while TTAdNative is mocked, so loadSplashAd does nothing and the test plays
     * the SDK's answer through the captured listener while the mock is live.
     */
    private static SplashAD answer(Consumer<TTAdNative.SplashAdListener> answer) {
        try (MockedConstruction<TTAdNative> loaders = mockConstruction(TTAdNative.class)) {
            SplashAD splash = Robolectric.setupActivity(SplashAD.class);
            ArgumentCaptor<TTAdNative.SplashAdListener> listener = ArgumentCaptor.forClass(TTAdNative.SplashAdListener.class);
            // Also pins the 3000 ms timeout, and any() is needed because Mockito forbids mixing
            // matchers with raw values.
            verify(loaders.constructed().get(0)).loadSplashAd(any(), listener.capture(), eq(3000));
            answer.accept(listener.getValue());
            return splash;
        }
    }

    @Test
    public void errorOrTimeoutJumpsAndANullAdDoesNot() {
        assertJumped(answer(listener -> listener.onError(1, "no ad")));
        assertJumped(answer(listener -> listener.onTimeout()));
        // With a null ad there is no view to show, and SplashAD must neither jump nor finish.
        SplashAD splash = answer(listener -> listener.onSplashAdLoad(null));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
