/*
 * Lists the share-download tasks the user has received. Every stored MsgDetail of the push-task
 * type is parsed into a ShareDownLoadInfo, and its progress is read from the TaskInfo row with the
 * same task id. onStart reloads the list each time the dialog is shown, and loadTasks runs again
 * after a reward is claimed so that row reads 已领取. Rows with fewer than three steps done send the
 * user to ActivityFinishTasksToGetReward; rows with all three steps done and no reward yet offer a
 * claim button.
 */
package com.garralin.ddzim.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.activity.ActivityFinishTasksToGetReward;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.bean.ShareDownLoadInfo;
import com.garralin.ddzim.bean.TaskInfo;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpPraiseGetReward;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的任务：收到的分享下载任务（推送 6704 存成的 type 12 消息），每个任务的进度取自 TaskInfo
 * （分享、下载、打开三步）。未完成的可去完成，三步都完成的可领取奖励。
 * 有完成未领取的任务时发 BROADCAST_TASK_FINISHED，首页任务一栏提示领取奖励。
 */
public class DialogMyGameTask extends Dialog {
	private Context context;
	private ListView gametask_list;
	/**
	 * Only loadTasks fills this list, and the adapter reads it directly.
	 */
	private List<ShareDownLoadInfo> tasks = new ArrayList<ShareDownLoadInfo>();
	private TaskAdapter adapter = new TaskAdapter();

	public DialogMyGameTask(Context context) {
		super(context, R.style.dialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_my_game_task);
		gametask_list = (ListView) findViewById(R.id.gametask_list);
		gametask_list.setAdapter(adapter);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reloading on each show picks up progress saved since the dialog was last open.
		loadTasks();
	}

	private void loadTasks() {
		// The list is cleared first so a reload never repeats rows. If the database read throws,
		// the list keeps the tasks parsed before the error.
		tasks.clear();
		boolean finished = false;
		try {
			List<MsgDetail> msgs = DbUtils.INSTANCE().findAll(MsgDetail.class);
			if (msgs != null) {
				Gson gson = new Gson();
				for (MsgDetail msg : msgs) {
					// Only messages of the push-task type become tasks; every other message type
					// is skipped.
					if (msg.msgType == MsgDetail.LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_FINISH_TASK_TO_GET_REWARD) {
						ShareDownLoadInfo info = gson.fromJson(msg.msgData, ShareDownLoadInfo.class);
						tasks.add(info);
						TaskInfo taskInfo = getTaskInfo(info.task_id);
						// OR-ing keeps the flag set once any task is complete and unclaimed. For
						// example, one task at 3/3 unclaimed and another at 1/3 still give true.
						finished |= stepsDone(taskInfo) == 3 && taskInfo.isGetReward == 0;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();
		if (finished) {
			// Sent only when at least one task can be claimed.
			context.sendBroadcast(new Intent("BROADCAST_TASK_FINISHED"));
		}
	}

	private TaskInfo getTaskInfo(int task_id) {
		try {
			// A missing row and a database error both fall through to a new TaskInfo with that
			// class's own defaults.
			TaskInfo taskInfo = DbUtils.INSTANCE().findById(TaskInfo.class, task_id);
			if (taskInfo != null) {
				return taskInfo;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new TaskInfo();
	}

	private int stepsDone(TaskInfo taskInfo) {
		// Adds the three step flags (share, download, open); the dialog treats a sum of 3 as every
		// step done.
		return taskInfo.isShareFinished + taskInfo.isDownLoadFinished + taskInfo.isOpenFinished;
	}

	/**
	 * 领取任务奖励，与任务界面的领取相同
	 */
	private void getReward(final int task_id) {
		HttpCallback callback = new HttpCallback() {
			@Override
			public void OnHttpComplete(String response) {
				try {
					JSONObject result = new JSONObject(response);
					// On ret 0 the toast shows data.reward_dou as the reward. Any other ret shows
					// the server's desc.
					if (result.getInt("ret") == 0) {
						ToastUtil.showToast(context, "恭喜你获得奖励"
								+ result.getJSONObject("data").getInt("reward_dou") + "逗币");
						TaskInfo info = new TaskInfo();
						info.id = task_id;
						info.isGetReward = 1;
						// Only the isGetReward column is named for this task id, so the step flags
						// already stored for it are not written.
						DbUtils.INSTANCE().update(info, "isGetReward");
						// The user info is refreshed and the list reloaded, which turns the row to
						// 已领取 and hides its claim button.
						XHCApplication.getInstance().updateUserInfo(true);
						loadTasks();
					} else {
						ToastUtil.showToast(context, "领取失败!" + result.optString("desc"));
					}
				} catch (Exception e) {
					// A parse failure of any kind, including an empty or non-JSON response, is
					// shown as a network error.
					ToastUtil.showToast(context, "网络错误");
				}
			}
		};
		new HttpPraiseGetReward(callback, 0, task_id, 1).execute();
	}

	private class TaskAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return tasks.size();
		}

		@Override
		public Object getItem(int position) {
			return tasks.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Rows are recycled, so every text, visibility and listener below is set again on
				// each call and a reused row never keeps an old task.
				convertView = LayoutInflater.from(context).inflate(R.layout.item_gametask, null);
			}
			final ShareDownLoadInfo info = tasks.get(position);
			// Progress is read from the database for every row drawn, so it follows the latest
			// TaskInfo even between reloads.
			TaskInfo taskInfo = getTaskInfo(info.task_id);
			int done = stepsDone(taskInfo);
			TextView item_gametask_state = (TextView) convertView.findViewById(R.id.item_gametask_state);
			TextView item_gametask_progress_text = (TextView) convertView.findViewById(R.id.item_gametask_progress_text);
			TextView item_gametask_give_money = (TextView) convertView.findViewById(R.id.item_gametask_give_money);
			Button game_task_get = (Button) convertView.findViewById(R.id.game_task_get);
			Button btn_go_to_finish_task = (Button) convertView.findViewById(R.id.btn_go_to_finish_task);

			item_gametask_progress_text.setText("已完成 " + done + "/3");
			item_gametask_give_money.setText(info.reward_content);
			// Claimed comes before complete: a row at 3/3 with isGetReward 1 reads 已领取 and hides
			// both buttons.
			if (taskInfo.isGetReward == 1) {
				item_gametask_state.setText("已领取");
			} else if (done == 3) {
				item_gametask_state.setText("已完成");
			} else {
				item_gametask_state.setText("未完成");
			}
			game_task_get.setVisibility(done == 3 && taskInfo.isGetReward == 0 ? View.VISIBLE : View.GONE);
			btn_go_to_finish_task.setVisibility(done < 3 ? View.VISIBLE : View.GONE);
			game_task_get.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getReward(info.task_id);
				}
			});
			btn_go_to_finish_task.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, ActivityFinishTasksToGetReward.class);
					// The task is handed over as an Intent extra, which the finish-task screen
					// reads under this key.
					intent.putExtra("sharedownloadinfo", info);
					context.startActivity(intent);
					// Closing the dialog here means the next time it is shown, onStart reloads it
					// with fresh progress.
					dismiss();
				}
			});
			return convertView;
		}
	}
}
