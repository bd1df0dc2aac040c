/*
 * Binds a list of downloadable apps to list rows, each showing name, description, size, reward and
 * icon, plus a button set chosen by the app's numeric state. Button clicks start, pause or resume
 * downloads through FileDownloadService, install the downloaded APK, launch the installed app or
 * claim a reward. Each transition changes the shared AppInfo object, writes FileDownloadInfo
 * columns through DbUtils, and some also send an HttpAdGetReward request. Download callbacks post
 * their view changes through one Handler, and each ViewHolder's boundId stops a recycled row from
 * showing progress for an app it no longer displays.
 */
package com.garralin.ddzim.adapter;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.activity.ActivityDownCoin;
import com.garralin.ddzim.bean.FileDownloadInfo;
import com.garralin.ddzim.db.annotation.Id;
import com.garralin.ddzim.db.annotation.NoAutoIncrement;
import com.garralin.ddzim.db.annotation.Table;
import com.garralin.ddzim.db.exception.DbException;
import com.garralin.ddzim.downloadservice.downloader.DownloadProgressListener;
import com.garralin.ddzim.http.HttpAdGetReward;
import com.garralin.ddzim.http.HttpCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garralin.ddzim.service.FileDownloadService;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.LogUtils;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.ddzim.util.threadpool.AsyncPool;
import com.garralin.ddzim.util.threadpool.ExecuteTask;
import com.garralin.ddzim.view.roundcornerprogressbar.RoundCornerProgressBar;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class AppsManagerAdapter extends BaseAdapter {

	/**
	 * Kept by reference from the constructor or setList; getCount, getItem and setViews all read
	 * it directly.
	 */
	private List<AppInfo> list;
	private Context context;
	/**
	 * Maps package name to the first ViewHolder bound for it; values are typed Object, so readers
	 * must cast.
	 */
	private Map<String, Object> viewMap;
	/**
	 * Loading and empty-URI cases show the default header, failures show the error image, and
	 * loaded icons are cached in memory and on disk.
	 */
	private DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Created without a Looper argument, so it posts to the thread that constructed the adapter;
	 * every download callback routes its view changes through it.
	 */
	private Handler handler = new Handler();

	public AppsManagerAdapter(List<AppInfo> list, Context context) {
		this.list = list;
		this.context = context;
		this.viewMap = new HashMap<String, Object>();

		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.user_default_header)
		.showImageForEmptyUri(R.drawable.user_default_header)
		.showImageOnFail(R.drawable.img_error_small).cacheInMemory(true)
		.cacheOnDisk(true).considerExifParams(true).build();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, not AppInfo.id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder vh;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_free_gold_download_list, null);
			vh = new ViewHolder();
			vh.getViews(convertView);

			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// Rebinding installs new click listeners and a new DownloadProgressListener on every call,
		// not only on inflation.
		vh.setViews(position);
		
		// 按包名记录第一次绑定的ViewHolder
		if(viewMap.get(list.get(position).packname) == null){
			// Because only a missing key is filled, later binds of the same package keep the
			// earlier holder, which may by then show another app.
			viewMap.put(list.get(position).packname, vh);
		}
		
		return convertView;
	}

	/**
	 * Sets the in-memory state, refreshes the list so visible rows rebind through the switch in
	 * setViews, then writes only the state column for info.id. In this file it is called from
	 * click handlers, handler-posted runnables and an HTTP callback.
	 */
	public void updateState(AppInfo info, int state){
		info.state = state;
		notifyDataSetChanged();
		
		// Only id and state are filled, and only the state column name is passed to update.
		FileDownloadInfo  fdi= new FileDownloadInfo();
		fdi.id = info.id;
		fdi.state = state;
		try {
			Log.d("更新数据库", fdi.id+"   "+fdi.state);
			DbUtils.INSTANCE().update(fdi, "state");
		} catch (DbException e) {
			// A DbException is only printed; the in-memory state and the refreshed list keep the
			// new value.
			e.printStackTrace();
		}
	}

	/**
	 * Inner, non-static class, so it reaches list, context, handler, options and updateState of
	 * the enclosing adapter.
	 */
	public class ViewHolder {
		TextView tv_item_name;
		ImageView iv_item_icon;
		TextView tv_item_reward_gold;
		TextView tv_item_size;
		TextView tv_item_desc;
		Button btn_item_start;
		Button btn_item_pause;
		Button btn_item_install;
		Button btn_item_open;
		Button btn_item_continue;
		Button btn_item_getreward;
		RoundCornerProgressBar pb_item_progressbar;
		// 当前绑定的应用id，复用给别的应用后旧下载的回调不再更新这一行
		int boundId;

		public void getViews(View convertView) {

			tv_item_name = (TextView) convertView
					.findViewById(R.id.tv_item_name);
			iv_item_icon = (ImageView) convertView
					.findViewById(R.id.iv_item_icon);
			tv_item_reward_gold = (TextView) convertView
					.findViewById(R.id.tv_item_reward_gold);
			tv_item_desc = (TextView) convertView
					.findViewById(R.id.tv_item_desc);
			tv_item_size = (TextView) convertView
					.findViewById(R.id.tv_item_size);

			btn_item_start = (Button) convertView
					.findViewById(R.id.btn_item_start);
			btn_item_pause = (Button) convertView
					.findViewById(R.id.btn_item_pause);
			btn_item_continue = (Button) convertView
					.findViewById(R.id.btn_item_continue);
			btn_item_install = (Button) convertView
					.findViewById(R.id.btn_item_install);
			btn_item_open = (Button) convertView
					.findViewById(R.id.btn_item_open);
			btn_item_getreward = (Button) convertView
					.findViewById(R.id.btn_item_getreward);

			// The field name differs from its layout id, pb_download_progress.
			pb_item_progressbar = (RoundCornerProgressBar) convertView
					.findViewById(R.id.pb_download_progress);
		}

		/**
		 * Records boundId before creating listeners so posted runnables can compare it with the
		 * app they belong to. For example, a holder showing app 7 is rebound to app 9; a later
		 * progress callback from app 7 finds boundId 9, not 7, and returns without touching the
		 * bar.
		 */
		public void setViews(int position) {

			final AppInfo appInfo = list.get(position);
			boundId = appInfo.id;

			tv_item_name.setText(appInfo.appName);
			tv_item_desc.setText(appInfo.appDesc);
			// The double goes through String.valueOf, so 12.5 shows as "12.5Mb" and 12.0 as
			// "12.0Mb".
			tv_item_size.setText(String.valueOf(appInfo.fileSizeOfMb) + "Mb");

			// A nonzero rewardCoin wins; otherwise rewardMoney is shown even when it is zero.
			if(appInfo.rewardCoin != 0){
				tv_item_reward_gold.setText("奖励："+String.valueOf(appInfo.rewardCoin) + "元宝");
			}else{
				tv_item_reward_gold.setText("奖励："+String.valueOf(appInfo.rewardMoney) + "金币");
			}

			// 加载icon
			if (appInfo.iconUrl != null && !appInfo.iconUrl.equals("")) {
				ImageLoader.getInstance().displayImage(appInfo.iconUrl,
						iv_item_icon, options, animateFirstListener);
			} else {
				ImageLoader.getInstance().displayImage(
						"drawable://" + R.drawable.user_default_header,
						iv_item_icon, options, animateFirstListener);
			}

			// Captures appInfo and this holder and is handed to FileDownloadService, so its
			// callbacks keep updating appInfo even after the row is recycled; only the view
			// changes are guarded by boundId.
			final DownloadProgressListener dpListener = new DownloadProgressListener() {

				@Override
				public void onBeginDownload(final int downloadedSize,
						final int totalSize, final String filePath) {
					// Fills appInfo and saves a full record with saveOrUpdate, so the first
					// callback creates the row for this id if it is missing; state 1 later rebinds
					// as the pause button with the progress bar.
					try {
						// 设置保存到数据库的路径
						appInfo.filePath = filePath;
						appInfo.downloadedSize = downloadedSize;
						appInfo.fileSize = totalSize;
						appInfo.state = 1;

						FileDownloadInfo downloadInfo = new FileDownloadInfo();
						downloadInfo.id = appInfo.id;
						downloadInfo.down_url = appInfo.appUrl;
						downloadInfo.downloadedSize = downloadedSize;
						downloadInfo.fileSize = totalSize;
						downloadInfo.filePath = filePath;
						downloadInfo.state = 1;
						DbUtils.INSTANCE().saveOrUpdate(downloadInfo);
					} catch (Exception e) {

						e.printStackTrace();
					}

					handler.post(new Runnable() {
						public void run() {
							if (boundId != appInfo.id) return;
							pb_item_progressbar.setMax(totalSize);
							pb_item_progressbar.setProgress(downloadedSize);
						}
					});
				}

				@Override
				public void onDownloadSize(final int size) {
					LogUtils.i("onDownloadSize");

					// 更新DB,下载进度
					FileDownloadInfo downloadInfo = new FileDownloadInfo();
					downloadInfo.id = appInfo.id;
					downloadInfo.downloadedSize = size;
					try {
						DbUtils.INSTANCE().update(downloadInfo,
								"downloadedSize");
					} catch (DbException e) {
						e.printStackTrace();
					}

					handler.post(new Runnable() {
						public void run() {
							if (boundId != appInfo.id) return;
							// The maximum comes from appInfo.fileSize, which onBeginDownload set.
							pb_item_progressbar.setMax(appInfo.fileSize);

							pb_item_progressbar.setProgress(size);
						}
					});
				}

				@Override
				public void onDownloadComplete() {
					LogUtils.i("onDownloadComplete");

					handler.post(new Runnable() {
						public void run() {
							// 是.apk文件时记录安装后的包名
							PackageManager pm = context.getPackageManager();
							// getPackageArchiveInfo returns null for a file it cannot parse as an
							// APK, in which case appPackage stays as it was.
							PackageInfo info = pm.getPackageArchiveInfo(
									appInfo.filePath,
									PackageManager.GET_ACTIVITIES);

							if (info != null) {
								appInfo.appPackage = info.packageName;
								FileDownloadInfo downloadInfo = new FileDownloadInfo();
								downloadInfo.id = appInfo.id;
								downloadInfo.appPackage = info.packageName;
								try {
									DbUtils.INSTANCE().update(downloadInfo,
											"appPackage");
								} catch (DbException e) {
									e.printStackTrace();
								}
							}

							// Sent with action code 1 and no callback, so its response is not read
							// here.
							HttpAdGetReward httpAdGetReward = new HttpAdGetReward(
									appInfo.id, 1, 0, 0, null);
							httpAdGetReward.execute();

							updateState(appInfo, 3);
						}
					});

				}

				@Override
				public void onDownloadFail() {

					FileDownloadInfo downloadInfo = new FileDownloadInfo();
					downloadInfo.id = appInfo.id;
					downloadInfo.state = 0;
					downloadInfo.appPackage = appInfo.appPackage;
					try {
						DbUtils.INSTANCE().update(downloadInfo, "state", "appPackage");
					} catch (DbException e) {
						e.printStackTrace();
					}

					handler.post(new Runnable() {
						@Override
						public void run() {
							// Set before the boundId check so the data resets even when the row
							// now shows a different app.
							appInfo.state = 0;
							if (boundId != appInfo.id) return;
							btn_item_start.setVisibility(View.VISIBLE);
							btn_item_pause.setVisibility(View.GONE);
							btn_item_install.setVisibility(View.GONE);
							btn_item_continue.setVisibility(View.GONE);
							btn_item_getreward.setVisibility(View.GONE);
							btn_item_open.setVisibility(View.GONE);
							pb_item_progressbar.setVisibility(View.GONE);
						}
					});
				}
			};

			// Nothing happens until the positive dialog button; then the task is added, the
			// buttons switch and a code 0 request is sent. appInfo.state is not changed here;
			// onBeginDownload sets it to 1.
			btn_item_start.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// 提示用户
					new AlertDialog.Builder(context)
					.setTitle("下载提示")
					.setMessage("确认下载" + appInfo.appName + "?")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {

							// addDownloadTask is first in the try, so if it throws, the buttons
							// keep their start layout and no request is sent.
							try {
								FileDownloadService.getInstance()
								.addDownloadTask(appInfo.id,
										appInfo.appUrl, dpListener);

								// 切换到下载中的按钮状态
								btn_item_start
								.setVisibility(View.GONE);
								btn_item_pause
								.setVisibility(View.VISIBLE);
								btn_item_install
								.setVisibility(View.GONE);
								btn_item_continue
								.setVisibility(View.GONE);
								btn_item_getreward
								.setVisibility(View.GONE);
								btn_item_open
								.setVisibility(View.GONE);
								pb_item_progressbar
								.setVisibility(View.VISIBLE);
								HttpAdGetReward httpAdGetReward = new HttpAdGetReward(
										appInfo.id, 0, 0, 0, null);
								httpAdGetReward.execute();

							} catch (Exception e) {

								e.printStackTrace();

							}

						}
					})
					.setNegativeButton("取消", null).show();

				}
			});

			// Buttons switch at once, the database write of state 2 runs on an AsyncPool task,
			// then the download stops and the in-memory state becomes 2; no list refresh happens,
			// so only this row's views change.
			btn_item_pause.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					LogUtils.i("btn_item_pause");
					// 停止下载
					btn_item_continue.setVisibility(View.VISIBLE);
					btn_item_start.setVisibility(View.GONE);
					btn_item_pause.setVisibility(View.GONE);
					btn_item_install.setVisibility(View.GONE);
					btn_item_getreward.setVisibility(View.GONE);
					btn_item_open.setVisibility(View.GONE);
					pb_item_progressbar.setVisibility(View.VISIBLE);

					ExecuteTask executeTask = new ExecuteTask() {

						@Override
						public Object onDo() {

							LogUtils.i("STATE_PAUSE");

							// 更新数据
							FileDownloadInfo downloadInfo = new FileDownloadInfo();
							downloadInfo.id = appInfo.id;
							downloadInfo.state = 2;
							try {
								DbUtils.INSTANCE().update(downloadInfo,
										"state");
							} catch (DbException e) {
								e.printStackTrace();
							}

							return null;
						}
					};
					AsyncPool.getInstance().addTask(executeTask);

					FileDownloadService.getInstance().stopTask(appInfo.id);
					appInfo.state = 2;
				}
			});

			// Re-adds the task with this holder's listener; the buttons switch even if
			// addDownloadTask throws, because they sit outside the try, and state becomes 1 only
			// when onBeginDownload fires.
			btn_item_continue.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					try {

						FileDownloadService.getInstance().addDownloadTask(
								appInfo.id, appInfo.appUrl, dpListener);
					} catch (Exception e) {

						e.printStackTrace();
					}

					btn_item_start.setVisibility(View.GONE);
					btn_item_pause.setVisibility(View.VISIBLE);
					btn_item_continue.setVisibility(View.GONE);
					btn_item_install.setVisibility(View.GONE);
					btn_item_getreward.setVisibility(View.GONE);
					btn_item_open.setVisibility(View.GONE);
					pb_item_progressbar.setVisibility(View.VISIBLE);
				}
			});

			// Opens the saved file with the APK MIME type; FLAG_ACTIVITY_NEW_TASK lets
			// startActivity work when context is not an Activity.
			btn_item_install.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// 安装app
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setDataAndType(
							Uri.fromFile(new File(appInfo.filePath)),
							"application/vnd.android.package-archive");
					context.startActivity(intent);
				}
			});

			btn_item_open.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Uses packname, not the appPackage read from the download; with a null
					// packname the click does nothing.
					if(appInfo.packname !=  null){
						try {
							// Throws NameNotFoundException when the package is not installed,
							// which leads to the toast and state 0 below.
							PackageInfo pi = context.getPackageManager().getPackageInfo(appInfo.packname, 0);	
							Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
							resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
							resolveIntent.setPackage(pi.packageName);

							// Starts the first launcher activity found; when the package has none,
							// nothing starts and the state stays the same.
							List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(resolveIntent, 0);
							// 没有启动Activity的应用不做跳转
							ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
							if (ri != null ) {
								String className = ri.activityInfo.name;
								Intent intent = new Intent(Intent.ACTION_MAIN);
								intent.addCategory(Intent.CATEGORY_LAUNCHER);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

								ComponentName cn = new ComponentName(pi.packageName,className);
								intent.setComponent(cn);
								context.startActivity(intent);

								// 跳转成功  上传服务器已打开
								if(appInfo.state != 6){
									updateState(appInfo, 5);

									// 将状态上传到服务器
									HttpAdGetReward httpAdGetReward = new HttpAdGetReward(
											appInfo.id, 3, 0, 0, null);	
									httpAdGetReward.execute();
								}
							}
						} catch (PackageManager.NameNotFoundException e) {
							ToastUtil.showToast(context, "应用未安装....");
							updateState(appInfo, 0);
						}
					}
				}
			});

			// Only ad_type 0 sends a request; any other ad_type makes this click do nothing.
			btn_item_getreward.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// 向服务器发消息  获取金币或元宝
					if(appInfo.ad_type == 0)
					{
						// 广告
						HttpCallback httpCallback = new HttpCallback() {

							@Override
							public void OnHttpComplete(String data) {

								// An empty response is ignored and the state stays as it was.
								if(!data.equals("")){
									try{ 
										// The TypeToken keeps the nested generic type so Gson can
										// fill result.data as AdGetRewardResponsetJson.
										Type type = new TypeToken<HttpRetultBase<HttpAdGetReward.AdGetRewardResponsetJson>>(){}.getType();
										Log.d("data",data+"");
										Gson gson = new Gson();
										HttpRetultBase<HttpAdGetReward.AdGetRewardResponsetJson> result = gson.fromJson(data, type);


										final Intent intent = new Intent(context, ActivityDownCoin.class);
										// The message uses add_coin when it is nonzero, else
										// add_money; ActivityDownCoin opens only when if_show is
										// 1.
										intent.putExtra("downcoin", "恭喜获得" + (result.data.add_coin != 0 ? result.data.add_coin+"元宝" : result.data.add_money+"金币"));
										if(result.data.if_show == 1){
											context.startActivity(intent);
										}

										// Lists each nonzero amount, so add_money 10 with add_coin
										// 0 gives only the money part; after the toast the user
										// info refreshes and the state moves to 6.
										String toast = "你获得了 ";
										if(result.data.add_money != 0){
											toast+= result.data.add_money +" 金币  ";
										}
										if(result.data.add_coin != 0){
											toast+= result.data.add_coin +" 元宝";
										}
										ToastUtil.showToast(context, toast);

										// 更新用户信息
										XHCApplication.getInstance().updateUserInfo(true);

										// 更新下载状态
										updateState(appInfo, 6);
									}catch (Exception e){
										// A parse failure or missing data is only printed, leaving
										// the state at 5 so the reward button stays visible.
										e.printStackTrace();
									}
								}
							}
						};
						HttpAdGetReward httpAdGetReward = new HttpAdGetReward(
								appInfo.id, 4, 0, 0, httpCallback);
						httpAdGetReward.execute();	

					}
				}
			});

			// Each listed case sets all six buttons and the bar, so a recycled row never keeps the
			// previous app's visibility; states outside 0 to 6 leave whatever the last bind set.
			switch (appInfo.state) {
			case 0:
				btn_item_start.setVisibility(View.VISIBLE);
				btn_item_pause.setVisibility(View.GONE);
				btn_item_install.setVisibility(View.GONE);
				btn_item_continue.setVisibility(View.GONE);
				btn_item_getreward.setVisibility(View.GONE);
				btn_item_open.setVisibility(View.GONE);
				pb_item_progressbar.setVisibility(View.GONE);
				break;

			// Every bind of a row in state 1 calls addDownloadTask again with this holder's new
			// listener, so scrolling the row back into view re-adds the task.
			case 1:
				btn_item_start.setVisibility(View.GONE);
				btn_item_pause.setVisibility(View.VISIBLE);
				btn_item_continue.setVisibility(View.GONE);
				btn_item_install.setVisibility(View.GONE);
				btn_item_getreward.setVisibility(View.GONE);
				btn_item_open.setVisibility(View.GONE);

				pb_item_progressbar.setVisibility(View.VISIBLE);
				pb_item_progressbar.setMax(appInfo.fileSize);
				pb_item_progressbar.setProgress(appInfo.downloadedSize);

				FileDownloadService.getInstance().addDownloadTask(
						appInfo.id, appInfo.appUrl, dpListener);

				LogUtils.i("case STATE_DOWNLOADING addDownloadTask"+appInfo.appName);
				break;

			// A paused row shows continue and the bar at the saved progress without touching the
			// download service.
			case 2:

				btn_item_start.setVisibility(View.GONE);
				btn_item_continue.setVisibility(View.VISIBLE);
				btn_item_pause.setVisibility(View.GONE);
				btn_item_install.setVisibility(View.GONE);
				btn_item_getreward.setVisibility(View.GONE);
				btn_item_open.setVisibility(View.GONE);

				pb_item_progressbar.setVisibility(View.VISIBLE);
				pb_item_progressbar.setMax(appInfo.fileSize);
				pb_item_progressbar.setProgress(appInfo.downloadedSize);
				break;

			// Any exception from the archive check is swallowed, so an unreadable file counts the
			// same as an incomplete one.
			case 3:
				//注意检查文件是否完整

				boolean isApkFile = false;

				try {
					PackageManager pm = context.getPackageManager();
					PackageInfo info = pm.getPackageArchiveInfo(appInfo.filePath,
							PackageManager.GET_ACTIVITIES);

					if (info != null) {

						isApkFile = true;
					}	
				} catch (Exception e) {
				}

				if (isApkFile) {
					// 初始化按钮权限
					btn_item_start.setVisibility(View.GONE);
					btn_item_pause.setVisibility(View.GONE);
					btn_item_install.setVisibility(View.VISIBLE);
					btn_item_continue.setVisibility(View.GONE);
					btn_item_getreward.setVisibility(View.GONE);
					btn_item_open.setVisibility(View.GONE);

					pb_item_progressbar.setVisibility(View.GONE);
				} else {	
					btn_item_start.setVisibility(View.GONE);
					btn_item_pause.setVisibility(View.VISIBLE);
					btn_item_continue.setVisibility(View.GONE);
					btn_item_install.setVisibility(View.GONE);
					btn_item_getreward.setVisibility(View.GONE);
					btn_item_open.setVisibility(View.GONE);

					pb_item_progressbar.setVisibility(View.VISIBLE);
					pb_item_progressbar.setMax(appInfo.fileSize);
					pb_item_progressbar.setProgress(appInfo.downloadedSize);

					// Restarts the download and sets state 1 in memory only; the database gets
					// state 1 once onBeginDownload runs.
					FileDownloadService.getInstance().addDownloadTask(
							appInfo.id, appInfo.appUrl, dpListener);
					appInfo.state = 1;
					LogUtils.i("APK文件不完整, 重新下载........");
				}

				break;

			// Shows only the open button.
			case 4:

				btn_item_start.setVisibility(View.GONE);
				btn_item_pause.setVisibility(View.GONE);
				btn_item_install.setVisibility(View.GONE);
				btn_item_getreward.setVisibility(View.GONE);
				btn_item_continue.setVisibility(View.GONE);
				btn_item_open.setVisibility(View.VISIBLE);
				pb_item_progressbar.setVisibility(View.GONE);
				break;

			// Shows only the reward button; its click handler moves the app to state 6 on success.
			case 5:

				btn_item_start.setVisibility(View.GONE);
				btn_item_pause.setVisibility(View.GONE);
				btn_item_install.setVisibility(View.GONE);
				btn_item_getreward.setVisibility(View.VISIBLE);
				btn_item_continue.setVisibility(View.GONE);
				btn_item_open.setVisibility(View.GONE);
				pb_item_progressbar.setVisibility(View.GONE);
				break;

			// Same layout as state 4, but the open handler skips the state change and server
			// request for state 6.
			case 6:
				btn_item_start.setVisibility(View.GONE);
				btn_item_pause.setVisibility(View.GONE);
				btn_item_install.setVisibility(View.GONE);
				btn_item_getreward.setVisibility(View.GONE);
				btn_item_continue.setVisibility(View.GONE);
				btn_item_open.setVisibility(View.VISIBLE);
				pb_item_progressbar.setVisibility(View.GONE);
				break;
			default:
				break;
			}

		}
	}

	/**
	 * displayedImages is static, so it is shared by every adapter; each URI fades in over 500 ms
	 * only on its first successful load, and the list only grows.
	 */
	private static class AnimateFirstDisplayListener extends
	SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	/**
	 * Returns the live map, so callers see and change the adapter's own entries.
	 */
	public Map<String, Object> getViewMap() {
		return viewMap;
	}

	/**
	 * Replaces the map; later getView calls record holders into the new one.
	 */
	public void setViewMap(Map<String, Object> viewMap) {
		this.viewMap = viewMap;
	}

	public void cleanViewMap() {
		viewMap.clear();
	}

	public List<AppInfo> getList() {
		return list;
	}

	/**
	 * Swaps the backing list without a refresh; getCount and setViews read it at the next layout.
	 */
	public void setList(List<AppInfo> list) {
		this.list = list;
	}

	/**
	 * Stored in table AppInfo with a caller-assigned id, since NoAutoIncrement is set; state
	 * selects the button layout in setViews.
	 */
	@Table(name = "AppInfo")
	public static class AppInfo {
		@Id(column = "id") @NoAutoIncrement
		public int id;          //应用ID
		public String appName;      //应用名称
		public String appDesc;      //应用描述
		public String appUrl;       //下载路径
		public String iconUrl;      //应用图标
		public String appPackage;   //安装应用后包名
		public String filePath;     //APK文件保存路径
		/**
		 * An int byte count, so sizes stop at Integer.MAX_VALUE, 2,147,483,647 bytes.
		 */
		public int fileSize;        //文件字节大小
		public double fileSizeOfMb; //文件Mb大小
		public int downloadedSize;  //已下载文件大小
		public int state;      //安装状态
		public int ad_type;         //广告类型
		public int rewardCoin;      //奖励元宝数
		public int rewardMoney;     //奖励金币数
		
		/**
		 * Package name used by the open button and as the viewMap key.
		 */
		public String packname;	
	}
}
