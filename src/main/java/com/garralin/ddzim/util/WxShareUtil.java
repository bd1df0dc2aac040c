/*
 * Builds WeChat webpage-share requests and sends them through one IWXAPI held by the instance that
 * INSTANCE() returns. init must run first, because it creates and registers the API and keeps the
 * game config that setNormalShareData reads. The two-argument share sends whatever request
 * setTaskShareData or setNormalShareData last stored in the shared req field, so one of those must
 * be called before it. The three-argument share builds its own request from a ShareInfo and
 * fetches the image synchronously as the thumbnail. The five-argument form first stores the
 * article id, share type and application context in static fields, then delegates.
 */
package com.garralin.ddzim.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.GameConfigInfo;
import com.garralin.ddzim.bean.ShareInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class WxShareUtil {
	/**
	 * The same id is passed to createWXAPI and then to registerApp in init.
	 */
	public static final String WXAPP_ID = "YOUR_WX_APP_ID";
	public static final String WXAPPSECRET="YOUR_WX_APP_SECRET";
	/**
	 * Written by the five-argument share before it delegates; no method of this class reads these
	 * three fields.
	 */
	public static int article_id;
	public static int shareType;
	public static Context context;
	/**
	 * Stays null until setTaskShareData or setNormalShareData runs, and share(Context,int)
	 * dereferences it.
	 */
	private SendMessageToWX.Req req;
	private IWXAPI api;
	private static WxShareUtil theInstance;
	/**
	 * Stays false if createWXAPI or registerApp throws, so a later init call tries again.
	 */
	private boolean isInit = false;
	private GameConfigInfo configInfo;
	private DisplayImageOptions options;
	/**
	 * Used only by the three-argument share's loadImageSync; RGB_565 halves memory per pixel
	 * versus ARGB_8888.
	 */
	public WxShareUtil(){
		options = new DisplayImageOptions.Builder()
		 			.showImageForEmptyUri(R.drawable.ic_launcher)
		 			.showImageOnFail(R.drawable.ic_launcher)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
					.considerExifParams(true)
					.build();
	}
	/**
	 * Creates the instance on the first call and returns the same object after that.
	 */
	public static WxShareUtil INSTANCE(){
		if(theInstance == null){
			theInstance = new WxShareUtil();
		}
		return theInstance;
	}
	/**
	 * configInfo is stored before the try, so a failed attempt still keeps it; after success,
	 * later calls ignore both arguments.
	 */
	public void init(Context context,GameConfigInfo configInfo){
		if(!isInit){
			this.configInfo = configInfo;
			try{
				api = WXAPIFactory.createWXAPI(context, WXAPP_ID, false);
				api.registerApp(WXAPP_ID);
				isInit = true;
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * 设置最普通的分享数据
	 * @param context
	 */
	public void setTaskShareData(Context context,ShareInfo shareInfo){
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = shareInfo.getLinkURl();
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.description = shareInfo.getSummary();
		//设置缩略图
		Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher);
		msg.setThumbImage(thumb);
		req = new SendMessageToWX.Req();
		// The current time in milliseconds, as a string, tags the request.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
	}
	public void setNormalShareData(Context context){
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = configInfo.jump_url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.description = configInfo.script_text;
		msg.title =configInfo.script_text;
		//设置缩略图
		Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher);
		msg.setThumbImage(thumb);
		req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
	}
	/**
	 *
	 * @param context
	 * @param flag 0 是朋友圈 其他 是好友
	 */
	public void share(Context context,int flag){
		// Reads api, so init must have succeeded; otherwise the user gets a toast and nothing is
		// sent.
		if (!api.isWXAppInstalled()) {
			Toast.makeText(context, "请先安装微信应用", Toast.LENGTH_SHORT).show();
		} else if (!api.isWXAppSupportAPI()) {
			Toast.makeText(context, "请先更新微信应用", Toast.LENGTH_SHORT).show();
		} else {
			// Flag 0 posts to the timeline (Moments); any other value sends to a chat session.
			if (flag == 0) {
				 req.scene = SendMessageToWX.Req.WXSceneTimeline;
			} else {
				 req.scene = SendMessageToWX.Req.WXSceneSession;
			}
			api.sendReq(req);
		}
	}
	/**
	 * 按自定义分享
	 * @param context
	 * @param flag
	 * @param shareInfo
	 */
	public void share(Context context,int flag,ShareInfo shareInfo){
		if (!api.isWXAppInstalled()) {
			Toast.makeText(context, "请先安装微信应用", Toast.LENGTH_SHORT).show();
		} else if (!api.isWXAppSupportAPI()) {
			Toast.makeText(context, "请先更新微信应用", Toast.LENGTH_SHORT).show();
		}else{
			try{
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = shareInfo.getLinkURl();
				WXMediaMessage msg = new WXMediaMessage(webpage);
				msg.description = shareInfo.getSummary();
				msg.title  = shareInfo.getTitle();
				// Blocks the calling thread until the image is fetched and decoded; a null result
				// falls back to the launcher icon below.
				Bitmap bitmap = ImageLoader.getInstance().loadImageSync(shareInfo.getImageUrl(), options);
				if(bitmap != null){
					Bitmap buf = ImageUtil.compressBmpToThumb(bitmap);
					msg.setThumbImage(buf);
				}else{
					Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher);
					msg.setThumbImage(thumb);
				}
				String transaction = String.valueOf(System.currentTimeMillis());
				// A local request, so the req field that the two-argument share sends is left
				// untouched.
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = transaction;
				req.message = msg;
				if (flag == 0) {
					 req.scene = SendMessageToWX.Req.WXSceneTimeline;
				} else {
					 req.scene = SendMessageToWX.Req.WXSceneSession;
				}
				api.sendReq(req);
			}catch(Exception e){
				ToastUtil.showToast(context, "异常错误");
			}
		}
	}
	public void share(Context context,int flag,ShareInfo shareInfo,int shareType,int article_id){
		WxShareUtil.article_id = article_id;
		// The application context is kept rather than the caller's, so the static field does not
		// hold on to an activity.
		WxShareUtil.context = context.getApplicationContext();
		WxShareUtil.shareType = shareType;
		share(context, flag,shareInfo);
	}
}
