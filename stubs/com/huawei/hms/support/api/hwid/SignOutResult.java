package com.huawei.hms.support.api.hwid;

/** Stand-in for HMS's sign-out result (the HMS services are not rebuilt here). */
public class SignOutResult {
}
