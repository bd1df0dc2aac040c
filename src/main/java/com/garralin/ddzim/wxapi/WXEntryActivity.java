/*
 * Handles the result that WeChat returns after a share. onCreate builds the API object and hands
 * the launching intent to it, which calls back into onResp. On success, onResp marks the share as
 * done in ActivityFinishTasksToGetReward. For share types 1 and 2 it also asks the server for a
 * reward and shows the reply text. Every outcome shows a toast and closes the activity.
 */
package com.garralin.ddzim.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.garralin.ddzim.R;
import com.garralin.ddzim.activity.ActivityFinishTasksToGetReward;
import com.garralin.ddzim.bean.ShareAwardInfo;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpShareAward;
import com.garralin.ddzim.pay.Pay;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.ddzim.util.WxShareUtil;

import java.lang.reflect.Type;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	
    	// The API object must exist before handleIntent below, which routes the intent to onReq or
    	// onResp.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        
        api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		int result = 0;

		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			// Set before the reward request, so the flag is true even if the reward call fails.
			ActivityFinishTasksToGetReward.shareSuccess = true;
			
			// share types 1 and 2 earn a reward from the server
			if(WxShareUtil.shareType == 1 || WxShareUtil.shareType == 2){
				
				// Sends the share type, the article id and the phone address; all three are static
				// state set before the share began.
				HttpShareAward shareaward = new HttpShareAward(WxShareUtil.shareType, WxShareUtil.article_id, Pay.getPhoneAddress(this), new HttpCallback() {
	
					@Override
					public void OnHttpComplete(String result) {
						// Share state is cleared whatever the reply, so it does not carry into a
						// later share.
						WxShareUtil.shareType = 0;
						WxShareUtil.article_id = 0;
						// An empty or null reply ends here with no toast, after the share state is
						// already reset.
						if(result == null || result.equals("")) return;
						
						try {
							Type type = new TypeToken<HttpRetultBase<ShareAwardInfo>>(){}.getType();
				            Gson gson = new Gson();
				            HttpRetultBase<ShareAwardInfo> httpResultBase = gson.fromJson(result, type);
				            
				            // The toast goes through WxShareUtil.context, not this activity, which
				            // calls finish right after starting the request.
				            ToastUtil.showToast(WxShareUtil.context, httpResultBase.data.getReward_text());
						}catch(Exception e)
						{
							// A malformed reply, or one with no data, lands here and shows
							// nothing.
							e.printStackTrace();
						}
					}
				});
				shareaward.execute();
				this.finish();
			}
			
			
			
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			ActivityFinishTasksToGetReward.shareSuccess = false;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			ActivityFinishTasksToGetReward.shareSuccess = false;
			break;
		default:
			result = R.string.errcode_unknown;
			ActivityFinishTasksToGetReward.shareSuccess = false;
			break;
		}
		
		// Every branch of the switch sets a string id, so this toast is shown for each response.
		if(result != 0){
			Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
			this.finish();
		}
		this.finish();
	}
	


}
