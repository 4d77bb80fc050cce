package com.huawei.hms.support.api.pay;

/** Stand-in for HMS's pay result entity (the HMS services are not rebuilt here). */
public class PayResultInfo {
    public int returnCode;
    public String requestId;
    public String amount;
    public String orderID;
    public String time;
    public String sign;

    @Override
    public String toString() {
        return "PayResultInfo{returnCode=" + returnCode + ", requestId=" + requestId + ", amount=" + amount + "}";
    }
}
