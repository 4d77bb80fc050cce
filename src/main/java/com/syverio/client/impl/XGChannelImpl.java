/*
 * Adapts the generic XGChannel operations to HMSAgent calls and reports results through
 * mUserCallBack or a PayCallBack. onCreate stores the activity and connects to HMS, and then runs
 * initSDK unless the initInOncreate config value is "false". Login verifies the sign on the
 * returned player data, then passes an auth string from AuthService to the game. Pay first has
 * OrderService create a server order, then builds a signed PayReq from its trade number and sends
 * it to HMS. All credentials and keys are read by key from XGInfo.
 */
package com.syverio.client.impl;

import android.app.Activity;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.GameLoginSignUtil;
import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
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
import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.utils.XGInfo;
import com.syverio.client.api.utils.XGLog;
import com.syverio.client.core.entity.CreateOrderResponse;
import com.syverio.client.core.service.AuthService;
import com.syverio.client.core.service.OrderCallBack;
import com.syverio.client.core.service.OrderService;
import com.syverio.client.inner.XGChannel;

import java.text.MessageFormat;

import org.json.JSONObject;

public class XGChannelImpl extends XGChannel {
	/**
	 * Config key whose value, when present, replaces the default notify URL below.
	 */
	public static final String Pay_Notify_URL = "xgPayNotifyUrl";
	/**
	 * Config key; a value of "false" in any case skips initSDK in onCreate and makes
	 * isMethodSupported report initSDK.
	 */
	public static final String PARAM_initInOncreate = "initInOncreate";
	/**
	 * Assigned only in onCreate; initSDK uses it, so onCreate must run before initSDK.
	 */
	private Activity activity;

	/**
	 * Built once at class initialization as XgRechargeUrl + "/pay-notify/" + channel id + "/" +
	 * app id + "/v1".
	 */
	public static String sNodifyUrlDefault = XGInfo
			.getValue("XgRechargeUrl")
			+ "/pay-notify/"
			+ XGInfo.getChannelId()
			+ "/"
			+ XGInfo.getXGAppId() + "/v1";
	public static String NODIFY_URL = XGInfo.getValue(Pay_Notify_URL,
			sNodifyUrlDefault);

	/**
	 * Config keys read through XGInfo; the appId value is used for the order request, the login
	 * sign check and the PayReq.
	 */
	private final String PARAM_APPID = "appId";
	private final String PARAM_CPID = "cpId";
	private final String PARAM_PUBLICKEY = "payPubKey";
	private final String PARAM_PAYPVTKEY = "payPvtKey";
	private final String GAME_PRIVATEKEY = "gamePvtKey";
	private final String GAME_PUBLICKEY = "gamePubKey";
	private final String PARAM_USERNAME = "userName";

