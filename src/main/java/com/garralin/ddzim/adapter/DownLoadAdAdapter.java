/*
 * Binds a list of download-reward ads to rows where the user can download, pause, resume, install
 * and open each ad's app. getView recycles rows through Holder, whose setView turns an ad into an
 * AppInfo, overlays the download record stored in DbUtils under the ad id, and shows the button
 * set for that state. Each bind builds a DownloadProgressListener that writes progress and state
 * to the database and posts view changes through the shared handler, skipping them once the row
 * shows another ad. updateState writes a new state on the AsyncPool and then posts
 * notifyDataSetChanged, so visible rows are rebound from the database. HttpAdGetReward reports
 * status 0 on start, 1 on completion and 3 on first launch.
 */
package com.garralin.ddzim.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.FileDownloadInfo;
import com.garralin.ddzim.bean.ShareDownLoadInfo;
import com.garralin.ddzim.db.exception.DbException;
import com.garralin.ddzim.downloadservice.downloader.DownloadProgressListener;
import com.garralin.ddzim.http.HttpAdGetReward;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garralin.ddzim.service.FileDownloadService;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.LogUtils;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.ddzim.util.threadpool.AsyncPool;
import com.garralin.ddzim.util.threadpool.ExecuteTask;
import com.garralin.ddzim.view.roundcornerprogressbar.RoundCornerProgressBar;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DownLoadAdAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Stored as passed in; it is read for the count, for binding, and for the all-activated check
	 * in the open handler.
	 */
	private List<ShareDownLoadInfo.DownLoadAD> list;

	/**
	 * 下载的任务的id
	 */
	private int task_id;

	/**
	 * The default header shows while loading and for an empty URI, and the error image shows on
	 * failure; images are cached in memory and on disk.
	 */
	private DisplayImageOptions optionsImg = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_default_header) // resource or drawable
			.showImageForEmptyUri(R.drawable.user_default_header) // resource or drawable
			.showImageOnFail(R.drawable.img_error_small) // resource or drawable
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

	/**
	 * One listener is shared by all rows, so the fade-in is decided per URI rather than per row.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Receives posted runnables from download callbacks and database tasks, and receives message
	 * 327 from the open handler.
	 */
	private Handler handler;

	public DownLoadAdAdapter(Context context, List<ShareDownLoadInfo.DownLoadAD> list, Handler handler, int task_id) {
		super();
		this.context = context;
		this.list = list;
		this.task_id = task_id;
		this.handler = handler;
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
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Holder holder = null;
		// Only a new row is inflated and has its views looked up; a recycled row reuses the Holder
		// kept in its tag, so setView has to reset every button for the new ad.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_share_down_reward, null);
			holder.findView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Binding runs on every call, so click handlers and the download listener are rebuilt for
		// whatever ad now occupies this row.
		holder.setView(convertView, position);
		return convertView;
	}

	class Holder {
		ImageView iv_share_down_icon;
		TextView tv_share_down_desc;
		TextView tv_share_down_name;

		Button btn_item_task_open, btn_item_task_start,
				btn_item_task_install, btn_item_task_pause, btn_item_task_continue;
		Button btn_item_task_finished;
		RoundCornerProgressBar pb_item_task_progressbar;
		// 当前绑定的广告id，复用给别的广告后旧下载的回调不再更新这一行
		int boundId;

		private void findView(View convertView) {
			iv_share_down_icon = (ImageView) convertView.findViewById(R.id.iv_share_down_icon);
			tv_share_down_desc = (TextView) convertView.findViewById(R.id.tv_share_down_desc);
			tv_share_down_name = (TextView) convertView.findViewById(R.id.tv_share_down_name);

			pb_item_task_progressbar = (RoundCornerProgressBar) convertView.findViewById(R.id.pb_download_task_progress);

			btn_item_task_start = (Button) convertView.findViewById(R.id.btn_item_task_start);
			btn_item_task_pause = (Button) convertView.findViewById(R.id.btn_item_task_pause);
			btn_item_task_continue = (Button) convertView.findViewById(R.id.btn_item_task_continue);
			btn_item_task_install = (Button) convertView.findViewById(R.id.btn_item_task_install);
			btn_item_task_open = (Button) convertView.findViewById(R.id.btn_item_task_open);

			btn_item_task_finished = (Button) convertView.findViewById(R.id.btn_item_task_finished);
		}

		private void setView(View parent, int position) {
			// Any parse or database exception below ends the bind early and leaves the rest of the
			// row as it was.
			try {
				final ShareDownLoadInfo.DownLoadAD downLoadAD = list.get(position);
				final AppsManagerAdapter.AppInfo appInfo = new AppsManagerAdapter.AppInfo();
				// Going through String.valueOf and Double.parseDouble accepts any value whose text
				// is a number: 12 and "12.0" both give 12, and the int cast truncates, so 12.9
				// gives 12 as well. A null or non-numeric value throws and stops the bind.
				appInfo.id = (int) Double.parseDouble(String.valueOf(downLoadAD.adv_id));
				// boundId is set before any listener or handler for this ad is created, so
				// runnables from an earlier bind of this row compare against the new id and
				// return.
				boundId = appInfo.id;
				appInfo.appName = downLoadAD.adv_name;
				appInfo.appDesc = downLoadAD.describle;
				appInfo.appUrl = downLoadAD.down_url;
				appInfo.fileSizeOfMb = Double.parseDouble(String.valueOf(downLoadAD.size));
				appInfo.iconUrl = downLoadAD.icon_url;
				appInfo.rewardCoin = (int) Double.parseDouble(String.valueOf(downLoadAD.reward_coin));
				appInfo.rewardMoney = (int) Double.parseDouble(String.valueOf(downLoadAD.reward_money));
				appInfo.packname = downLoadAD.packname;

				/**
				 * 先从数据中找到id对应的文件下载状态
				 */
				FileDownloadInfo fileDownloadInfo = DbUtils.INSTANCE().findById(FileDownloadInfo.class, appInfo.id);
				// Without a stored record the AppInfo keeps its own default state and sizes, and
				// the switch below picks the buttons from that.
				if (fileDownloadInfo != null) {
					appInfo.state = fileDownloadInfo.state;
					appInfo.downloadedSize = fileDownloadInfo.downloadedSize;
					appInfo.fileSize = fileDownloadInfo.fileSize;
					appInfo.filePath = fileDownloadInfo.filePath;
					appInfo.appPackage = fileDownloadInfo.appPackage;
				}

				// With no URL nothing is loaded, and a recycled row keeps whatever icon it had.
				if (appInfo.iconUrl != null && !appInfo.iconUrl.equals("")) {
					ImageLoader.getInstance().displayImage(appInfo.iconUrl, iv_share_down_icon, optionsImg, animateFirstListener);
				}
				tv_share_down_name.setText(appInfo.appName);
				tv_share_down_desc.setText(appInfo.appDesc);
				
				/**
				 * 下载进度监听
				 */

				DownloadProgressListener dpListener = new DownloadProgressListener() {

					@Override
					public void onBeginDownload(final int downloadedSize, final int totalSize, String filePath) {
						try {

							appInfo.filePath = filePath;
							appInfo.downloadedSize = downloadedSize;
							appInfo.fileSize = totalSize;
							appInfo.state = 1;

							FileDownloadInfo fileDownloadInfo = new FileDownloadInfo();
							fileDownloadInfo.id = appInfo.id;
							fileDownloadInfo.down_url = appInfo.appUrl;
							fileDownloadInfo.downloadedSize = downloadedSize;
							fileDownloadInfo.fileSize = totalSize;
							fileDownloadInfo.filePath = filePath;
							fileDownloadInfo.state = 1;

							DbUtils.INSTANCE().saveOrUpdate(fileDownloadInfo);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Posted even when the save failed, so the bar still gets its maximum.
						handler.post(new Runnable() {

							@Override
							public void run() {
								if (boundId != appInfo.id) return;
								pb_item_task_progressbar.setMax(totalSize);
							}
						});

					}

					@Override
					public void onDownloadSize(final int size) {
						LogUtils.i("onDownloadSize");

						FileDownloadInfo fileDownloadInfo = new FileDownloadInfo();
						fileDownloadInfo.id = appInfo.id;
						fileDownloadInfo.downloadedSize = size;
						try {
							DbUtils.INSTANCE().update(fileDownloadInfo, "downloadedSize");
						} catch (DbException e) {
							e.printStackTrace();
						}

						handler.post(new Runnable() {
							@Override
							public void run() {
								if (boundId != appInfo.id) return;
								pb_item_task_progressbar.setProgress(size);
							}
						});
					}

					@Override
					public void onDownloadComplete() {

						LogUtils.i("onDownloadComplete");

						LogUtils.i("onDownloadComplete" + task_id);

						handler.post(new Runnable() {
							@Override
							public void run() {

								/**
								 * 下载完成，记录包名
								 */
								PackageManager pm = context.getPackageManager();
								PackageInfo info = pm.getPackageArchiveInfo(appInfo.filePath, PackageManager.GET_ACTIVITIES);
								// getPackageArchiveInfo returns null when the file cannot be
								// parsed as a package, and then the stored appPackage is left
								// unchanged.
								if (info != null) {
									appInfo.appPackage = info.packageName;

									FileDownloadInfo downloadInfo = new FileDownloadInfo();
									downloadInfo.id = appInfo.id;
									downloadInfo.appPackage = info.packageName;
									try {
										DbUtils.INSTANCE().update(downloadInfo, "appPackage");
									} catch (DbException e) {
										e.printStackTrace();
									}

								}

								/**
								 * 更新服务器状态
								 */
								HttpAdGetReward httpAdGetReward1 = new HttpAdGetReward(appInfo.id, 1, task_id, 0, null);
								httpAdGetReward1.execute();
								// State 3 makes the rebound row show the install button.
								DownLoadAdAdapter.this.updateState(appInfo, 3);
							}
						});
					}

					@Override
					public void onDownloadFail() {

						FileDownloadInfo fileDownloadInfo = new FileDownloadInfo();
						fileDownloadInfo.id = appInfo.id;
						fileDownloadInfo.state = 0;
						fileDownloadInfo.appPackage = appInfo.appPackage;
						
						try {
							DbUtils.INSTANCE().update(fileDownloadInfo, "state", "appPackage");
						} catch (DbException e) {
							e.printStackTrace();
						}

						handler.post(new Runnable() {

							@Override
							public void run() {
								// The in-memory state is reset before the boundId check, so it
								// changes even when the row has moved on to another ad.
								appInfo.state = 0;
								if (boundId != appInfo.id) return;
								btn_item_task_start.setVisibility(View.VISIBLE);
								btn_item_task_pause.setVisibility(View.GONE);
								btn_item_task_install.setVisibility(View.GONE);
								btn_item_task_continue.setVisibility(View.GONE);
								btn_item_task_open.setVisibility(View.GONE);
								pb_item_task_progressbar.setVisibility(View.GONE);
							}
						});

					}

				};

				// 开始下载的按钮
				btn_item_task_start.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The service gets this bind's listener; the buttons switch to the
						// downloading set at once without waiting for a callback, and status 0 is
						// reported.
						FileDownloadService.getInstance().addDownloadTask(appInfo.id, appInfo.appUrl, dpListener);

						btn_item_task_start.setVisibility(View.GONE);
						btn_item_task_pause.setVisibility(View.VISIBLE);
						btn_item_task_install.setVisibility(View.GONE);
						btn_item_task_continue.setVisibility(View.GONE);
						pb_item_task_progressbar.setVisibility(View.VISIBLE);
						btn_item_task_open.setVisibility(View.GONE);
						btn_item_task_finished.setVisibility(View.GONE);
						HttpAdGetReward httpAdGetReward = new HttpAdGetReward(appInfo.id, 0, task_id, 0, null);
						httpAdGetReward.execute();
					}
				});

				// 暂停下载按钮
				btn_item_task_pause.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						LogUtils.i("btn_item_pause");

						btn_item_task_continue.setVisibility(View.VISIBLE);
						btn_item_task_start.setVisibility(View.GONE);
						btn_item_task_pause.setVisibility(View.GONE);
						btn_item_task_install.setVisibility(View.GONE);
						btn_item_task_open.setVisibility(View.GONE);
						pb_item_task_progressbar.setVisibility(View.VISIBLE);
						btn_item_task_finished.setVisibility(View.GONE);

						// The state-2 write runs on the AsyncPool, while stopTask is called
						// straight away on the click thread.
						ExecuteTask executeTask = new ExecuteTask() {
							@Override
							public Object onDo() {

								LogUtils.i("STATE_PAUSE");
								FileDownloadInfo fileDownloadInfo = new FileDownloadInfo();
								fileDownloadInfo.id = appInfo.id;
								fileDownloadInfo.state = 2;

								try {
									DbUtils.INSTANCE().update(fileDownloadInfo, "state");
								} catch (DbException e) {
									e.printStackTrace();
								}
								return null;
							};
						};
						AsyncPool.getInstance().addTask(executeTask);

						FileDownloadService.getInstance().stopTask(appInfo.id);
					}
				});

				// 继续下载
				btn_item_task_continue.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Resuming reuses addDownloadTask with the same id; the stored state goes
						// back to 1 only when the service calls onBeginDownload.
						FileDownloadService.getInstance().addDownloadTask(appInfo.id, appInfo.appUrl, dpListener);

						btn_item_task_start.setVisibility(View.GONE);
						btn_item_task_pause.setVisibility(View.VISIBLE);
						btn_item_task_continue.setVisibility(View.GONE);
						btn_item_task_install.setVisibility(View.GONE);
						btn_item_task_open.setVisibility(View.GONE);
						pb_item_task_progressbar.setVisibility(View.VISIBLE);
						btn_item_task_finished.setVisibility(View.GONE);

					}
				});

				// 点击安装
				btn_item_task_install.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// FLAG_ACTIVITY_NEW_TASK is required because the context given to the
						// adapter may not be an Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setDataAndType(Uri.fromFile(new File(appInfo.filePath)), "application/vnd.android.package-archive");
						context.startActivity(intent);

					}
				});

				// 打开
				btn_item_task_open.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Launching uses the package name from the ad, not the appPackage read
						// from the archive. getPackageInfo throws NameNotFoundException when the
						// app is not installed, which ends in the toast.
						if (appInfo.packname != null) {

							PackageInfo pi;
							try {
								pi = context.getPackageManager().getPackageInfo(appInfo.packname, 0);
								Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
								resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
								resolveIntent.setPackage(pi.packageName);

								PackageManager pManager = context.getPackageManager();
								List apps = pManager.queryIntentActivities(resolveIntent, 0);

								// 没有启动页时不打开
								ResolveInfo ri = apps.isEmpty() ? null : (ResolveInfo) apps.iterator().next();
								if (ri != null) {
									String className = ri.activityInfo.name;

									Intent intent = new Intent(Intent.ACTION_MAIN);
									intent.addCategory(Intent.CATEGORY_LAUNCHER);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

									ComponentName cn = new ComponentName(pi.packageName, className);
									intent.setComponent(cn);
									context.startActivity(intent);
									// Any state other than 6 passes, including 5, so launching a
									// finished ad again repeats the update and the status-3
									// report.
									if (appInfo.state != 6) {
										DownLoadAdAdapter.this.updateState(appInfo, 5);

										// The flag stays true only if every ad in the list has a
										// stored record with state 5. The ad just launched is
										// exempt from the state test, because its own state-5
										// write is still queued on the AsyncPool. For example,
										// with three ads, two stored as 5 and the current one
										// stored as 4, the flag stays true and message 327 is
										// sent. A missing record makes it false, and a lookup that
										// throws leaves it unchanged.
										boolean isAllActived = true;
										/**
										 * 检查是否全部激活
										 */
										for (ShareDownLoadInfo.DownLoadAD data : list) {

											try {
												FileDownloadInfo fileDownloadInfo = DbUtils.INSTANCE().findById(FileDownloadInfo.class, data.adv_id);
												if (fileDownloadInfo == null) {
													isAllActived = false;
												} else {
													if (fileDownloadInfo.state != 5 && data.adv_id != appInfo.id) {
														isAllActived = false;
													}
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}

										if (isAllActived) {
											handler.sendEmptyMessage(327);
										}

										HttpAdGetReward httpAdGetReward = new HttpAdGetReward(appInfo.id, 3, task_id, 0, null);
										httpAdGetReward.execute();
									}

								}

							} catch (PackageManager.NameNotFoundException e) {
								ToastUtil.showToast(context, "应用未安装....");
							}
						}
					}
				});

				// 默认状态
				switch (appInfo.state) {
				case 0:
					btn_item_task_start.setVisibility(View.VISIBLE);
					btn_item_task_pause.setVisibility(View.GONE);
					btn_item_task_install.setVisibility(View.GONE);
					btn_item_task_continue.setVisibility(View.GONE);
					pb_item_task_progressbar.setVisibility(View.GONE);
					btn_item_task_finished.setVisibility(View.GONE);
					btn_item_task_open.setVisibility(View.GONE);
					break;

				case 1:

					btn_item_task_start.setVisibility(View.GONE);
					btn_item_task_pause.setVisibility(View.VISIBLE);
					btn_item_task_continue.setVisibility(View.GONE);
					btn_item_task_install.setVisibility(View.GONE);
					pb_item_task_progressbar.setVisibility(View.VISIBLE);
					btn_item_task_finished.setVisibility(View.GONE);
					btn_item_task_open.setVisibility(View.GONE);

					pb_item_task_progressbar.setMax(appInfo.fileSize);
					pb_item_task_progressbar.setProgress(appInfo.downloadedSize);
					// Binding in state 1 hands the task to the service again on every bind, for
					// example after scrolling or notifyDataSetChanged, so the download reports to
					// this bind's new listener. What the service does with a repeated id is up to
					// it.
					FileDownloadService.getInstance().addDownloadTask(appInfo.id, appInfo.appUrl, dpListener);
					LogUtils.i("case STATE_DOWNLOADING addDownloadTask" + appInfo.appName);
					break;

				case 2:
					btn_item_task_start.setVisibility(View.GONE);
					btn_item_task_continue.setVisibility(View.VISIBLE);
					btn_item_task_pause.setVisibility(View.GONE);
					btn_item_task_install.setVisibility(View.GONE);
					pb_item_task_progressbar.setVisibility(View.VISIBLE);
					btn_item_task_open.setVisibility(View.GONE);
					btn_item_task_finished.setVisibility(View.GONE);

					pb_item_task_progressbar.setMax(appInfo.fileSize);
					pb_item_task_progressbar.setProgress(appInfo.downloadedSize);

					break;

				case 3:
					btn_item_task_start.setVisibility(View.GONE);
					btn_item_task_pause.setVisibility(View.GONE);
					btn_item_task_install.setVisibility(View.VISIBLE);
					btn_item_task_continue.setVisibility(View.GONE);
					pb_item_task_progressbar.setVisibility(View.GONE);
					btn_item_task_open.setVisibility(View.GONE);
					btn_item_task_finished.setVisibility(View.GONE);
					break;

				case 4:

					btn_item_task_start.setVisibility(View.GONE);
					btn_item_task_pause.setVisibility(View.GONE);
					btn_item_task_install.setVisibility(View.GONE);
					btn_item_task_continue.setVisibility(View.GONE);
					pb_item_task_progressbar.setVisibility(View.GONE);
					btn_item_task_open.setVisibility(View.VISIBLE);
					btn_item_task_finished.setVisibility(View.GONE);
					break;

				case 5:

					btn_item_task_start.setVisibility(View.GONE);
					btn_item_task_pause.setVisibility(View.GONE);
					btn_item_task_install.setVisibility(View.GONE);
					btn_item_task_continue.setVisibility(View.GONE);
					btn_item_task_open.setVisibility(View.GONE);
					pb_item_task_progressbar.setVisibility(View.GONE);
					btn_item_task_finished.setVisibility(View.VISIBLE);
					break;

				default:
					break;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void updateState(final AppsManagerAdapter.AppInfo appInfo, final int state) {
		// The in-memory state changes at once on the caller's thread. The database write runs on
		// the AsyncPool, and the refresh is posted only after the write succeeds, so rebinding
		// reads the new state. On a DbException no refresh happens.
		appInfo.state = state;
		ExecuteTask executeTask = new ExecuteTask() {
			@Override
			public Object onDo() {
				FileDownloadInfo fileDownloadInfo = new FileDownloadInfo();
				fileDownloadInfo.id = appInfo.id;
				fileDownloadInfo.state = state;

				try {
					DbUtils.INSTANCE().update(fileDownloadInfo, "state");
					handler.post(new Runnable() {

						@Override
						public void run() {
							notifyDataSetChanged();
						}
					});

				} catch (DbException e) {
					e.printStackTrace();
				}
				return null;
			};
		};
		AsyncPool.getInstance().addTask(executeTask);
	}

	static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Static and shared by every adapter instance. URIs are only added and never removed, so
		 * each distinct URI fades in once for the life of the process.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// Only an image that actually loaded is animated; a failed load keeps the fallback
			// drawable without a fade.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					// The fade runs 500 ms, and the URI is recorded only after it starts, so later
					// loads of the same URI appear without animation.
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

}
