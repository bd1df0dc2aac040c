/*
 * Shows a pull-to-refresh list of apps that earn free gold, first from a local database cache and
 * then from the server. onCreate opens a progress dialog. loadTemp then fills the list from cached
 * AppInfo rows, and getDownloadListInfo sends the device's non-system package names and replaces
 * the list with the reply. The reply is mapped on the AsyncPool and applied on the main thread
 * through handler. The shared list backs the adapter and is also read by the package-install
 * receiver, which marks a matching entry and requests a reward. saveTemp rewrites the cache after
 * each successful load.
 */
package com.garralin.ddzim.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garralin.ddzim.R;
import com.garralin.ddzim.adapter.AppsManagerAdapter;
import com.garralin.ddzim.adapter.AppsManagerAdapter.AppInfo;
import com.garralin.ddzim.bean.FileDownloadInfo;
import com.garralin.ddzim.bean.FreeGoldDownloadListInfo;
import com.garralin.ddzim.bean.FreeGoldDownloadListInfo.DownloadInfo;
import com.garralin.ddzim.db.exception.DbException;
import com.garralin.ddzim.http.HttpAdGetReward;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpDownList;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.LogUtils;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.ddzim.util.threadpool.AsyncPool;
import com.garralin.ddzim.util.threadpool.ExecuteTask;
import com.garralin.ddzim.view.dialogs.ProgressDialogFragment;
import com.garralin.ddzim.view.pulltorefresh.PullToRefreshBase;
import com.garralin.ddzim.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ActivityFreeGoldDownloadList extends FragmentActivity implements PullToRefreshBase.OnRefreshListener<ListView>{
	
	private TextView tv_title;
	private PullToRefreshListView free_gold_download_list;
	private AppsManagerAdapter adapter;
	/**
	 * Backing list shared with the adapter; it is changed only in lifecycle methods and in
	 * runnables posted to handler, so always on the main thread.
	 */
	private List<AppInfo> list = new ArrayList<AppInfo>();
	private DialogFragment mDialogFragment;
	/**
	 * Created with the activity on the main thread, so runnables posted from pool tasks run there.
	 */
	private Handler handler = new Handler();
	/**
	 * Becomes true once a server reply parses with a list; until then each later onResume retries
	 * the load.
	 */
	private boolean isGetDataSuccess;
	/**
	 * Lets the first onResume skip the reload that onCreate has just started.
	 */
	private boolean isFirstResume = true;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.e("activityfreegolddownload", "oncreat");
		super.onCreate(savedInstanceState);
		isGetDataSuccess = false;
		setContentView(R.layout.activity_free_gold_download_list);
		
		// The receiver field is initialised before onCreate runs, so it is non-null here.
		registerBroadcastReceiver();
		
		mDialogFragment = ProgressDialogFragment.createBuilder(ActivityFreeGoldDownloadList.this,getSupportFragmentManager())
		.setMessage("正在加载...").setRequestCode(0).setCancelable(true).setCancelableOnTouchOutside(false)
		.setTitle("正在加载下载列表").show();
		
		initView();
		setView();
		// Cached rows appear first; the network result later replaces the whole list.
		loadTemp();
		getDownloadListInfo();
	}
	
	@Override
	protected void onPause() {
		Log.e("activityfreegolddownload", "onPause");
		super.onPause();
	}
	@Override
	protected void onStart() {
		Log.e("activityfreegolddownload", "onStart");
		super.onStart();
	}
	@Override
	protected void onRestart() {
		Log.e("activityfreegolddownload", "onRestart");
		super.onRestart();
	}
	@Override
	protected void onResume() {
		Log.e("activityfreegolddownload", "onResume");
		if(!isGetDataSuccess && !isFirstResume){
			// Cleared first because loadTemp appends rather than replaces.
			list.clear();
			loadTemp();
			getDownloadListInfo();			
		}
		isFirstResume = false;
		super.onResume();
	}
	@Override
	protected void onStop() {
		Log.e("activityfreegolddownload", "onStop");
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		Log.e("activityfreegolddownload", "onDestroy");
		if(receiver != null){
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	//注册应用安装 broadCastReceiver
	private void registerBroadcastReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		// ACTION_PACKAGE_ADDED broadcasts carry a package: URI, so the filter needs this scheme to
		// match.
		filter.addDataScheme("package");
		registerReceiver(receiver, filter);
	}
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                // 已安装应用与列表中的包名匹配时，更新状态并领取奖励
                String packageName = intent.getData().getSchemeSpecificPart();
                for (AppInfo info : list) {
                	if (info.packname != null && info.packname.equals(packageName)) {
	                    Log.d("new packname", packageName + info.ad_type);
	                    // Updates the adapter's entry and asks the server for the reward; the
	                    // break below means only the first entry with this package name is
	                    // handled.
	                    adapter.updateState(info, 4);
	                    HttpAdGetReward  req = new HttpAdGetReward(info.id, 2,0,0, null);
						req.execute();
	                    break;
                	}
                }
            }
		}
    };
	
	private void initView() {
		free_gold_download_list = (PullToRefreshListView)findViewById(R.id.free_gold_download_list);
		tv_title = (TextView) findViewById(R.id.xhc_id_title);
	}

	private void setView(){
		tv_title.setText("免费金币");
		tv_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The title acts as back: a press first closes a showing progress dialog, and
				// otherwise finishes the activity.
				if(mDialogFragment.isVisible()){
					mDialogFragment.dismiss();
				}else {
					finish();
				}
				
			}
		});
		adapter = new AppsManagerAdapter(list, this);
		free_gold_download_list.setAdapter(adapter);
		free_gold_download_list.setOnRefreshListener(this);
	}
	
	private void getDownloadListInfo(){
		HttpCallback callback = new HttpCallback(){
			@Override
			public void OnHttpComplete(String data) {
				// An empty reply is treated as a network failure: toast, close the dialog and end
				// any pull-to-refresh.
				if(data.equals("")){
					ToastUtil.showToast(ActivityFreeGoldDownloadList.this, "网络错误");
					if(mDialogFragment.isVisible()){
						mDialogFragment.dismiss();
					}
					free_gold_download_list.onRefreshComplete();
				}else {
					try {
						Gson gson = new Gson();
						final FreeGoldDownloadListInfo downloadListInfo = gson.fromJson(data, FreeGoldDownloadListInfo.class);
						// a refused request carries no list: fail here, not on the pool thread
						if(downloadListInfo.data == null || downloadListInfo.data.list == null){
							throw new IllegalStateException("no list: " + data);
						}
						// Set before the pool task runs, so onResume will not start another load
						// while the mapping is still in progress.
						isGetDataSuccess = true;
						ExecuteTask task = new ExecuteTask() {
							
							@Override
							public Object onDo() {
								final List<AppInfo> tempList = new ArrayList<AppInfo>();
								for(DownloadInfo download : downloadListInfo.data.list ){
									AppInfo appInfo = new AppInfo();
									appInfo.id = download.ad_id;
									appInfo.appName = download.ad_name;
									appInfo.appDesc = download.describle;
									appInfo.appUrl = download.down_url;
									appInfo.fileSizeOfMb = download.size;
									appInfo.iconUrl = download.icon_url;
									appInfo.rewardCoin = download.reward_coin;
									appInfo.rewardMoney = download.reward_money;
									appInfo.packname = download.packname;
									appInfo.ad_type = download.ad_type;
									// Entries with ad_type 1 take their state from the server,
									// while ad_type 0 entries take state and progress from the
									// local FileDownloadInfo row with the same id. Other types
									// keep AppInfo's defaults.
									if(appInfo.ad_type == 1){
										appInfo.state = download.state;
									}
									
									Log.d("app state", download.state+"");
									if(appInfo.ad_type == 0){
										try {
											//获取文件下载状态
											FileDownloadInfo fileDownloadInfo = DbUtils.INSTANCE().findById(FileDownloadInfo.class, appInfo.id);
											if(fileDownloadInfo != null){
												appInfo.state = fileDownloadInfo.state;
												appInfo.downloadedSize = fileDownloadInfo.downloadedSize;
												appInfo.fileSize = fileDownloadInfo.fileSize;
												appInfo.filePath = fileDownloadInfo.filePath;
												appInfo.appPackage = fileDownloadInfo.appPackage;
											}
										} catch (DbException e) {
											e.printStackTrace();
										}
									}
									tempList.add(appInfo);
								}
							
								// The list change and adapter notify go back to the main thread;
								// the whole list is replaced, so a pull-to-refresh does not
								// duplicate entries.
								handler.post(new Runnable() {
									
									@Override
									public void run() {
										list.clear();
										list.addAll(tempList);
										adapter.notifyDataSetChanged();
										if(mDialogFragment.isVisible()){
											mDialogFragment.dismiss();
										}
										// Runs after the list is replaced, so the cache matches
										// what is shown.
										saveTemp();
										Log.e("isgetad", downloadListInfo.data.if_get_ad+"");
										free_gold_download_list.onRefreshComplete();
									}
								});
								
								return null;
							}
						};						
						AsyncPool.getInstance().addTask(task);
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.showToast(ActivityFreeGoldDownloadList.this, "网络错误");
						if(mDialogFragment.isVisible()){
							mDialogFragment.dismiss();
						}
						free_gold_download_list.onRefreshComplete();
					}
				}
			}
		};
		// The request carries the package names of installed non-system apps.
		HttpDownList downList = new HttpDownList(getInstalledPackage(), callback);
		downList.execute();
	}
	
	private List<String> getInstalledPackage() {
		PackageManager packageManager = getPackageManager();
		List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
		ArrayList<String> packNames = new ArrayList<String>();
		for (int i = 0; i < installedPackages.size(); i++) {
			PackageInfo packageInfo = installedPackages.get(i);
			String packName = packageInfo.packageName;
			// Bitwise test of FLAG_SYSTEM; apps with the flag set are left out of the names sent
			// to the server.
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				packNames.add(packName);
			}
		}
		return packNames;
	}
		
	/**
	 * Ends the pull-to-refresh animation without reloading.
	 */
	public void listOnRefreshSuccess(){
		free_gold_download_list.onRefreshComplete();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull reloads from the server without clearing; the result replaces the list when it
		// arrives.
		getDownloadListInfo();
	}
	
	private void loadTemp(){
		ExecuteTask task = new ExecuteTask() {
			
			@Override
			public Object onDo() {
				try {
					if(DbUtils.INSTANCE() != null){
						// Reads all cached AppInfo rows, which saveTemp limits to ad_type 0
						// entries.
						final List<AppInfo> tempList = DbUtils.INSTANCE().findAll(AppInfo.class);
						if(tempList != null && tempList.size() > 0){
							for(int i = 0; i < tempList.size(); i++){
								Log.d("loadTemp1", tempList.get(i).state+"   ");
								
								// Overlays the latest download state and progress, since the
								// cached row may be older than the FileDownloadInfo row with the
								// same id.
								FileDownloadInfo fileDownloadInfo = DbUtils.INSTANCE().findById(FileDownloadInfo.class, tempList.get(i).id);
								if(fileDownloadInfo != null){
									Log.d("loadTemp2", "   "+fileDownloadInfo.state);
									tempList.get(i).state = fileDownloadInfo.state;
									tempList.get(i).downloadedSize = fileDownloadInfo.downloadedSize;
									tempList.get(i).fileSize = fileDownloadInfo.fileSize;
									tempList.get(i).filePath = fileDownloadInfo.filePath;
									tempList.get(i).appPackage = fileDownloadInfo.appPackage;
								}
								
							}
							
							handler.post(new Runnable() {
								@Override
								public void run() {
									// Appends rather than replaces, so callers clear the list
									// first when it may already hold entries.
									list.addAll(tempList);
									adapter.notifyDataSetChanged();
									if(mDialogFragment.isVisible()){
										mDialogFragment.dismiss();
									}
								}
							});
						}else {
							// With no cache nothing is posted, and the dialog stays open until the
							// server reply.
							Log.d("loadTemp3", " tempList == null || tempList.size() == 0  ");
						}
					}
				} catch (Exception e) {
					// Any failure is only printed; the screen then waits for the server reply.
					e.printStackTrace();
				}
				return null;
			}
		};
		AsyncPool.getInstance().addTask(task);

	}
	
	private void saveTemp(){
		// a copy taken here, so the pool thread never reads the list while it changes
		final List<AppInfo> list = new ArrayList<AppInfo>(this.list);
		ExecuteTask task = new ExecuteTask() {
			
			@Override
			public Object onDo() {
				try {
					LogUtils.i("Saving AppInfoList");
						// Deletes every cached row first, then stores only ad_type 0 entries, so
						// the cache holds just the download entries of the latest list.
						DbUtils.INSTANCE().deleteAll(AppInfo.class);
						for(int i = 0; i < list.size(); i++){
							AppInfo info = list.get(i);
							if(info.ad_type == 0){
								Log.d("Saving AppInfoList", info.appName+"");
								DbUtils.INSTANCE().save(info);
							}
						}
				} catch (Exception e) {
					e.printStackTrace();
				}

				return null;
			}
		};
		AsyncPool.getInstance().addTask(task);
	}

}
