// Stand-in for the Unity engine's activity, where the game runs: no engine and no screen of its own.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
