package com.huawei.android.hms.agent.hwid.handler;

import com.huawei.hms.support.api.hwid.SignOutResult;

/** Stand-in for a handler of Huawei's HMS agent (the HMS services are not rebuilt here). */
public interface SignOutHandler {
    void onResult(int retCode, SignOutResult result);
}
