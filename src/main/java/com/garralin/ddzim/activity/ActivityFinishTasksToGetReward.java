/*
 * Runs a task screen where the user shares a link, downloads and opens advertised apps, then
 * claims a reward. initData fills the two ad lists and texts from the Intent's ShareDownLoadInfo,
 * and onStart loads or creates the TaskInfo row for the task and shows its flags. Progress arrives
 * from the share activity result, from handler messages 327 and 600 (the handler is passed to both
 * list adapters), and from the package-install broadcast. Each of these writes one flag column of
 * TaskInfo. The reward button asks the server for the reward and, on success, stores isGetReward.
 */
package com.garralin.ddzim.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garralin.ddzim.R;
import com.garralin.ddzim.adapter.DownLoadAdAdapter;
import com.garralin.ddzim.adapter.DownOpenTaskAdapter;
import com.garralin.ddzim.bean.FileDownloadInfo;
import com.garralin.ddzim.bean.ShareDownLoadInfo;
import com.garralin.ddzim.bean.ShareDownLoadInfo.DownLoadAD;
import com.garralin.ddzim.bean.ShareDownLoadInfo.OpenAD;
import com.garralin.ddzim.bean.TaskInfo;
import com.garralin.ddzim.db.exception.DbException;
import com.garralin.ddzim.db.sqlite.Selector;
import com.garralin.ddzim.http.HttpAdGetReward;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpPraiseGetReward;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.ddzim.util.threadpool.AsyncPool;
import com.garralin.ddzim.util.threadpool.ExecuteTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 完成分享、下载、打开任务后领取奖励
 */
@SuppressLint("CutPasteId")
public class ActivityFinishTasksToGetReward extends Activity {
	private TextView titleBar, tv_task_share_state, tv_task_download_state, tv_task_open_state,
			tv_task_complete_reward,tv_down_desc;
	private Button btn_get_reward;
	private ListView lv_task_download, lv_task_open;
	private String share_url, reward_content, share_content, share_icon,down_content;
	/**
	 * Read in onActivityResult to decide whether a share counted; this class only reads it, so it
	 * must be set elsewhere before the share screen returns.
	 */
	public static boolean shareSuccess;
	private int task_id;
	/**
	 * Keeps the install receiver from being registered more than once; onDestroy unregisters it
	 * unconditionally.
	 */
	private boolean isRegisterTcpBroadcast;
	private RelativeLayout rl_share_reward, rl_share_down_down, rl_share_down_open;
	private Context context;
	/**
	 * Copies of TaskInfo's 0/1 flags, loaded in onStart; they keep their defaults of 0 when no row
	 * exists for the task yet.
	 */
	private int curIsInited, curIsShareFinished, curIsDownLoadFinished, curIsOpenFinished,
			curIsGetReward;

