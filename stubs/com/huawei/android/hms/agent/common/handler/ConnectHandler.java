package com.huawei.android.hms.agent.common.handler;

/** Stand-in for a handler of Huawei's HMS agent (the HMS services are not rebuilt here). */
public interface ConnectHandler {
    void onConnect(int rst);
}
