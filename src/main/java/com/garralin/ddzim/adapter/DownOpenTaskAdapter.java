/*
 * Binds a list of ads into rows that let the user download, install and launch each advertised
 * app, keeping each ad's download state in a local FileDownloadInfo table keyed by the ad id. On
 * every bind, setView merges the ad's fields with any stored record into an AppInfo, builds a
 * DownloadProgressListener that writes progress to the table and posts view changes through the
 * caller's handler, and wires the row's buttons. The integer state picks which controls are
 * visible: 0 start, 1 pause with progress, 2 continue with progress, 3 install, 4 open, 5
 * finished. Completion and activation go through updateState, which writes the table on the thread
 * pool and then posts notifyDataSetChanged so rows rebind from the stored state. Reward reports go
 * out through HttpAdGetReward, and the all-activated signal is message 600 on the handler.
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

/**
 * Row views are recycled, so everything a row needs is rebuilt in Holder.setView on each getView
 * call rather than kept per position.
 */
public class DownOpenTaskAdapter extends BaseAdapter {

    /**
     * The ads shown, one per row; the activation checks also walk this whole list to look up every
     * ad's stored record.
     */
    private List<ShareDownLoadInfo.OpenAD> list;
    private Context context;
    /**
     * Shows the default header while loading or when the URI is empty and a smaller error image on
     * failure; memory and disk caching let recycled rows redisplay icons without refetching, and
     * EXIF orientation is applied.
     */
    private DisplayImageOptions optionsImg = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.user_default_header) // resource or drawable
            .showImageForEmptyUri(R.drawable.user_default_header) // resource or drawable
            .showImageOnFail(R.drawable.img_error_small) // resource or drawable
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();

    /**
     * Views are only touched inside runnables posted here, from download callbacks and pool tasks,
     * so it needs to run on the UI thread; it also receives message 600 when every ad is
     * activated.
     */
    private Handler handler;
    /**
     * Passed unchanged as the third argument of every HttpAdGetReward report.
     */
    private int task_id;

    /**
     * One Holder per inflated row view, stored as its tag and reused for whichever position that
     * view is bound to next; boundId is what lets callbacks from an earlier binding detect that
     * the row has moved on.
     */
    class Holder {
        TextView tv_share_down_open_name;
        TextView tv_share_down_open_desc;
        ImageView iv_share_down_open_icon;
        Button btn_item_task_open_open;
        Button btn_item_task_open_start;
        Button btn_item_task_open_install;
        Button btn_item_task_open_pause;
        Button btn_item_task_open_continue;
        RoundCornerProgressBar pb_download_task_open_progress;
        Button btn_item_task_open_finished;
        // 当前绑定的广告id，复用给别的广告后旧下载的回调不再更新这一行
        int boundId;

        /**
         * Looks the child views up once per inflated view so later binds only read the cached
         * fields.
         */
        private void findView(View v) {
            tv_share_down_open_name = (TextView) v.findViewById(R.id.tv_share_down_open_name);
            tv_share_down_open_desc = (TextView) v.findViewById(R.id.tv_share_down_open_desc);
            iv_share_down_open_icon = (ImageView) v.findViewById(R.id.iv_share_down_open_icon);
            btn_item_task_open_open = (Button) v.findViewById(R.id.btn_item_task_open_open);
            btn_item_task_open_start = (Button) v.findViewById(R.id.btn_item_task_open_start);
            btn_item_task_open_install = (Button) v.findViewById(R.id.btn_item_task_open_install);
            btn_item_task_open_pause = (Button) v.findViewById(R.id.btn_item_task_open_pause);
            btn_item_task_open_continue = (Button) v.findViewById(R.id.btn_item_task_open_continue);
            pb_download_task_open_progress = (RoundCornerProgressBar) v.findViewById(R.id.pb_download_task_open_progress);
            btn_item_task_open_finished = (Button) v.findViewById(R.id.btn_item_task_open_finished);
        }

        /**
         * Rebuilds the row for one position: fills an AppInfo from the ad and its stored record,
         * creates a listener and click handlers that close over that AppInfo and this holder, then
         * sets visibilities from the state. Any exception in the process is caught at the end,
         * leaving the row partly bound.
         */
        private void setView(int position) {
            try {
                ShareDownLoadInfo.OpenAD openAD = list.get(position);
                tv_share_down_open_name.setText(openAD.adv_name);
                tv_share_down_open_desc.setText(openAD.describle);
                final AppsManagerAdapter.AppInfo appInfo = new AppsManagerAdapter.AppInfo();
                // Whatever the field holds, its text form is parsed as a double and truncated, so
                // a value that prints as 12.0 gives id 12; text that does not parse throws and
                // skips the rest of the bind.
                appInfo.id = (int) Double.parseDouble(String.valueOf(openAD.adv_id));
                // Recorded before any callback is created, so callbacks capturing this AppInfo
                // compare their id against the id the holder is showing now.
                boundId = appInfo.id;
                appInfo.appName = openAD.adv_name;
                appInfo.appDesc = openAD.describle;
                appInfo.appUrl = openAD.down_url;
                appInfo.fileSizeOfMb = Double.parseDouble(String.valueOf(openAD.size));
                appInfo.iconUrl = openAD.icon_url;
                appInfo.rewardCoin = (int) Double.parseDouble(String.valueOf(openAD.reward_coin));
                appInfo.rewardMoney = (int) Double.parseDouble(String.valueOf(openAD.reward_money));
                appInfo.packname = openAD.packname;
                // Read synchronously on the binding thread; with no stored record the download
                // fields keep AppInfo's defaults and the state switch below decides from that.
                FileDownloadInfo fileDownloadInfo = DbUtils.INSTANCE().findById(FileDownloadInfo.class, appInfo.id);
                if (null != fileDownloadInfo) {
                    appInfo.state = fileDownloadInfo.state;
                    appInfo.downloadedSize = fileDownloadInfo.downloadedSize;
                    appInfo.fileSize = fileDownloadInfo.fileSize;
                    appInfo.filePath = fileDownloadInfo.filePath;
                    appInfo.appPackage = fileDownloadInfo.appPackage;
                }


                // 如果要显示图片
                if (list.get(position).icon_url != null && list.get(position).icon_url != "") {
                    // Nothing is requested when the URL is null; otherwise the image loader fills
                    // the icon using the shared options.
                    ImageLoader.getInstance().displayImage(list.get(position).icon_url, iv_share_down_open_icon, optionsImg);
                }

                // Created anew on each bind and handed to the download service by the start,
                // continue and state-1 paths, so progress reaches the holder and AppInfo of the
                // binding that registered it.
                final DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
                    @Override
                    public void onBeginDownload(int downloadedSize, int totalSize, String filePath) {
                        // Writes a complete record with state 1 so that a later bind, even after
                        // the list is rebuilt, resumes showing this ad as downloading with the
                        // right size and path.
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
                        // Table writes happen on the calling thread, while the progress bar change
                        // is posted to the handler; the boundId check drops it if the holder now
                        // shows another ad.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (boundId != appInfo.id) return;
                                pb_download_task_open_progress.setMax(totalSize);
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
                                pb_download_task_open_progress.setProgress(size);
                            }
                        });
                    }

                    @Override
                    public void onDownloadComplete() {
                        LogUtils.i("onDownloadComplete");
                        // The whole completion step runs on the handler thread, including the
                        // archive read and the table write.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                PackageManager pm = context.getPackageManager();
                                // Reads the package name from the downloaded archive; if the file
                                // cannot be parsed the package is not stored, but the report and
                                // the move to state 3 below still happen.
                                PackageInfo info = pm.getPackageArchiveInfo(appInfo.filePath, PackageManager.GET_ACTIVITIES);
                                if (info != null) {
                                    appInfo.appPackage = info.packageName;
                                    FileDownloadInfo fileDownloadInfo = new FileDownloadInfo();
                                    fileDownloadInfo.id = appInfo.id;
                                    fileDownloadInfo.appPackage = info.packageName;
                                    try {
                                        DbUtils.INSTANCE().update(fileDownloadInfo, "appPackage");
                                    } catch (DbException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Reports with second argument 1, then updateState sets state 3
                                // and rebinds, which shows the install button.
                                HttpAdGetReward httpAdGetReward = new HttpAdGetReward(appInfo.id, 1, task_id, 0, null);
                                httpAdGetReward.execute();
                                updateState(appInfo, 3);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFail() {
                        // Resets the stored state to 0 and writes back the package already known,
                        // so a later bind shows the start button again.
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
                                // The AppInfo state is reset before the boundId check, so the
                                // shared object stays current even when the row now shows another
                                // ad.
                                appInfo.state = 0;
                                if (boundId != appInfo.id) return;
                                btn_item_task_open_start.setVisibility(View.VISIBLE);
                                btn_item_task_open_pause.setVisibility(View.GONE);
                                btn_item_task_open_install.setVisibility(View.GONE);
                                btn_item_task_open_continue.setVisibility(View.GONE);
                                btn_item_task_open_open.setVisibility(View.GONE);
                                pb_download_task_open_progress.setVisibility(View.GONE);
                                btn_item_task_open_finished.setVisibility(View.GONE);
                            }
                        });
                    }
                };


                // First click tries to launch the installed app; if the package is not installed,
                // the click instead swaps in a listener that starts the download on the next
                // click. With a null package name the click does nothing.
                btn_item_task_open_start.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 如果应用已安装，则打开应用，否则下载应用
                        if (appInfo.packname != null){
                            try {
                                // Throws NameNotFoundException when the package is not installed,
                                // which sends control to the catch block below.
                                PackageInfo pi = context.getPackageManager().getPackageInfo(appInfo.packname, 0);
                                Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
                                resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                resolveIntent.setPackage(pi.packageName);
                                PackageManager pManager = context.getPackageManager();
                                List apps = pManager.queryIntentActivities(resolveIntent, 0);
                                // Takes the first launcher activity of the package, or null when
                                // it has none, in which case the click ends without launching or
                                // reporting.
                                ResolveInfo ri = apps.isEmpty() ? null : (ResolveInfo) apps.iterator().next();
                                if (ri != null) {
                                    String className = ri.activityInfo.name;

                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    // A new task flag is required when the context used to start
                                    // the activity is not an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    ComponentName cn = new ComponentName(pi.packageName, className);
                                    intent.setComponent(cn);
                                    context.startActivity(intent);
                                    // 上报数据
                                    if (appInfo.state != 6) {
                                        // State 6 skips everything in this block, so an ad in that
                                        // state is launched but neither marked nor reported.
                                        btn_item_task_open_start.setText("已激活");
                                        updateState(appInfo, 5);
                                        // 遍历是不是所有广告都激活了
                                        boolean isAllActived = true;
                                        // For example, with ads A, B and C where B is being
                                        // launched and A and C have stored state 5, the flag stays
                                        // true; if C had no stored record, or a state other than
                                        // 5, it would turn false.
                                        for (ShareDownLoadInfo.OpenAD openAD : list) {
                                            try {
                                                FileDownloadInfo downloadInfo = DbUtils.INSTANCE().findById( FileDownloadInfo.class, openAD.adv_id);
                                                // 当前广告算已激活：它的状态还在异步写入，已安装直接打开的也还没有下载记录
                                                if (downloadInfo == null && openAD.adv_id != appInfo.id) {
                                                    isAllActived = false;
                                                } else if (downloadInfo.state != 5 && openAD.adv_id != appInfo.id) {
                                                    isAllActived = false;
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                        if (isAllActived) {
                                            // Sent to the caller's handler only when every other
                                            // ad in the list passed the check.
                                            handler.sendEmptyMessage(600);
                                        }
                                        // Reports with second argument 3 and fourth argument 1,
                                        // then returns so nothing else runs for this click.
                                        new HttpAdGetReward(appInfo.id, 3, task_id, 1, null).execute();
                                        return;
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                // The label changes to download and the listener is replaced, so
                                // only the next click on the same bound view starts the download;
                                // a rebind installs the launch-first listener again.
                                ToastUtil.showToast(context,"应用未安装....");
                                btn_item_task_open_start.setText("下载");
                                btn_item_task_open_start.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Starts the download with this bind's listener, switches
                                        // the row to the pause and progress view at once, and
                                        // reports with second argument 0.
                                        FileDownloadService.getInstance().addDownloadTask(appInfo.id, appInfo.appUrl, downloadProgressListener);
                                        btn_item_task_open_start.setVisibility(View.GONE);
                                        btn_item_task_open_pause.setVisibility(View.VISIBLE);
                                        btn_item_task_open_install.setVisibility(View.GONE);
                                        btn_item_task_open_continue.setVisibility(View.GONE);
                                        pb_download_task_open_progress.setVisibility(View.VISIBLE);
                                        btn_item_task_open_open.setVisibility(View.GONE);
                                        btn_item_task_open_finished.setVisibility(View.GONE);

                                        // 上报数据
                                        HttpAdGetReward httpAdGetReward = new HttpAdGetReward(appInfo.id, 0, task_id, 0, null);
                                        httpAdGetReward.execute();
                                    }
                                });
                            }
                        }
                    }
                });
                // Shows continue and keeps the progress bar visible; the state 2 write runs on the
                // thread pool while the service is told to stop right away, so the two may finish
                // in either order.
                btn_item_task_open_pause.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LogUtils.i("btn_item_pause");
                        btn_item_task_open_continue.setVisibility(View.VISIBLE);
                        btn_item_task_open_start.setVisibility(View.GONE);
                        btn_item_task_open_pause.setVisibility(View.GONE);
                        btn_item_task_open_install.setVisibility(View.GONE);
                        btn_item_task_open_open.setVisibility(View.GONE);
                        pb_download_task_open_progress.setVisibility(View.VISIBLE);
                        btn_item_task_open_finished.setVisibility(View.GONE);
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
                            }
                        };
                        AsyncPool.getInstance().addTask(executeTask);
                        FileDownloadService.getInstance().stopTask(appInfo.id);
                    }
                });
                // Resumes by adding the same id and URL again with this bind's listener, and shows
                // pause with progress without waiting for the first callback.
                btn_item_task_open_continue.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        FileDownloadService.getInstance().addDownloadTask(appInfo.id, appInfo.appUrl, downloadProgressListener);
                        btn_item_task_open_start.setVisibility(View.GONE);
                        btn_item_task_open_pause.setVisibility(View.VISIBLE);
                        btn_item_task_open_continue.setVisibility(View.GONE);
                        btn_item_task_open_install.setVisibility(View.GONE);
                        btn_item_task_open_open.setVisibility(View.GONE);
                        pb_download_task_open_progress.setVisibility(View.VISIBLE);
                        btn_item_task_open_finished.setVisibility(View.GONE);
                    }
                });
                btn_item_task_open_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the downloaded file as a package archive so the system installer
                        // handles it; it depends on filePath having come from the stored record or
                        // onBeginDownload.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.fromFile(new File(appInfo.filePath)), "application/vnd.android.package-archive");
                        context.startActivity(intent);
                    }
                });
                // Same launch steps as the start button, but with no download fallback: a missing
                // package only shows a toast.
                btn_item_task_open_open.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (appInfo.packname != null){
                            try {
                                PackageInfo pi = context.getPackageManager().getPackageInfo(appInfo.packname, 0);
                                Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
                                resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                resolveIntent.setPackage(pi.packageName);
                                PackageManager pManager = context.getPackageManager();
                                List apps = pManager.queryIntentActivities(resolveIntent, 0);
                                ResolveInfo ri = apps.isEmpty() ? null : (ResolveInfo) apps.iterator().next();
                                if (ri != null) {
                                    String className = ri.activityInfo.name;

                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    ComponentName cn = new ComponentName(pi.packageName, className);
                                    intent.setComponent(cn);
                                    context.startActivity(intent);
                                    // 上报数据
                                    if (appInfo.state != 6) {
                                        // Unlike the start button, this path does not change the
                                        // button label before updateState rebinds the row.
                                        updateState(appInfo, 5);
                                        // 遍历是不是所有广告都激活了
                                        boolean isAllActived = true;
                                        for (ShareDownLoadInfo.OpenAD openAD : list) {
                                            try {
                                                FileDownloadInfo downloadInfo = DbUtils.INSTANCE().findById(FileDownloadInfo.class, openAD.adv_id);
                                                // Here a missing record makes the check fail even
                                                // for the ad being launched; the current ad is
                                                // excused only when its record exists with another
                                                // state.
                                                if (downloadInfo == null) {
                                                    isAllActived = false;
                                                } else if (downloadInfo.state != 5 && openAD.adv_id != appInfo.id) {
                                                    isAllActived = false;
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                        if (isAllActived) {
                                            handler.sendEmptyMessage(600);
                                        }
                                        new HttpAdGetReward(appInfo.id, 3, task_id, 1, null).execute();
                                        return;
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                ToastUtil.showToast(context,"应用未安装....");
                            }
                        }
                    }
                });

                // Sets visibilities for every control in each known state because the view may
                // have been bound to an ad in a different state before.
                switch (appInfo.state) {
                    case 1:
                        btn_item_task_open_start.setVisibility(View.GONE);
                        btn_item_task_open_pause.setVisibility(View.VISIBLE);
                        btn_item_task_open_continue.setVisibility(View.GONE);
                        btn_item_task_open_install.setVisibility(View.GONE);
                        pb_download_task_open_progress.setVisibility(View.VISIBLE);
                        btn_item_task_open_open.setVisibility(View.GONE);
                        pb_download_task_open_progress.setMax(appInfo.fileSize);
                        pb_download_task_open_progress.setProgress(appInfo.downloadedSize);
                        btn_item_task_open_finished.setVisibility(View.GONE);

                        // A row bound while in state 1 registers this bind's listener with the
                        // download service, so progress continues to reach the newly bound views.
                        FileDownloadService.getInstance().addDownloadTask(appInfo.id, appInfo.appUrl, downloadProgressListener);
                        LogUtils.i("case STATE_DOWNLOADING addDownloadTask" + appInfo.appName);
                        break;
                    // Paused: shows continue and the last saved progress without contacting the
                    // download service.
                    case 2:

                        btn_item_task_open_start.setVisibility(View.GONE);
                        btn_item_task_open_continue.setVisibility(View.VISIBLE);
                        btn_item_task_open_pause.setVisibility(View.GONE);
                        btn_item_task_open_install.setVisibility(View.GONE);
                        pb_download_task_open_progress.setVisibility(View.VISIBLE);
                        btn_item_task_open_open.setVisibility(View.GONE);
                        btn_item_task_open_finished.setVisibility(View.GONE);
                        pb_download_task_open_progress.setMax(appInfo.fileSize);
                        pb_download_task_open_progress.setProgress(appInfo.downloadedSize);
                        break;
                    case 0:
                        btn_item_task_open_start.setVisibility(View.VISIBLE);
                        btn_item_task_open_pause.setVisibility(View.GONE);
                        btn_item_task_open_install.setVisibility(View.GONE);
                        btn_item_task_open_continue.setVisibility(View.GONE);
                        pb_download_task_open_progress.setVisibility(View.GONE);
                        btn_item_task_open_open.setVisibility(View.GONE);
                        btn_item_task_open_finished.setVisibility(View.GONE);
                        break;
                    // Downloaded: only the install button is shown.
                    case 3:
                        btn_item_task_open_start.setVisibility(View.GONE);
                        btn_item_task_open_pause.setVisibility(View.GONE);
                        btn_item_task_open_install.setVisibility(View.VISIBLE);
                        btn_item_task_open_continue.setVisibility(View.GONE);
                        pb_download_task_open_progress.setVisibility(View.GONE);
                        btn_item_task_open_open.setVisibility(View.GONE);
                        btn_item_task_open_finished.setVisibility(View.GONE);
                        break;
                    case 4:
                        btn_item_task_open_start.setVisibility(View.GONE);
                        btn_item_task_open_pause.setVisibility(View.GONE);
                        btn_item_task_open_install.setVisibility(View.GONE);
                        btn_item_task_open_continue.setVisibility(View.GONE);
                        pb_download_task_open_progress.setVisibility(View.GONE);
                        btn_item_task_open_open.setVisibility(View.VISIBLE);
                        btn_item_task_open_finished.setVisibility(View.GONE);
                        break;
                    case 5:           // 隐藏进度条
                        btn_item_task_open_start.setVisibility(View.GONE);
                        btn_item_task_open_pause.setVisibility(View.GONE);
                        btn_item_task_open_install.setVisibility(View.GONE);
                        btn_item_task_open_continue.setVisibility(View.GONE);
                        btn_item_task_open_open.setVisibility(View.GONE);
                        pb_download_task_open_progress.setVisibility(View.GONE);
                        btn_item_task_open_finished.setVisibility(View.VISIBLE);
                        break;
                    // Any other state, such as 6, leaves every visibility as the previous bind of
                    // this view set it.
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The list is kept as passed, so changes the caller makes to it appear after the next
     * notifyDataSetChanged.
     */
    public DownOpenTaskAdapter(Context context, List<ShareDownLoadInfo.OpenAD> list, int task_id, Handler handler) {
        this.task_id = task_id;
        this.context = context;
        this.list = list;
        this.handler = handler;
    }

    /**
     * Inflates a row and its Holder only when there is no view to recycle; otherwise reuses the
     * tagged Holder, and in both cases rebinds it fully for the position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            // Inflated without a parent, so the layout's root parameters are not applied by the
            // parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_open_layout, null);
            holder.findView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.setView(position);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }


    /**
     * Sets the in-memory state at once so clicks in the meantime see it, then persists the state
     * on the thread pool and posts notifyDataSetChanged so every row rebinds from the table.
     */
    public void updateState(final AppsManagerAdapter.AppInfo appInfo, final int state) {
        appInfo.state = state;
        ExecuteTask executeTask = new ExecuteTask() {
            @Override
            public Object onDo() {
                FileDownloadInfo fileDownloadInfo = new FileDownloadInfo();
                fileDownloadInfo.id = appInfo.id;
                fileDownloadInfo.state = state;
                try {
                    // 已安装直接打开的应用没有下载记录，先存一条，否则状态写不进去
                    if (DbUtils.INSTANCE().findById(FileDownloadInfo.class, appInfo.id) == null) {
                        DbUtils.INSTANCE().save(fileDownloadInfo);
                    }
                    // Only the state column is written, so the size, path and package already
                    // stored are kept.
                    DbUtils.INSTANCE().update(fileDownloadInfo, "state");
                    // The refresh is posted only after the write has succeeded; a DbException
                    // skips it and the row keeps its current views.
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
            }
        };
        AsyncPool.getInstance().addTask(executeTask);
    }

    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    /**
     * Fades an image in for 500 ms the first time a URI loads successfully, then remembers the URI
     * so later loads of it show without animation.
     */
    static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Static and synchronized, so every instance shares one record of shown URIs and loader
         * callbacks may add to it from any thread; the list only grows.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // A failed load passes a null bitmap, which neither animates nor records the URI,
                // so a later successful load still fades in.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
