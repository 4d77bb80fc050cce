package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.util.Base64;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.hwid.handler.SignOutHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.hwid.SignOutResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.security.KeyPairGenerator;

/**
 * Stand-in for Huawei's HMS agent: sign-in and billing services are not rebuilt here. It answers
 * at once and keeps what it was asked, so that a run or a test can see it. init starts it afresh.
 */
public final class HMSAgent {
    public static boolean initialized;
    public static boolean connected;
    public static boolean updateChecked;

    private HMSAgent() {
    }

    public static void init(Application application) {
        initialized = true;
        connected = updateChecked = Game.floatWindowShown = Hwid.signedOut = false;
        Game.loginCode = 0;
        Game.player = new GameUserData("10086", 1,
                String.valueOf(System.currentTimeMillis()), "hms-auth-sign", 1);
        Game.loginHandler = null;
        Game.savedInfo = null;
        Pay.request = null;
        Pay.paid = false;
    }

    public static void destroy() {
        initialized = false;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        connected = true;
        handler.onConnect(0);
    }

    public static void checkUpdate(Activity activity) {
        updateChecked = true;
    }

    public static final class Game {
        /** What sign-in answers: 0 with {@link #player}, or a failing code. */
        public static int loginCode;
        public static GameUserData player;
        /** Kept so that an account change can be reported through onChange. */
        public static LoginHandler loginHandler;
        public static boolean floatWindowShown;
        public static GamePlayerInfo savedInfo;

        public static void login(LoginHandler handler, int forceLogin) {
            loginHandler = handler;
            handler.onResult(loginCode, loginCode == 0 ? player : null);
        }

        public static void showFloatWindow(Activity activity) {
            floatWindowShown = true;
        }

        public static void hideFloatWindow(Activity activity) {
            floatWindowShown = false;
        }

        public static void savePlayerInfo(GamePlayerInfo info, SaveInfoHandler handler) {
            savedInfo = info;
            handler.onResult(0);
        }
    }

    public static final class Hwid {
        public static boolean signedOut;

        public static void signOut(SignOutHandler handler) {
            signedOut = true;
            handler.onResult(0, new SignOutResult());
        }
    }

    public static final class Pay {
        public static PayReq request;
        private static boolean paid;

        /** Only a test's own call sets the billing paid; it answers unpaid otherwise. */
        public static void setPaid(boolean isPaid) {
            paid = isPaid;
        }

        public static void pay(PayReq payReq, PayHandler handler) {
            request = payReq;
            if (!paid) {
                handler.onResult(30000, null);
                return;
            }
            PayResultInfo result = new PayResultInfo();
            result.requestId = payReq.requestId;
            result.amount = payReq.amount;
            result.orderID = "hw" + System.currentTimeMillis();
            result.time = String.valueOf(System.currentTimeMillis());
            try {
                // Huawei's key is not here: the result is signed with a throwaway one.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                result.sign = PaySignUtil.rsaSign(PaySignUtil.getSignData(result),
                        Base64.encodeToString(generator.generateKeyPair().getPrivate().getEncoded(), Base64.NO_WRAP));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            handler.onResult(0, result);
        }
    }
}
