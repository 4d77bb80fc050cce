package com.huawei.android.hms.agent.game.handler;

import com.huawei.hms.support.api.entity.game.GameUserData;

/** Stand-in for a handler of Huawei's HMS agent (the HMS services are not rebuilt here). */
public interface LoginHandler {
    void onResult(int retCode, GameUserData userData);

    /** The signed-in account changed. */
    void onChange();
}
