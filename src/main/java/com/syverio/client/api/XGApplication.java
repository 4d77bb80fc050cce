/*
 * Forwards the process lifecycle to the SYVERIO singleton and starts and stops HMSAgent alongside
 * it, so each SYVERIO hook runs before the matching HMSAgent call.
 */
package com.syverio.client.api;

import android.app.Application;
import android.content.Context;

import com.huawei.android.hms.agent.HMSAgent;
import com.syverio.client.api.utils.XGLog;

public class XGApplication extends Application{
	 @Override  
     protected void attachBaseContext(Context base) {  
          super.attachBaseContext(base);
          // SYVERIO gets the base context here, before onCreate, so it has it before any
          // application setup runs.
          SYVERIO.getInstance().onApplicationAttachBaseContext(base);
     }  

	@Override
	public void onCreate() {
        XGLog.d("start to XGApplication onCreate");
		super.onCreate();
		SYVERIO.getInstance().onApplicationCreate(this);
		// 管理华为移动服务，如华为PUSH、帐号服务等
		HMSAgent.init(this);
        XGLog.d("end to XGApplication onCreate");
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		SYVERIO.getInstance().onApplicationTerminate(getApplicationContext());
		HMSAgent.destroy();

	}
}
