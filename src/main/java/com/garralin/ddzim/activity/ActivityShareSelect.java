/*
 * Shows a four-cell grid of share targets. A tap prepares the share through WxShareUtil or
 * QQShareUtil, then closes the screen with result code 100. onCreate reads the intent extras into
 * task_share and shareInfo, builds the grid rows with addItem, and sends the tapped position to
 * share, which picks the helper. Each helper call chooses the task data (shareInfo) or the normal
 * data by task_share, so the extras are read before any tap can happen.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.ShareInfo;
import com.garralin.ddzim.util.QQShareUtil;
import com.garralin.ddzim.util.WxShareUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择分享到微信好友、朋友圈、QQ好友或QQ空间。task_share 为 true 时分享任务的链接
 * （share_url、share_content、share_icon），否则分享游戏配置里的链接。
 * 选择后以结果 100 返回；分享是否成功由分享的回调记在 ActivityFinishTasksToGetReward.shareSuccess。
 */
public class ActivityShareSelect extends Activity {

	/**
	 * Read once in onCreate from the "task_share" extra; false when the extra is absent.
	 */
	private boolean task_share;
	/**
	 * Built in onCreate even when task_share is false; only the task branches of shareToWx and
	 * shareToQQ use it.
	 */
	private ShareInfo shareInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_share_activty_layout);

		Intent intent = getIntent();
		task_share = intent.getBooleanExtra("task_share", false);
		String share_content = intent.getStringExtra("share_content");
		// share_content fills both the first and the fourth constructor argument; missing extras
		// arrive as null.
		shareInfo = new ShareInfo(share_content, intent.getStringExtra("share_icon"),
				intent.getStringExtra("share_url"), share_content, "");

		TextView tv_title = (TextView) findViewById(R.id.xhc_id_title);
		tv_title.setText("分享");
		// The title text also serves as the close control.
		tv_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		addItem(list, R.drawable.wx_friends, R.string.share_wx_friends);
		addItem(list, R.drawable.wx_friends_circle, R.string.share_wx_firends_circle);
		addItem(list, R.drawable.qq_friends, R.string.share_qq_friends);
		addItem(list, R.drawable.qq_zone, R.string.share_qq_zone);
		GridView gv_share = (GridView) findViewById(R.id.gv_share);
		// The from keys "icon" and "text" must match the keys addItem puts in each map, and the
		// two arrays pair with the view ids by index.
		gv_share.setAdapter(new SimpleAdapter(this, list, R.layout.item_share_gridview_layout,
				new String[] { "icon", "text" }, new int[] { R.id.iv_share_icon, R.id.tv_share_text }));
		gv_share.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				share(position);
			}
		});
	}

	private void addItem(ArrayList<HashMap<String, Object>> list, int icon, int text) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("icon", icon);
		map.put("text", getString(text));
		list.add(map);
	}

	/**
	 * 位置 0-3：微信好友、朋友圈、QQ好友、QQ空间
	 */
	private void share(int position) {
		// 本次分享的回调重新记录结果
		ActivityFinishTasksToGetReward.shareSuccess = false;
		// Position 0 passes flag 1 to shareToWx and position 1 passes flag 0, while the QQ cells
		// pass 0 then 1; an unknown position shares nothing but still returns 100 and closes.
		switch (position) {
		case 0:
			shareToWx(1);
			break;
		case 1:
			shareToWx(0);
			break;
		case 2:
			shareToQQ(0);
			break;
		case 3:
			shareToQQ(1);
			break;
		default:
			break;
		}
		setResult(100);
		finish();
	}

	private void shareToWx(int flag) {
		WxShareUtil wxShareUtil = WxShareUtil.INSTANCE();
		if (task_share) {
			wxShareUtil.setTaskShareData(this, shareInfo);
		} else {
			wxShareUtil.setNormalShareData(this);
		}
		wxShareUtil.share(this, flag);
	}

	/**
	 * Unlike shareToWx, which sets the data and then calls share with the flag, this path hands
	 * the flag to the setter and makes no separate share call.
	 */
	private void shareToQQ(int flag) {
		if (task_share) {
			QQShareUtil.getInstance().setTaskShareData(this, shareInfo, flag);
		} else {
			QQShareUtil.getInstance().setNormalShareData(this, flag);
		}
	}
}
