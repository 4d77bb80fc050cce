package com.huawei.android.hms.agent.game.handler;

/** Stand-in for a handler of Huawei's HMS agent (the HMS services are not rebuilt here). */
public interface SaveInfoHandler {
    void onResult(int rst);
}
