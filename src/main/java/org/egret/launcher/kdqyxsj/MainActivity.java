/*
 * Hosts a game in the launcher's runtime and bridges it to an SDK for login, payment and role
 * tracking. onCreate builds the view, registers six named external interfaces, configures the
 * launcher, starts loading the runtime with the token, and initialises the SDK. The game calls
 * those interfaces with strings of fields joined by the literal CUTING. The Xg methods split them,
 * check the field count, fill a RoleInfo or PayInfo and hand it to the SDK. Results return to the
 * game through callExternalInterface only on login success and pay success, and lifecycle
 * callbacks are passed on to the SDK after the superclass runs.
 */
package org.egret.launcher.kdqyxsj;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.syverio.client.api.SYVERIO;
import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.callback.UserCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;
import com.syverio.client.api.entity.RoleInfo;

import org.egret.launcher.egret_android_launcher.NativeActivity;
import org.egret.launcher.egret_android_launcher.NativeCallback;
import org.egret.runtime.launcherInterface.INativePlayer;

public class MainActivity extends NativeActivity {


    private static final String TAG = "MainActivity";


    // 游戏 token，需要改为你的
    private final String token = "YOUR_EGRET_TOKEN";


    /**
     * Passed to startRuntime when the runtime reports the loadingGame state.
     */
    private final boolean showFPS = false;

    private FrameLayout rootLayout = null;

    /**
     * Created with the no-argument constructor while the activity is constructed, so it binds to
     * that thread's looper. It is used only to schedule the delayed runtime reload.
     */
    private Handler handler = new Handler();

    // sdk 是否已初始化
    private boolean initSdk = false;
    // 登录信息
    private String authInfo = "";

    /**
     * Reports entry into the game for a role from exactly nine CUTING-separated fields: uid,
     * server id, server name, zone id, zone name, role id, role name, creation time, level. Any
     * other count is dropped without notice. Because split discards trailing empty strings, a
     * message with an empty level splits into eight parts and is dropped too.
     */
    private void XgEnterGame(String data) {
        String userData[] = data.split("CUTING");
        if (userData.length == 9) {
            RoleInfo r = new RoleInfo();
            r.setUid(userData[0]);
            r.setServerId(userData[1]);
            r.setServerName(userData[2]);
            r.setZoneId(userData[3]);
            r.setZoneName(userData[4]);
            r.setRoleId(userData[5]);
            r.setRoleName(userData[6]);

            // Taken as milliseconds since the epoch, as Date.setTime expects. A non-numeric value
            // throws NumberFormatException out to the interface caller.
            long createTime = Long.parseLong(userData[7]);
            java.util.Date dt = new java.util.Date();
            dt.setTime(createTime);
            r.setRoleCreateTime(dt);

            r.setRoleLevel(userData[8]);
            SYVERIO.getInstance().onEnterGame(r);
        }
    }

    private void XgMyEvent(String data) {
        String userData[] = data.split("CUTING");
        // The first nine fields follow the role layout, followed by the event id, name and integer
        // value. Exactly 12 parts are required.
        if (userData.length == 12) {
            RoleInfo r = new RoleInfo();
            r.setUid(userData[0]);
            r.setServerId(userData[1]);
            r.setServerName(userData[2]);
            r.setZoneId(userData[3]);
            r.setZoneName(userData[4]);
            r.setRoleId(userData[5]);
            r.setRoleName(userData[6]);

            long createTime = Long.parseLong(userData[7]);
            java.util.Date dt = new java.util.Date();
            dt.setTime(createTime);
            r.setRoleCreateTime(dt);

            r.setRoleLevel(userData[8]);


            String eventId = userData[9];
            String eventName = userData[10];
            // Must fit in an int: "2147483648" throws NumberFormatException, while "-5" is
            // accepted as is.
            int eventValue = Integer.parseInt(userData[11]);

            SYVERIO.getInstance().onEvent(r, eventId,eventName,eventValue,null);
        }
    }