	/**
	 * Only posts the update check and the init-success callback to the UI thread, so "success"
	 * means the post succeeded and the runnable runs later; an exception while posting, such as a
	 * null activity, reports init failure 1000 and returns "fail".
	 */
	public String initSDK() {
		XGLog.d("huawei initSDK calling ...");
		String ret = "fail";
		try {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					HMSAgent.checkUpdate(activity);
					mUserCallBack.onInitSuccess(200, "Succes.", null);
				}
			});
			ret = "success";
		} catch (Exception e) {
			e.printStackTrace();
			XGLog.e("init failed:" + e.getMessage());
			mUserCallBack.onInitFail(1000, "Init failed", null);
		}
		return ret;
	}

	/**
	 * 是否支持指定的方法；initSDK 仅在未于 onCreate 中初始化时支持
	 * 
	 * @return boolean true：支持，false：不支持
	 */
	@Override
	public boolean isMethodSupported(String method) {
		// getUidByAuthInfo is always supported and initSDK only when initInOncreate is "false";
		// any other name returns false.
		if ("getUidByAuthInfo".equals(method))
			return true;
		if ("initSDK".equals(method)
				&& "false".equalsIgnoreCase(XGInfo.getValue(PARAM_initInOncreate))) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void login(final Activity activity, String cpInfo) {
		// 调用华为SDK登录
		HMSAgent.Game.login(new LoginHandler() {
			@Override
			public void onResult(int retCode, final GameUserData userData) {
				// retCode 0 means the login call succeeded; any other code goes to onLoginFail
				// 1100 with the code in the message.
				if (retCode == 0) {
					// Sign checking and every later login callback happen only when isAuth is 1.
					if (userData.getIsAuth() == 1) {
						// Checks the player data sign with the app id, cp id and the game key pair
						// before login success is reported.
						GameLoginSignUtil.checkLoginSign(
								XGInfo.getValue(PARAM_APPID),
								XGInfo.getValue(PARAM_CPID),
								XGInfo.getValue(GAME_PRIVATEKEY),
								XGInfo.getValue(GAME_PUBLICKEY), userData,
								new ICheckLoginSignHandler() {
									@Override
									public void onCheckResult(String jsonRequest,
											String rsa, boolean checkResult) {
										if (checkResult) {
											try {
												// The JSON holds the game auth sign and a fixed
												// version string; AuthService.authInfo combines it
												// with ts, player id and player level, turned into a
												// string, to build the value handed to
												// onLoginSuccess.
												JSONObject json = new JSONObject();
												json.put("PlayerSSign",
														userData.getGameAuthSign());
												json.put("version",
														"20v_2.5.3.003");
												String extData = AuthService
														.authInfo(
																userData.getTs(),
																userData.getPlayerId(),
																""
																		+ userData
																				.getPlayerLevel(),
																json.toString());
												XGLog.e("token:"
														+ userData.getTs());
												XGLog.e("uId:"
														+ userData
																.getPlayerId());
												XGLog.e("name:"
														+ userData
																.getPlayerLevel());
												XGLog.e("extData:"
														+ json.toString());
												mUserCallBack.onLoginSuccess(
														200, extData);
											} catch (Exception e) {
												// Any exception while building the auth data reports
												// failure 1100 with the player data and the
												// exception message.
												e.printStackTrace();
												mUserCallBack
														.onLoginFail(
																1100,
																"login failed",
																userData
																		.toString()
																		+ e.getMessage());
											}

										} else {
											mUserCallBack.onLoginFail(1100,
													"login failed", ""
															+ userData
																	.toString());
										}
									}
								});
					}
				} else {
					mUserCallBack.onLoginFail(1100, "login failed",
							"channel code " + retCode);
				}
			}

			@Override
			public void onChange() {
				// A change event from HMS reaches the game as a finished logout.
				mUserCallBack.onLogoutFinish(200, "logout success");
			}
		}, 1);
		XGLog.d("end to login.");
	}

	@Override
	public void logout(Activity activity, String cpInfo) {
		// The base logout runs first; only retCode 0 with a non-null result reports logout
		// finished, and any other outcome is only logged.
		super.logout(activity, cpInfo);
		// 调用华为SDK注销
		HMSAgent.Hwid.signOut(new SignOutHandler() {
			@Override
			public void onResult(int retCode, SignOutResult result) {
				if (retCode == 0 && result != null) {
					mUserCallBack.onLogoutFinish(200, "logout success");
				} else {
					XGLog.e("logout failed");
				}
			}
		});
	}

	private PayReq createPayReq(float fAmount, PayInfo cpInfo,
			CreateOrderResponse serverInfo) {
		// The amount arrives in cents and is divided as a float, so 1234 becomes "12.34" and 10
		// becomes "0.10". The sign is computed after every other field is set, so any new field
		// must be set before that call.
		PayReq payReq = new PayReq();
		// 商品名称
		payReq.productName = cpInfo.getProductName();
		// 商品描述
		payReq.productDesc = cpInfo.getProductDesc();
		// 应用ID
		payReq.applicationID = XGInfo.getValue(PARAM_APPID);
		// 商户请求号(商户生成，商户唯一)
		payReq.requestId = serverInfo.getData().getTradeNo();
		// 支付金额
		payReq.amount = String.format("%.2f", fAmount / 100);// 游戏服务器传上来的单位分
																	// 0.1元 10分
		// 商户号(华为支付平台的号码)
		payReq.merchantId = XGInfo.getValue(PARAM_CPID);
		// requestId and extReserved both carry the server trade number from the created order.
		payReq.serviceCatalog = "X6";
		// 商户名
		payReq.merchantName = XGInfo.getValue(PARAM_USERNAME);
		// 渠道号
		payReq.sdkChannel = 3;

		// 渠道回调地址
		payReq.url = NODIFY_URL;
		XGLog.e("回调地址：" + NODIFY_URL);
		// 支付币种
		payReq.currency = cpInfo.getCurrencyName();
		// 国家码
		payReq.country = "CN";
		// 通知地址版本号
		payReq.urlVer = "2";
		// 自定义内容
		payReq.extReserved = serverInfo.getData().getTradeNo();
		// 签名
		payReq.sign = PaySignUtil.calculateSignString(payReq,
				XGInfo.getValue(PARAM_PAYPVTKEY));
		return payReq;
	}

	@Override
	public void onCreate(Activity activity) {
		// The activity is stored before initSDK can run, because initSDK posts to it.
		this.activity = activity;
		XGLog.d("start to onCreate.");
		// 连接华为移动服务
		HMSAgent.connect(activity, new ConnectHandler() {
			@Override
			public void onConnect(int rst) {
				XGLog.d("HMS connect end:" + rst);
			}
		});
		// When init is skipped here, the host must call initSDK itself.
		if ("false".equalsIgnoreCase(XGInfo.getValue(PARAM_initInOncreate))) {
			XGLog.w("haven't init in onCreate");
		} else {
			initSDK();
			XGLog.d("end to onCreate.");
		}

	}

	@Override
	public void onResume(Activity activity) {
		// 显示浮标
		HMSAgent.Game.showFloatWindow(activity);
	}

	@Override
	public void onPause(Activity activity) {
		// 隐藏浮标
		HMSAgent.Game.hideFloatWindow(activity);
	}

	@Override
	public void onEnterGame(RoleInfo roleinfo) {
		// roleinfo must not be null, since toString is called on it before the mapping.
		XGLog.d("start to onEnterGame. RoleInfo=" + roleinfo.toString());
		GamePlayerInfo info = new GamePlayerInfo();
		info.area = roleinfo.getServerName();
		info.rank = roleinfo.getRoleLevel();
		info.role = roleinfo.getRoleName();
		info.sociaty = roleinfo.getPartyName();
		// 数据上报接口调用
		HMSAgent.Game.savePlayerInfo(info, new SaveInfoHandler() {
			@Override
			public void onResult(int rst) {

				XGLog.e("savePlayerInfo:" + rst);
				if (rst == 0) {
					XGLog.e("数据上报成功");
				} else {
					XGLog.e("数据上报失败：" + rst);
				}
			}
		});
		XGLog.d("end to onEnterGame. RoleInfo=" + roleinfo.toString());
	}

	@Override
	public void pay(Activity activity, final PayInfo cpInfo,
			final PayCallBack payCallBack) {
		// Nothing is sent to HMS until OrderService calls back with a created order.
		OrderCallBack callback = new OrderCallBack() {

			@Override
			public void onOrderCreated(final PayInfo payInfo,
					CreateOrderResponse serverInfo) {
				try {
					PayReq payReq = createPayReq(payInfo.getPayAmount(),
							payInfo, serverInfo);
					HMSAgent.Pay.pay(payReq, new PayHandler() {
						@Override
						public void onResult(int retCode,
								PayResultInfo payResultInfo) {
							System.out.println("retCode:" + retCode + ";"
									+ "payResultInfo:" + payResultInfo);
							// Success needs retCode 0 and a result sign that verifies against
							// payPubKey; a failed check reports code 2000 with a sign-failure
							// message.
							if (retCode == 0 && payInfo != null) {
								if (PaySignUtil
										.checkSign(
												payResultInfo,
												XGInfo.getValue(PARAM_PUBLICKEY))) {
									PayResult result = new PayResult(200,
											"Succes.", payInfo.getGameTradeNo());
									payCallBack.onPaySuccess(payInfo, result);
								} else {
									PayResult result = new PayResult(2000,
											"签名失败", payInfo.getGameTradeNo());
									payCallBack.onPayFail(payInfo, result);
								}
							} else {
								// -1005, 30002 and 30005 count as an unknown result, reported
								// through onPayOthers with code 2090; any other nonzero code
								// reports failure 2000 with the code as the message.
								if (retCode == -1005 || retCode == 30002
										|| retCode == 30005) {
									// 支付结果未知
									PayResult result = new PayResult(2090,
											"Pay result unkown",
											payInfo.getGameTradeNo());
									payCallBack.onPayOthers(payInfo, result);
								} else {
									PayResult result = new PayResult(2000, ""
											+ retCode, payInfo.getGameTradeNo());
									payCallBack.onPayFail(payInfo, result);
								}
							}
						}
					});
				} catch (Throwable t) {
					// Any Throwable while building or sending the request reports failure 2000
					// with cpInfo and the error text.
					String errMsg = MessageFormat
							.format("error in pay. PayInfo={0}.Error={1}",
									cpInfo, t.getMessage());
					PayResult result = new PayResult(2000, errMsg,
							payInfo.getGameTradeNo());
					payCallBack.onPayFail(payInfo, result);
				}
			}
		};
		// 调用SDK服务器的订单推送接口
		OrderService.createOrder(activity, XGInfo.getValue(PARAM_APPID), cpInfo,
				callback, payCallBack);

	}

	@Override
	public String getChannelId() {
		// The fixed id this adapter reports for itself.
		return "huawei";
	}

}
