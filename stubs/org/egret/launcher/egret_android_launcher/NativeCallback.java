package org.egret.launcher.egret_android_launcher;

/** Stand-in for the Egret runtime's loading-state callback. */
public interface NativeCallback {
    void onCallback(String state, int loadingProgress);
}
