package org.egret.launcher.egret_android_launcher;

import android.app.Activity;

/**
 * Stand-in for the Egret launcher's activity (the game engine's host, not rebuilt here): it holds
 * the launcher and the callback that the runtime reports its loading states to.
 */
public class NativeActivity extends Activity {
    public final NativeLauncher launcher = new NativeLauncher(this);
    public NativeCallback progressCallback;
}
