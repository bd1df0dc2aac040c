/*
 * Lets the user report or block another user, whose id arrives in the "uid" intent extra. The
 * screen switches among a combined report-and-block layout, a report layout and a block layout.
 * Each click handler parses the tapped view's tag as an integer to pick the action. A report sends
 * the chosen reason text and its one-based id under the action "ReportPlayer", and blocking sends
 * "PullToBlackList". Each request parses the server's JSON reply with Gson and shows a toast for
 * the outcome.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.http.HttpClientBase;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 举报
 *
 */
public class ReportActivity extends Activity {

	/**
	 * Fixed report reasons; a reason's position plus one is the reason_id sent to the server.
	 */
	private ArrayList<String> reportList = new ArrayList<String>();
	private int uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initReportList();
		// Defaults to 0 when the extra is absent, and both requests would then send 0 as the
		// target id.
		uid = getIntent().getIntExtra("uid", 0);

		// showViewId 2 opens the report list directly; 1, a missing extra (0) or any other value
		// opens the combined report-and-block layout.
		showViewById(getIntent().getIntExtra("showViewId", 0));
	}

	private void initReportList() {
		// Replacing a non-empty list keeps a repeated call from appending the five reasons a
		// second time.
		if (!reportList.isEmpty()) {
			reportList = new ArrayList<String>();
		}
		reportList.add("骚扰信息");
		reportList.add("个人资料不当");
		reportList.add("盗用他人广告");
		reportList.add("色情相关");
		reportList.add("垃圾广告");

	}

	private void showViewById(int viewid) {
		switch (viewid) {
		case 1:
			setContentView(R.layout.activity_report_shield);
			break;
		case 2:
			setContentView(R.layout.activity_report);
			break;
		default:
			setContentView(R.layout.activity_report_shield);
			break;
		}
	}

	// 举报类型选择
	public void report_listener(View view) {
		// The tag must be a numeric string. Tag 1 goes back, and tags from 2 up map to reason
		// indexes from 0, so tag "3" gives index 1.
		int tag = Integer.valueOf((String) view.getTag());
		switch (tag) {
		case 1:
			onBackPressed();
			break;

		default:
			report_content(tag - 2);
			break;
		}
	}

	public void report_content(final int index) {

		// Tags outside the reason range are ignored and send no request.
		if (index < 0 || index >= reportList.size()) {
			return;
		}
		Toast.makeText(this, "正在发送举报请求...", Toast.LENGTH_SHORT).show();
		HttpClientBase httpBaseProtocol = new HttpClientBase() {

			@Override
			protected void onPostExecute(String result) {

				// The do-while(false) lets the parse-failure branch break out past the generic
				// failure toast, so only one message shows.
				do {
					if (!result.equals("")) {
						Gson gson = new Gson();
						Type type = new TypeToken<HttpRetultBase<String>>() {
						}.getType();
						HttpRetultBase<String> httpRetultBase;
						try {
							httpRetultBase = gson.fromJson(result, type);
						} catch (Exception e) {
							ToastUtil.showToast(ReportActivity.this, "举报失败, 请检查您的网络设置...");
							break;
						}

						// ret 0 means success; an empty reply or any other ret falls through to
						// the failure toast.
						if (httpRetultBase.ret == 0) {
							Toast.makeText(ReportActivity.this, "举报成功！！！", Toast.LENGTH_SHORT).show();
							ReportActivity.this.finish();
							return;
						}
					}
					Toast.makeText(ReportActivity.this, "举报发送失败！！！", Toast.LENGTH_SHORT).show();
				} while (false);

			}

			@Override
			protected String getParamJson() {
				Gson gson = new Gson();
				Map<String, String> map = new HashMap<String, String>();

				// Example: index 1 sends content "个人资料不当" with reason_id "2".
				map.put("uid_report_who", String.valueOf(uid));
				map.put("content", reportList.get(index));
				map.put("reason_id", String.valueOf(index + 1));

				return gson.toJson(map);
			}

			@Override
			protected String getAction() {
				return "ReportPlayer";
			}

		};
		httpBaseProtocol.execute();

	}


	/**
	 * Tag 1 goes back, 2 swaps to the block layout and 3 to the report layout; the activity stays
	 * open and only its content view changes.
	 */
	public void report_and_shield_listener(View view) {
		int tag = Integer.valueOf((String) view.getTag());
		switch (tag) {
		case 1:
			onBackPressed();
			break;
		case 2:
			setContentView(R.layout.activity_shield);
			break;
		case 3:
			setContentView(R.layout.activity_report);
			break;
		default:
			break;
		}

	}

	// 屏蔽
	public void shield_listener(View view) {
		// Tag 1 goes back, tag 2 starts the block request, and other tags do nothing.
		int tag = Integer.valueOf((String) view.getTag());
		switch (tag) {
		case 1:
			onBackPressed();
			break;
		case 2:
			Toast.makeText(ReportActivity.this, "正在发送申请！", Toast.LENGTH_SHORT).show();
			setBlack();
			break;
		default:
			break;
		}
	}

	// 拉入黑名单
	public void setBlack() {

		HttpClientBase httpBaseProtocol = new HttpClientBase() {

			@Override
			protected void onPostExecute(String result) {

				do {

					if (!result.equals("")) {
						Gson gson = new Gson();
						Type type = new TypeToken<HttpRetultBase<Blackcall>>() {
						}.getType();
						HttpRetultBase<Blackcall> httpRetultBase;
						try {
							httpRetultBase = gson.fromJson(result, type);
						} catch (Exception e) {
							ToastUtil.showToast(ReportActivity.this, "请检查您的网络");
							break;
						}

						// Blocking counts as done only when ret is 0 and the returned
						// set_black_uid matches the uid this screen was opened for; anything else
						// shows the failure toast.
						if (httpRetultBase.ret == 0) {
							if (httpRetultBase.data != null) {
								Blackcall blackcall = httpRetultBase.data;
								if (blackcall != null) {
									if (blackcall.set_black_uid == uid) {
										Toast.makeText(ReportActivity.this, "加入黑名单成功！", Toast.LENGTH_LONG).show();
										onBackPressed();
										// Asks the application object to update or initialise its
										// block list, only after the server has confirmed the
										// block.
										XHCApplication.getInstance().updateOrInitShiledList();
										return;
									}
								}
							}

						}
					}
					Toast.makeText(ReportActivity.this, "加入黑名单失败！！！", Toast.LENGTH_SHORT).show();

				} while (false);

			}

			@Override
			protected String getParamJson() {
				Gson gson = new Gson();
				Map<String, String> map = new HashMap<String, String>();

				map.put("black_uid", String.valueOf(uid));

				return gson.toJson(map);
			}

			@Override
			protected String getAction() {
				return "PullToBlackList";
			}

		};
		httpBaseProtocol.execute();

	}

	/**
	 * Shape of the data object in the block reply; Gson fills these public fields by matching JSON
	 * keys to their names.
	 */
	public class Blackcall {

		public int my_uid;
		public int set_black_uid;
		public int black_create_time;
	}
}
