package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.PayResultInfo;

/** Stand-in for a handler of Huawei's HMS agent (the HMS services are not rebuilt here). */
public interface PayHandler {
    void onResult(int retCode, PayResultInfo payInfo);
}
