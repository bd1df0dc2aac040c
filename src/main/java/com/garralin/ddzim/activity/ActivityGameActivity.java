/*
 * Hosts a web page in a ProgressWebView and bridges it to native code. The page is either the game
 * portal, built from the logged-in user's and phone's details, or a link passed in the launching
 * Intent. The page calls a JavaScript object named demo to toggle the share icon, copy text and
 * set the content of the share popup, and APK downloads from the page go to the system
 * DownloadManager. Link clicks counted in count decide how far the back label steps through web
 * history before the activity finishes.
 */
package com.garralin.ddzim.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.bean.ShareInfo;
import com.garralin.ddzim.bean.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garralin.ddzim.pay.Pay;
import com.garralin.ddzim.util.ActivityUtil;
import com.garralin.ddzim.util.FrameConfig;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.ddzim.view.ProgressWebView;
import com.garralin.ddzim.view.SharedPopupWindow;

public class ActivityGameActivity extends Activity {
	
	protected ProgressWebView progressWebView;
	protected UserInfo userInfo;
	private String url;
	private SharedPopupWindow popup;
	private ShareInfo info;
	private ImageView iv_share;
	private String action;
	/**
	 * Set to 1 for the hot and html5game actions, where back steps one page; otherwise it stays 0
	 * and back steps count pages.
	 */
	private int type;
	/**
	 * Created on the main thread; JavaScript bridge calls arrive on another thread and post their
	 * view changes through it.
	 */
	private Handler handler = new Handler();
	private TextView tv_back;

	
	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtil.addActivity(this, 10);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_game_activity);
		tv_back = (TextView)findViewById(R.id.tv_gameActivity_back);
		iv_share = (ImageView)findViewById(R.id.iv_gameActivity_share);
		tv_back.setText("返回");
		action = getIntent().getStringExtra("action");
		if("hot".equals(action) 
				|| "html5game".equals(action)){
			type = 1;
		}
		init();
	}
	
	/**
	 * Caches images in memory and on disk, so the icon loaded synchronously in clickOnAndroid
	 * stays cached for later display.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
	.showImageForEmptyUri(R.drawable.ic_launcher)
	.showImageOnFail(R.drawable.ic_launcher)
	.bitmapConfig(Bitmap.Config.RGB_565)
	.cacheInMemory(true)
	.cacheOnDisk(true)
	.considerExifParams(true)
	.build();
	
	protected void onDestroy() {
		ActivityUtil.removeActivity(this);
		super.onDestroy();
	};
	
	
	@SuppressWarnings("deprecation")
	protected void init() {
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		// Screen size in pixels, sent to the page as width and height.
		int width = wm.getDefaultDisplay().getWidth(); //屏幕宽
		int height = wm.getDefaultDisplay().getHeight(); //屏幕高
		userInfo = XHCApplication.getInstance().getLoginUser();		
		if(userInfo != null){
		// Query values that may hold reserved characters, the user name and user agent, are
		// URI-encoded; the others are inserted as they are.
		url = String.format(FrameConfig.url("http://wap.game-portal.example/portal/ddzim/") + "?uid=%d&user=%s&channel=%s&version=%s&ua=%s&imsi=%s&imei=%s&cid=%s&skey=%s&width=%d&height=%d", userInfo.uid, Uri.encode(userInfo.user), 
				Pay.phoneInfo.channel, String.valueOf(Pay.phoneInfo.ver_code), Uri.encode(Pay.phoneInfo.ua), Pay.phoneInfo.imsi, Pay.phoneInfo.imei, Pay.phoneInfo.cid,XHCApplication.SKEY,width,height);
		// With an action, the URL is rebuilt with an action parameter and the user's own skey.
		// Without one, the page is the Intent's shared link and the share icon shows from the
		// start.
		if(action!=null){
		url = String.format(FrameConfig.url("http://wap.game-portal.example/portal/ddzim/") + "?uid=%d&user=%s&channel=%s&version=%s&ua=%s&imsi=%s&imei=%s&cid=%s&skey=%s&width=%d&height=%d&action=%s", userInfo.uid, Uri.encode(userInfo.user), 
				Pay.phoneInfo.channel, String.valueOf(Pay.phoneInfo.ver_code), Uri.encode(Pay.phoneInfo.ua), Pay.phoneInfo.imsi, Pay.phoneInfo.imei, Pay.phoneInfo.cid,userInfo.skey,width,height,action);		
		}else{
			Intent intent = getIntent();
			url = intent.getStringExtra("twit_linkUrl");
			String twit_imgUrl = intent.getStringExtra("twit_imgUrl");
			String twit_text = intent.getStringExtra("twit_linkText");
			// Share content comes from the same extras, with an empty introduction and reward.
			info = new ShareInfo(twit_text, twit_imgUrl, url, "","");
			popup = new SharedPopupWindow(this, info, -1,2,0);
			iv_share.setVisibility(View.VISIBLE);
		}
		}
		progressWebView = (ProgressWebView)findViewById(R.id.wv_gameActivity);
		progressWebView.getSettings().setJavaScriptEnabled(true);// 设置启用javascript
		progressWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 允许JavaScript自动打开窗口
		progressWebView.setWebViewClient(new WebViewClient(){
			// 点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Counts each link the page navigates through, starting from 1; returning the
				// super result keeps loading inside this WebView.
				count += 1;
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
		progressWebView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype, long contentLength) {			
				// For a URL ending /files/game.apk?v=2, the part before .apk ends in /files/game.
				// The text after its last slash, game, becomes the saved file name game.apk.
				String urlParts[] = url.split("\\.apk");
				int start = urlParts[0].lastIndexOf("/");
				String package_name = urlParts[0].substring(start + 1, urlParts[0].length());
				Uri uri = Uri.parse(url);
				DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
				DownloadManager.Request request = new DownloadManager.Request(uri);
				// The system notification stays after completion, and both mobile and Wi-Fi
				// networks may be used.
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
				request.allowScanningByMediaScanner();
				request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, package_name + ".apk");
				downloadManager.enqueue(request);
				// Leaves the page that started the download.
				progressWebView.goBack();
			}
		});
		// Exposed to the page as window.demo; every method here runs on a WebView background
		// thread, not the UI thread.
		progressWebView.addJavascriptInterface(new Object() {
			@SuppressWarnings("unused")
			@JavascriptInterface
			public void canBeShare(String isShare,String title){
				// Only the string 1 shows the icon; any other value leaves it as it is.
				if(isShare.equals("1")){
					handler.post(new Runnable() {
						@Override
						public void run() {
							iv_share.setVisibility(View.VISIBLE);	
						}
					});
				}
				
			}
			@SuppressLint("ShowToast")
			@SuppressWarnings({ "unused", "deprecation" })
			@JavascriptInterface
			public void copyHref( String href_copy){
				ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(href_copy);
				ToastUtil.showToast(ActivityGameActivity.this, "复制成功");
			}
			@SuppressWarnings("unused")
			@JavascriptInterface
			public void clickOnAndroid(String title,final String icon,String introduction, String url, String share_reward, int article_id){
					// Builds the default popup, then replaces it with other arguments for the
					// gonglue and hot actions; only the hot case passes article_id.
					info = new ShareInfo(title, icon, url,introduction,share_reward);
					popup = new SharedPopupWindow(ActivityGameActivity.this, info, -1,2,0);
					if("gonglue".equals(action)){				
					popup = new SharedPopupWindow(ActivityGameActivity.this, info, -1,1,0);
					}
					if("hot".equals(action)){
						popup = new SharedPopupWindow(ActivityGameActivity.this, info, article_id,2,1);
						// Loads the icon synchronously so it lands in the image cache; this blocks
						// the bridge thread, not the UI.
						ImageLoader.getInstance().loadImageSync(icon, options);
					}		
			}
			@SuppressWarnings("unused")
			@JavascriptInterface
			public void homePage(){
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Called by the page for its home page, where the share icon is hidden
						// again.
						iv_share.setVisibility(View.GONE);
					}
				});
			}
		}, "demo");		
		progressWebView.loadUrl(url);
	}
	
	/**
	 * Handles clicks on the back label and the share icon; the share popup opens only after its
	 * content has been set.
	 */
	public void viewClick(View v){
		if(v.getId() == R.id.tv_gameActivity_back){
			goBack();
		}
		if(v.getId() == R.id.iv_gameActivity_share && popup != null){
			// Opens the popup centred along the bottom of the screen.
			popup.showAtLocation(View.inflate(ActivityGameActivity.this, R.layout.activity_game_activity, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key closes the activity at once, unlike the back label, which walks
		// web history first.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Starts at 1, grows by one per intercepted link, and is reset to 1 after a multi-step back.
	 */
	private int count = 1;
	public void goBack(){
		if(type == 1){
			if(progressWebView.canGoBack()){
				progressWebView.goBack();
				return;
			}
		}else {
			if(progressWebView.canGoBack()){
				// Steps back count pages in one press; for example, after two link clicks count is
				// 3, so three goBack calls are made.
				for(int i = 0; i < count; i++ ){					
					progressWebView.goBack();
				}
				count = 1;
				return;
			} 
		}
		// Reached when there is no history to go back to.
		finish();
	}
	
}
