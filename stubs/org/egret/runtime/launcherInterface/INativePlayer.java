package org.egret.runtime.launcherInterface;

/** Stand-in for the Egret runtime's player interface: the handler of a name the game calls. */
public interface INativePlayer {
    interface INativeInterface {
        void callback(String msg);
    }
}