	// 设置ImageLoader显示的图片选项
	private DisplayImageOptions optionsImg = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.user_default_header)
			.showImageForEmptyUri(R.drawable.user_default_header)
			.showImageOnFail(R.drawable.img_error_small).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true).build();
	/**
	 * Filled in initData and handed to the adapters in setView, so later state changes reach the
	 * lists through notifyDataSetChanged.
	 */
	private List<DownLoadAD> downloadList = new ArrayList<DownLoadAD>();
	private List<OpenAD> openList = new ArrayList<OpenAD>();
	private DownLoadAdAdapter adAdapter;
	private DownOpenTaskAdapter openTaskAdapter;

	@Override
	protected void onStart() {
		super.onStart();
		try {
			// task_id is already set here because onCreate, and so initData, runs before the first
			// onStart.
			TaskInfo taskInfo = DbUtils.INSTANCE().findById(TaskInfo.class,
					task_id);
			if (taskInfo != null) {
				curIsDownLoadFinished = taskInfo.isDownLoadFinished;
				curIsGetReward =taskInfo.isGetReward;
				curIsOpenFinished =taskInfo.isOpenFinished;
				curIsShareFinished=taskInfo.isShareFinished;
				curIsInited=taskInfo.isInit;
				System.out.println("taskInfo.isInit"+taskInfo.isInit);
			} else {
				// First visit: stores a row with every flag at 0, so later single-column updates
				// have a row to change.
				TaskInfo newTaskInfo = new TaskInfo();
				newTaskInfo.id=task_id;
				newTaskInfo.isDownLoadFinished=0;
				newTaskInfo.isGetReward=0;
				newTaskInfo.isOpenFinished=0;
				newTaskInfo.isShareFinished=0;
				newTaskInfo.isInit=0;
				DbUtils.INSTANCE().saveOrUpdate(newTaskInfo);
			}
			// Posted to the main-thread handler, so it runs after onStart returns; the adapters it
			// refreshes were created in setView during onCreate.
			handler.post(new Runnable() {
				@Override
				public void run() {
					// One-time reset per task, guarded by isInit, which is set to 1 at the end of
					// the block.
					if (curIsInited == 0) {
						for (OpenAD ad : openList) {
							// Failures for one ad are caught and printed so the remaining ads are
							// still processed.
							try {
								FileDownloadInfo tempInfo = DbUtils.INSTANCE()
										.findById(FileDownloadInfo.class, ad.adv_id);
								// Open ads in state 5 or higher drop back to 4; for example, state
								// 6 becomes 4, while state 2 is left as it is.
								if(tempInfo.state>=5){
									tempInfo.state=4;
								}
								openTaskAdapter.notifyDataSetChanged();
								DbUtils.INSTANCE().saveOrUpdate(tempInfo);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
						for (DownLoadAD ad : downloadList) {
							try {
								FileDownloadInfo tempInfo = DbUtils.INSTANCE()
										.findById(FileDownloadInfo.class, ad.adv_id);
								// Download ads in state 3 or higher are capped at 3; for example,
								// 4 becomes 3.
								if(tempInfo.state>=3){
									tempInfo.state=3;
								}
								adAdapter.notifyDataSetChanged();
								DbUtils.INSTANCE().saveOrUpdate(tempInfo);
							} catch (Exception e) {
								e.printStackTrace();
							}
							
						}
						// Only id and isInit are set, and only the "isInit" column is named, so
						// the other flags in the row stay as stored.
						TaskInfo taskInfo = new TaskInfo();
						taskInfo.id = task_id;
						taskInfo.isInit = 1;
						try {
							DbUtils.INSTANCE().update(taskInfo, "isInit");
						} catch (DbException e) {
							e.printStackTrace();
						}
					}
				}
			});
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Download, open and reward states are shown as finished only when the share step is also
		// finished.
		if (curIsShareFinished == 1) {
			tv_task_share_state.setText("完成");
			tv_task_share_state.setTextColor(getResources().getColor(
					R.color.task_finished));
			if (curIsDownLoadFinished == 1) {
				tv_task_download_state.setText("完成");
				tv_task_download_state.setTextColor(getResources().getColor(
						R.color.task_finished));
			}
			if (curIsOpenFinished == 1) {
				tv_task_open_state.setText("完成");
				tv_task_open_state.setTextColor(getResources().getColor(
						R.color.task_finished));
			}
			if(curIsGetReward==1){
				btn_get_reward.setText("已领取");
				btn_get_reward.setClickable(false);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_complete_tasks_to_get_reward_layout);
		context = this;
		registerTcpInitedReceiver();
		// Views are looked up before initData, which hides sections, and setView runs last because
		// it needs the data from initData.
		initView();
		// 初始化数据
		initData();
		setView();
	}

	private void registerTcpInitedReceiver() {
		if (!isRegisterTcpBroadcast) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);// 安装广播
			// Install broadcasts carry a package: URI, so without this scheme the filter would not
			// match them.
			intentFilter.addDataScheme("package");
			registerReceiver(broadcastReceiver, intentFilter);
			isRegisterTcpBroadcast = true;
		}
	}

	/**
	 * 初始化数据，从Intent中获取任务数据
	 */
	private void initData() {
		// 获取extras中的(Serializable)Bundle信息
		ShareDownLoadInfo downLoadInfo = (ShareDownLoadInfo) getIntent()
				.getExtras().getSerializable("sharedownloadinfo");
		task_id = downLoadInfo.task_id;
		// A section whose ad list is null is hidden; the open list is handled the same way whether
		// or not download ads exist.
		if(downLoadInfo.down_adv != null){
			downloadList.addAll(downLoadInfo.down_adv);
			if(downLoadInfo.open_adv != null){
				openList.addAll(downLoadInfo.open_adv);
			}else{
				rl_share_down_open.setVisibility(View.GONE);
			}
		}else{
			rl_share_down_down.setVisibility(View.GONE);
			if(downLoadInfo.open_adv != null){
				openList.addAll(downLoadInfo.open_adv);
			}else{
				rl_share_down_open.setVisibility(View.GONE);
			}
		}
		System.out.println("000000..."+downLoadInfo.task_id);
		reward_content = downLoadInfo.reward_content;
		share_url = downLoadInfo.share_url;
		share_icon = downLoadInfo.share_icon;
		down_content=downLoadInfo.down_content;
		share_content = downLoadInfo.share_content;
	}

	/**
	 * 初始化 view
	 */
	private void initView() {
		titleBar = (TextView) findViewById(R.id.xhc_id_title);
		tv_task_share_state = (TextView) findViewById(R.id.tv_task_share_state);
		tv_task_download_state = (TextView) findViewById(R.id.tv_task_download_state);
		lv_task_download = (ListView) findViewById(R.id.lv_task_download);
		tv_task_open_state = (TextView) findViewById(R.id.tv_task_open_state);
		lv_task_open = (ListView) findViewById(R.id.lv_task_open);
		tv_task_complete_reward = (TextView) findViewById(R.id.tv_task_complete_reward);
		btn_get_reward = (Button) findViewById(R.id.btn_get_reward);
		rl_share_reward = (RelativeLayout) findViewById(R.id.rl_share_reward);
		rl_share_down_down = (RelativeLayout) findViewById(R.id.rl_share_down_down);
		rl_share_down_open = (RelativeLayout) findViewById(R.id.rl_share_down_open);
		tv_down_desc=(TextView) findViewById(R.id.tv_down_desc);
	}

	/**
	 * 设置值
	 */
	private void setView() {
		titleBar.setText("兑换奖品");
		tv_task_complete_reward.setText(reward_content + "");
		tv_down_desc.setText(down_content+"");
		// Both adapters get the handler and task_id; the handler turns their messages 327 and 600
		// into finished states.
		adAdapter = new DownLoadAdAdapter(context, downloadList, handler,task_id);
		lv_task_download.setAdapter(adAdapter);
		
		openTaskAdapter = new DownOpenTaskAdapter(context, openList,task_id,handler);
		lv_task_open.setAdapter(openTaskAdapter);
		titleBar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rl_share_reward.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActivityFinishTasksToGetReward.this,
						ActivityShareSelect.class);
				intent.putExtra("share_url", share_url);
				intent.putExtra("share_content", share_content);
				intent.putExtra("share_icon", share_icon);
				intent.putExtra("task_share", true);
				// Request code 101 is not checked on return; onActivityResult looks only at the
				// result code.
				startActivityForResult(intent, 101);
			}
		});
		btn_get_reward.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				/*
				 * 领取奖品
				 */
				HttpCallback callback = new HttpCallback() {
					@Override
					public void OnHttpComplete(String response) {
						try {
							JSONObject resultObject = new JSONObject(response);
							int ret = resultObject.getInt("ret");
							// 0 means success; 381, 382 and 383 mean the share, download or open
							// step is unfinished; any other value is a generic failure.
							switch (ret) {
							case 0:
								Gson gson = new Gson();
								// GetRewardInfo mirrors the response JSON; only data.reward_dou is
								// shown.
								GetRewardInfo rewardInfo = gson
										.fromJson(response,GetRewardInfo.class);
								ToastUtil.showToast(context, "恭喜你获得奖励"
										+ rewardInfo.data.reward_dou + "逗币");
	                             btn_get_reward.setText("已领取");
	                             btn_get_reward.setClickable(false);
	                             // Partial update of the isGetReward column only, so the button
	                             // stays disabled on the next onStart.
	                             TaskInfo info=new TaskInfo();
	     						 info.id=task_id;
	     						 info.isGetReward=1;
	     						 DbUtils.INSTANCE().update(info, "isGetReward");
								break;
							case 381:
								ToastUtil.showToast(context, "领取失败，分享任务未完成！");
								break;
							case 382:
								ToastUtil.showToast(context, "领取失败，下载任务未完成！");
								break;
							case 383:
								ToastUtil.showToast(context, "领取失败，打开任务未完成！");
								break;
							default:
								ToastUtil.showToast(context, "领取失败!");
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};
				// The request uses the task_id read from the Intent; parse errors in the callback
				// are caught and printed, with no toast.
				HttpPraiseGetReward httpPraiseGetReward = new HttpPraiseGetReward(
						callback, 0, task_id, 1);
				httpPraiseGetReward.execute();
			}
		});
	}

	/**
	 * 处理分享结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 100 only says the share screen finished; the static shareSuccess flag
		// decides whether the share counted.
		if (resultCode == 100) {
			System.out.println("shareSuccess" + shareSuccess);
			if (shareSuccess) {
				// Disables the share row so a finished share cannot be started again.
				rl_share_reward.setClickable(false);
				tv_task_share_state.setText("完成");
				tv_task_share_state.setTextColor(getResources().getColor(
						R.color.task_finished));
				TaskInfo taskInfo = new TaskInfo();
				taskInfo.id = task_id;
				taskInfo.isShareFinished = 1;
				try {
					DbUtils.INSTANCE().update(taskInfo, "isShareFinished");
				} catch (DbException e) {
					e.printStackTrace();
				}
				// Reports the finished share to the server, with 1 in the second argument; no
				// callback is attached.
				HttpAdGetReward adGetReward = new HttpAdGetReward(0, 1,
						task_id, 0,null);
				adGetReward.execute();
			}
		}
	}

	/**
	 * Runs the single-column update on AsyncPool instead of the calling thread; a DbException is
	 * printed and the task returns null.
	 */
	public void updateTaskInfo(final TaskInfo taskInfo, final String name) {
		ExecuteTask executeTask = new ExecuteTask() {
			@Override
			public Object onDo() {
				try {
					DbUtils.INSTANCE().update(taskInfo, name);
				} catch (DbException e) {
					e.printStackTrace();
				}
				return null;
			}
		};
		AsyncPool.getInstance().addTask(executeTask);
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 327 marks the download step finished and 600 marks the open step finished; other
			// message codes are ignored.
			if (msg.what == 327) {
				tv_task_download_state.setText("完成");
				tv_task_download_state.setTextColor(getResources().getColor(
						R.color.task_finished));
				TaskInfo taskInfo = new TaskInfo();
				taskInfo.id = task_id;
				taskInfo.isDownLoadFinished = 1;
				try {
					// Writes only isDownLoadFinished, leaving share, open and reward flags
					// untouched.
					DbUtils.INSTANCE().update(taskInfo, "isDownLoadFinished");
				} catch (DbException e) {
					e.printStackTrace();
				}
			} else if (msg.what == 600) {
				tv_task_open_state.setText("完成");
				tv_task_open_state.setTextColor(getResources().getColor(
						R.color.task_finished));
				TaskInfo taskInfo = new TaskInfo();
				taskInfo.id = task_id;
				taskInfo.isOpenFinished = 1;
				try {
					DbUtils.INSTANCE().update(taskInfo, "isOpenFinished");
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
	};

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
				// For a data URI such as package:com.example.app, the scheme-specific part is
				// com.example.app, which is matched against appPackage.
				String packageName = intent.getData().getSchemeSpecificPart();
				try {
					FileDownloadInfo downloadInfo = DbUtils.INSTANCE()
							.findFirst(
									Selector.from(FileDownloadInfo.class)
											.where("appPackage", "=",
													packageName));
					// Installs of apps that are not in the download table are ignored.
					if (downloadInfo != null) {
						// State 4 marks the ad app as installed; the server is told with 2 in the
						// second argument, the row is saved and both lists are redrawn.
						downloadInfo.state = 4;
						HttpAdGetReward reward = new HttpAdGetReward(
								downloadInfo.id,
								  2,task_id,
								0, null);
						reward.execute();
						DbUtils.INSTANCE().saveOrUpdate(downloadInfo);
						openTaskAdapter.notifyDataSetChanged();
						adAdapter.notifyDataSetChanged();
					}
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with registerTcpInitedReceiver, which registers the receiver in onCreate.
		unregisterReceiver(broadcastReceiver);
	}

	/**
	 * Gson target for the reward response: ret is the result code, and data holds the reward
	 * amounts.
	 */
	public static class GetRewardInfo {
		public String desc;
		public int ret;
		public DataDetail data;

		public static class DataDetail {
			public int reward_dou;
			public int reward_money;
		}
	}
}
