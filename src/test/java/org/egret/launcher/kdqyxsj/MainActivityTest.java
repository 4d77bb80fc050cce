/*
 * Robolectric tests that drive MainActivity the way its host and game do, and check what reaches
 * SYVERIO, the HMS agent, the order server and the game. Each test starts the local OrderServer at
 * the XgRechargeUrl setting and builds the activity through create, start and resume. The game's
 * calls go in through launcher.callFromGame, and replies are read from launcher.sentToGame.
 * Callbacks are recorded by proxies into calls, logs are read from the XGSDK tag, and work done
 * off the main thread is waited for by polling and idling the main looper.
 */
package org.egret.launcher.kdqyxsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.syverio.client.api.SYVERIO;
import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.callback.UserCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.utils.XGInfo;
import com.syverio.client.api.utils.XGLog;
import com.syverio.server.OrderServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Nine fields joined by CUTING, in the order registerReachesOnCreateRole shows them in
     * RoleInfo: uid, serverId, serverName, zoneId, zoneName, roleId, roleName, roleCreateTime,
     * roleLevel.
     */
    private static final String ROLE = "u1CUTINGs1CUTINGS1CUTINGz1CUTINGZone1CUTINGr1CUTINGHeroCUTING1000CUTING7";
    /**
     * Sixteen fields joined by CUTING; the order server receives 100 as payAmount from it.
     */
    private static final String PAY = "u1CUTINGp1CUTINGGoldCUTINGSome goldCUTINGpieceCUTING1CUTING100CUTING100"
            + "CUTINGCNYCUTINGr1CUTINGHeroCUTING7CUTING0CUTINGs1CUTINGz1CUTING0";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Filled by recorder proxies with "method [args]" strings, in call order.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Starts the order server at the configured URL before the activity is built and taken through
     * create, start and resume.
     */
    @Before
    public void start() throws Exception {
        OrderServer.start(XGInfo.getValue("XgRechargeUrl"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void startLoadsSettingsConnectsHmsAndStartsRuntime() {
        assertTrue(log().contains("channel huawei created"));
        assertTrue(HMSAgent.initialized && HMSAgent.connected && HMSAgent.updateChecked);
        assertNotNull(activity.findViewById(MainActivity.getId(activity, "rootLayout")).getBackground());
        assertTrue(activity.launcher.started);
        assertFalse(activity.launcher.showFPS);
    }

    @Test
    public void runtimeRetryLoadsAgainAfterOneSecond() {
        activity.progressCallback.onCallback("retryRequestingRuntime", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(1, activity.launcher.runtimeLoads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, activity.launcher.runtimeLoads);
    }

    @Test
    public void loginSendsAuthInfoToGameAndAccountChangeLogsOut() throws Exception {
        game("callLogin", "");
        assertEquals(1, sent().size());
        assertTrue(sent().get(0).startsWith("callRespLogin "));
        JSONObject auth = new JSONObject(sent().get(0).substring("callRespLogin ".length()));
        assertEquals("huawei", auth.getString("channelId"));
        assertEquals("10086", auth.getString("uid"));
        assertEquals(HMSAgent.Game.player.getTs(), auth.getString("token"));
        assertEquals("hms-auth-sign", new JSONObject(auth.getString("ext")).getString("PlayerSSign"));

        SYVERIO.getInstance().setUserCallBack(recorder(UserCallBack.class));
        HMSAgent.Game.loginHandler.onChange();
        assertEquals(Arrays.asList("onLogoutFinish [200, logout success]"), calls);
    }

    @Test
    public void failedSignInOrSignCheckEndsInLoginFail() {
        HMSAgent.Game.loginCode = 2001;
        game("callLogin", "");
        HMSAgent.Game.loginCode = 0;
        HMSAgent.Game.player = new GameUserData("10086", 1, "1", "", 1);
        game("callLogin", "");
        assertTrue(sent().isEmpty());

        SYVERIO.getInstance().setUserCallBack(recorder(UserCallBack.class));
        SYVERIO.getInstance().login(activity, "");
        HMSAgent.Game.loginCode = 2001;
        SYVERIO.getInstance().login(activity, "");
        assertEquals(2, calls.size());
        assertTrue(calls.get(0).startsWith("onLoginFail [1100, login failed, GameUserData{playerId=10086"));
        assertEquals("onLoginFail [1100, login failed, channel code 2001]", calls.get(1));
    }

    @Test
    public void registerReachesOnCreateRole() {
        game("callRegister", ROLE);
        assertTrue(log().contains("onCreateRole. RoleInfo=RoleInfo{uid=u1, serverId=s1, serverName=S1, zoneId=z1, "
                + "zoneName=Zone1, roleId=r1, roleName=Hero, roleCreateTime=1000, roleLevel=7"));
    }

    @Test
    public void upgradeReachesOnRoleLevelup() {
        game("callUpgrade", ROLE);
        assertTrue(log().contains("onRoleLevelup. RoleInfo=RoleInfo{uid=u1"));
    }

    @Test
    public void enterGameReportsPlayerInfoToHms() {
        // Enter-game goes to HMS savePlayerInfo as area from serverName, rank from roleLevel and
        // role from roleName, and is not reported as a level-up.
        game("callEnterGame", ROLE);
        assertEquals("S1", HMSAgent.Game.savedInfo.area);
        assertEquals("7", HMSAgent.Game.savedInfo.rank);
        assertEquals("Hero", HMSAgent.Game.savedInfo.role);
        assertFalse(log().contains("onRoleLevelup"));
    }

    @Test
    public void myEventReachesOnEvent() {
        // Twelve fields: the nine of ROLE, then event id, name and value.
        game("callMyEvent", ROLE + "CUTINGe1CUTINGbossCUTING3");
        assertTrue(log().contains("onEvent e1 boss=3. RoleInfo=RoleInfo{uid=u1"));
    }

    @Test
    public void messagesOfAnotherFieldCountAreIgnored() throws Exception {
        String eightFields = ROLE.substring(0, ROLE.lastIndexOf("CUTING"));
        game("callRegister", eightFields);
        game("callUpgrade", ROLE + "CUTING1");
        game("callEnterGame", eightFields);
        game("callMyEvent", ROLE + "CUTINGe1CUTINGbossCUTING3CUTINGx");
        game("callPay", PAY.substring(0, PAY.lastIndexOf("CUTING")));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(log().contains("RoleInfo="));
        assertNull(HMSAgent.Game.savedInfo);
        assertNull(HMSAgent.Pay.request);
    }

    @Test
    public void payCreatesOrderAndSendsSignedHmsRequest() throws Exception {
        game("callPay", PAY);
        await(() -> HMSAgent.Pay.request != null);
        PayReq request = HMSAgent.Pay.request;
        Map<String, String> order = OrderServer.orders.get(request.requestId);
        assertEquals("100", order.get("payAmount"));
        assertEquals("huawei", order.get("channelId"));
        assertEquals(request.requestId, request.extReserved);
        assertEquals("1.00", request.amount);
        assertEquals("http://localhost:18090/pay-notify/huawei/10001/v1", request.url);
        assertEquals(PaySignUtil.calculateSignString(request, XGInfo.getValue("payPvtKey")), request.sign);
        assertTrue(sent().isEmpty());
    }

    @Test
    public void unpaidUnsignedOrRefusedPayEndsInPayFail() throws Exception {
        PayCallBack payCallBack = recorder(PayCallBack.class);
        SYVERIO.getInstance().pay(activity, payInfo(100), payCallBack);
        await(() -> calls.size() == 1);
        HMSAgent.Pay.setPaid(true);
        SYVERIO.getInstance().pay(activity, payInfo(100), payCallBack);
        await(() -> calls.size() == 2);
        HMSAgent.Pay.request = null;
        SYVERIO.getInstance().pay(activity, payInfo(0), payCallBack);
        await(() -> calls.size() == 3);
        assertTrue(calls.get(0), calls.get(0).contains("onPayFail") && calls.get(0).contains("code=2000, msg=30000"));
        assertTrue(calls.get(1), calls.get(1).contains("onPayFail") && calls.get(1).contains("code=2000, msg=签名失败"));
        assertTrue(calls.get(2), calls.get(2).contains("onPayFail") && calls.get(2).contains("code=400, msg=bad payAmount"));
        assertNull(HMSAgent.Pay.request);
    }

    @Test
    public void backAsksBeforeFinishingAndReleasingSdk() {
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume);
        pressBackAndClick(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertFalse(log().contains("releaseResource"));
        pressBackAndClick(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertTrue(log().contains("releaseResource"));
    }

    @Test
    public void resumeShowsAndPauseHidesFloatWindow() {
        assertTrue(HMSAgent.Game.floatWindowShown);
        controller.pause();
        assertFalse(HMSAgent.Game.floatWindowShown);
        controller.resume();
        assertTrue(HMSAgent.Game.floatWindowShown);
    }

    @Test
    public void sdkLogoutSignsOutOfHms() {
        SYVERIO.getInstance().setUserCallBack(recorder(UserCallBack.class));
        SYVERIO.getInstance().logout(activity, "");
        assertTrue(HMSAgent.Hwid.signedOut);
        assertEquals(Arrays.asList("onLogoutFinish [200, logout success]"), calls);
    }

    @Test
    public void terminateTellsSdkAndHms() {
        RuntimeEnvironment.getApplication().onTerminate();
        assertTrue(log().contains("application terminated"));
        assertFalse(HMSAgent.initialized);
    }

    /**
     * Idling the main looper runs whatever the click posted before the caller checks.
     */
    private void pressBackAndClick(int button) {
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void game(String name, String msg) {
        activity.launcher.callFromGame(name, msg);
    }

    private List<String> sent() {
        return activity.launcher.sentToGame;
    }

    /**
     * All XGSDK-tagged messages joined by newlines, so a contains check finds a message from any
     * point in the run.
     */
    private static String log() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(XGLog.TAG)) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    /**
     * Only uid, productId and payAmount are set; the other String fields stay null and are left
     * out of the order form, while the int fields go as 0.
     */
    private static PayInfo payInfo(int fen) {
        PayInfo payInfo = new PayInfo();
        payInfo.setUid("u1");
        payInfo.setProductId("p1");
        payInfo.setPayAmount(fen);
        return payInfo;
    }

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName() + " " + Arrays.toString(args));
            return null;
        });
    }

    /**
     * Polls up to 200 times at 25 ms, about five seconds, idling the main looper each time so that
     * work posted from OrderService's thread runs; the final assert fails the test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
