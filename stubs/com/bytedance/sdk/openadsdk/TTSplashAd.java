// Stand-in for a loaded splash ad: a solid placeholder with the word Skip, ended by a tap or a
// 5 second countdown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Setting the listener reports the show and starts the countdown; end reports only the first tap
 * or timeout, and ignores taps made before that.
 */
public class TTSplashAd {
    private final TextView view;
    private AdInteractionListener listener;
    private boolean ended;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    TTSplashAd(Context context, AdSlot slot) {
        view = new TextView(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(slot.width, slot.height));
        view.setBackgroundColor(Color.BLUE);
        view.setTextColor(Color.WHITE);
        view.setText("Skip");
        view.setOnClickListener(v -> end(true));
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        listener.onAdShow(view, 1);
        new Handler(Looper.getMainLooper()).postDelayed(() -> end(false), 5000);
    }

    private void end(boolean skipped) {
        if (ended || listener == null)
            return;
        ended = true;
        if (skipped)
            listener.onAdSkip();
        else
            listener.onAdTimeOver();
    }
}