    /**
     * Starts a payment from 16 fields: uid, product id, name, description, unit, quantity, total
     * amount, pay amount, currency name, role id, role name, role level, VIP level, server id,
     * zone id, virtual currency balance. Quantity and both amounts are parsed as ints. If the
     * balance is empty, split drops it and the 15 remaining parts fail the length check.
     */
    private void XgPay(String data) {
        String userData[] = data.split("CUTING");
        if (userData.length == 16) {
            PayInfo pay = new PayInfo();
            pay.setUid(userData[0]);

            pay.setProductId(userData[1]);
            pay.setProductName(userData[2]);
            pay.setProductDesc(userData[3]);
            pay.setProductUnit(userData[4]);

            pay.setProductQuantity(Integer.parseInt(userData[5]));
            pay.setTotalAmount(Integer.parseInt(userData[6]));
            pay.setPayAmount(Integer.parseInt(userData[7]));
            pay.setCurrencyName(userData[8]);

            pay.setRoleId(userData[9]);
            pay.setRoleName(userData[10]);

            pay.setRoleLevel(userData[11]);
            pay.setRoleVipLevel(userData[12]);

            pay.setServerId(userData[13]);
            pay.setZoneId(userData[14]);
            pay.setVirtualCurrencyBalance(userData[15]);

            // Only success is reported back to the game, as callPayOk with the string ok. Failure,
            // cancel, progress and other results send nothing, so the game gets no reply in those
            // cases.
            SYVERIO.getInstance().pay(this, pay, new PayCallBack() {
                // 支付成功
                @Override
                public void onPaySuccess(PayInfo paramPayInfo, PayResult paramPayResult) {
                    launcher.callExternalInterface("callPayOk", "ok");
                }

                // 支付进度
                @Override
                public void onPayProgress(PayInfo paramPayInfo, PayResult paramPayResult) {
                }

                // 支付失败
                @Override
                public void onPayFail(PayInfo paramPayInfo, PayResult paramPayResult) {
                }

                // 支付取消
                @Override
                public void onPayCancel(PayInfo paramPayInfo, PayResult paramPayResult) {
                }

                // 其他支付结果
                @Override
                public void onPayOthers(PayInfo paramPayInfo, PayResult paramPayResult) {
                }
            });
        }
    }

    /**
     * Same nine-field layout and drop rules as XgEnterGame, reported to the SDK as a newly created
     * role.
     */
    private void XgRegister(String data) {
        String userData[] = data.split("CUTING");
        if (userData.length == 9) {
            RoleInfo r = new RoleInfo();
            r.setUid(userData[0]);
            r.setServerId(userData[1]);
            r.setServerName(userData[2]);
            r.setZoneId(userData[3]);
            r.setZoneName(userData[4]);
            r.setRoleId(userData[5]);
            r.setRoleName(userData[6]);

            long createTime = Long.parseLong(userData[7]);
            java.util.Date dt = new java.util.Date();
            dt.setTime(createTime);
            r.setRoleCreateTime(dt);

            r.setRoleLevel(userData[8]);
            SYVERIO.getInstance().onCreateRole(r);
        }
    }
    /**
     * Same nine-field layout again, reported as a level-up; field 8 carries the level the game
     * sends.
     */
    private void XgUpgrade(String data) {
        String userData[] = data.split("CUTING");
        if (userData.length == 9) {
            RoleInfo r = new RoleInfo();
            r.setUid(userData[0]);
            r.setServerId(userData[1]);
            r.setServerName(userData[2]);
            r.setZoneId(userData[3]);
            r.setZoneName(userData[4]);
            r.setRoleId(userData[5]);
            r.setRoleName(userData[6]);

            long createTime = Long.parseLong(userData[7]);
            java.util.Date dt = new java.util.Date();
            dt.setTime(createTime);
            r.setRoleCreateTime(dt);

            r.setRoleLevel(userData[8]);
            SYVERIO.getInstance().onRoleLevelup(r);
        }
    }


    /**
     * Called only from the back-key confirmation, just before finish(), so SDK resources are
     * released ahead of the activity ending.
     */
    private void exitSdk() {
        SYVERIO.getInstance().releaseResource(this, "");
    }

    public static int getDrawable(Context ctx, String name) {
        return getResIdentifier(ctx, name, "drawable");
    }

    public static int getId(Context ctx, String name) {
        return getResIdentifier(ctx, name, "id");
    }

    public static int getLayout(Context ctx, String name) {
        return getResIdentifier(ctx, name, "layout");
    }

    /**
     * Looks a resource up by name in this app's package at run time. Resources.getIdentifier
     * returns 0 when nothing matches, and the callers in onCreate pass that result on unchecked.
     */
    public static int getResIdentifier(Context ctx, String name, String resType) {
        return ctx.getResources().getIdentifier(name, resType, ctx.getPackageName());
    }


    /**
     * Sets initSdk first, then registers the user callbacks, then calls the SDK's onCreate, so the
     * listener is in place before the SDK starts.
     */
    private void initSyveRio() {
        initSdk = true;


        SYVERIO.getInstance().setUserCallBack(new UserCallBack() {
            @Override
            public void onInitSuccess(int code, String message, String ext) {
            }

            @Override
            public void onInitFail(int code, String message, String ext) {
            }

            @Override
            public void onLoginFail(int code, String message, String ext) {
            }

            @Override
            public void onLoginCancel(int code, String message) {
            }

            @Override
            public void onLoginSuccess(int code, String message) {
                // The SDK's message is forwarded unchanged to the game as callRespLogin. Init
                // results, login failure or cancel, and logout are not passed on.
                launcher.callExternalInterface("callRespLogin", message);
            }

            @Override
            public void onLogoutFinish(int code, String message) {
            }
        });
        SYVERIO.getInstance().onCreate(this);

    }


