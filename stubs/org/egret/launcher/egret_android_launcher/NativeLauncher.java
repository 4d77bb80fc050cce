package org.egret.launcher.egret_android_launcher;

import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Egret launcher object (the game runtime is not rebuilt here). It keeps the
 * names the activity registers, plays the game's side through {@link #callFromGame}, and prints
 * and keeps every call made to the game.
 */
public class NativeLauncher {
    public int closeLoadingViewAutomatically;
    public int clearGameCache;
    public int logLevel;
    public final List<String> sentToGame = new ArrayList<>();
    public int runtimeLoads;
    public boolean started;
    public boolean showFPS;

    private final NativeActivity activity;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();

    NativeLauncher(NativeActivity activity) {
        this.activity = activity;
    }

    public void initViews(FrameLayout root, int backgroundId, int unused) {
        root.setBackgroundResource(backgroundId);
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface iface) {
        interfaces.put(name, iface);
    }

    public void callExternalInterface(String name, String msg) {
        System.out.println("to game: " + name + " " + msg);
        sentToGame.add(name + " " + msg);
    }

    /** The game calls a registered name; an unregistered one does nothing. */
    public void callFromGame(String name, String msg) {
        INativePlayer.INativeInterface iface = interfaces.get(name);
        if (iface != null) {
            iface.callback(msg);
        }
    }

    public void disableNativeRender() {
    }

    public void loadRuntime(String token) {
        runtimeLoads++;
        for (String state : new String[] {"requestingRuntime", "loadingRuntime", "loadingGame"}) {
            activity.progressCallback.onCallback(state, 100);
        }
    }

    public void startRuntime(boolean showFPS) {
        started = true;
        this.showFPS = showFPS;
        activity.progressCallback.onCallback("gameStarted", 100);
    }
}
