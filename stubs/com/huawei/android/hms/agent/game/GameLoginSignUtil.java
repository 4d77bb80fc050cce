package com.huawei.android.hms.agent.game;

import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.hms.support.api.entity.game.GameUserData;

/**
 * Stand-in for the HMS agent's login-sign check. Huawei's server, which checks the player's sign,
 * is not rebuilt: this builds and signs the request it would send, and passes a player whose sign
 * is present.
 */
public final class GameLoginSignUtil {
    private GameLoginSignUtil() {
    }

    public static void checkLoginSign(String appId, String cpId, String privateKey, String publicKey,
            GameUserData userData, ICheckLoginSignHandler handler) {
        String request = "appId=" + appId + "&cpId=" + cpId + "&playerId=" + userData.getPlayerId()
                + "&playerLevel=" + userData.getPlayerLevel() + "&playerSSign=" + userData.getGameAuthSign()
                + "&ts=" + userData.getTs();
        String sign = userData.getGameAuthSign();
        handler.onCheckResult(request, PaySignUtil.rsaSign(request, privateKey), sign != null && !sign.isEmpty());
    }
}
