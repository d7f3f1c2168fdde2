// Stand-in for the splash ad SDK's manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public void requestPermissionIfNecessary(Context context) {
        // Nothing to ask for here.
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