    private void loginGameDialog() {
        SYVERIO.getInstance().login(this, "");
    }

    /**
     * Binds the six names the game script calls to native handlers, each receiving the raw message
     * string. callLogin only logs its message and opens the SDK login, ignoring the content.
     */
    private void setExternalInterfaces() {
        launcher.setExternalInterface("callLogin",
                new INativePlayer.INativeInterface() {
                    public void callback(String msg) {
                        Log.d("Egret_Launcher=",msg);
                        loginGameDialog();

                    }
                });

        launcher.setExternalInterface("callRegister",
                new INativePlayer.INativeInterface() {
                    public void callback(String msg) {
                        XgRegister(msg);
                    }
                });


        launcher.setExternalInterface("callUpgrade",
                new INativePlayer.INativeInterface() {
                    public void callback(String msg) {
                        XgUpgrade(msg);
                    }
                });

        launcher.setExternalInterface("callEnterGame",
                new INativePlayer.INativeInterface() {
                    public void callback(String msg) {
                        XgEnterGame(msg);
                    }
                });


        launcher.setExternalInterface("callPay",
                new INativePlayer.INativeInterface() {
                    public void callback(String msg) {
                        XgPay(msg);
                    }
                });

        launcher.setExternalInterface("callMyEvent",
                new INativePlayer.INativeInterface() {
                    public void callback(String msg) {
                        XgMyEvent(msg);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results go to the superclass first, then to the SDK along with this activity.
        SYVERIO.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SYVERIO.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout, view id and background drawable are resolved by name through getResIdentifier
        // rather than through R constants.
        setContentView(getLayout(this, "activity_main"));

        rootLayout = findViewById(getId(this, "rootLayout"));
        launcher.initViews(rootLayout, getDrawable(this, "background"), 0);

        // Registered before loadRuntime, so the bindings exist before the game is loaded.
        setExternalInterfaces();

        launcher.disableNativeRender();

        launcher.closeLoadingViewAutomatically = 0;
        launcher.clearGameCache = 0;
        launcher.logLevel = 2;
        // Drives loading. On retryRequestingRuntime it requests the runtime again 1000 ms later on
        // the handler, and on loadingGame it starts the runtime. All other states fall through to
        // break. Each retry state schedules one more request, and nothing here counts attempts.
        progressCallback = new NativeCallback() {
            public void onCallback(String state, int loadingProgress) {
                switch (state) {
                    case "retryRequestingRuntime": {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                launcher.loadRuntime(token);
                            }
                        }, 1000);
                        break;
                    }
                    case "loadingGame":
                        launcher.startRuntime(showFPS);
                        break;
                    case "requestingRuntime":
                    case "loadingRuntime":
                    case "gameStarted":
                    case "loadRuntimeFailed":
                    default:
                        break;
                }
            }
        };

        // First load request; later ones come only from the retry branch in the callback above.
        launcher.loadRuntime(token);

        // 初始化星谷一点sdk
        if (initSdk == false) {
            // initSdk is an instance field that starts false, so each new activity instance
            // initialises the SDK once in its own onCreate.
            initSyveRio();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SYVERIO.getInstance().onDestroy(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens a confirmation dialog instead of leaving. Confirming releases the SDK
        // and finishes, and the negative button just closes the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 添加选择按钮并注册监听
            new AlertDialog.Builder(this)
                    .setTitle("确认退出吗？")
                    .setIcon(android.R.drawable.ic_dialog_info) // 设置图标
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // "确认"按钮退出程序
                            exitSdk();
                            finish();
                        }
                    })
                    .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // "返回"按钮取消,继续游戏
                        }
                    })
                    .show();


        } else {
            // Every key other than back keeps the default handling.
            return super.onKeyDown(keyCode, event);
        }

        // Returning true consumes the back event, so the default back handling does not also close
        // the activity while the dialog is shown.
        return true;
    }

    /**
     * Each lifecycle hook from here on runs the superclass first, then hands the same event to the
     * SDK with this activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SYVERIO.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SYVERIO.getInstance().onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SYVERIO.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SYVERIO.getInstance().onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SYVERIO.getInstance().onSaveInstanceState(this, outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SYVERIO.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SYVERIO.getInstance().onStop(this);
    }

}
