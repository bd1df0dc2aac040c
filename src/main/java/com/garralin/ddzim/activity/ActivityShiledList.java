package com.garralin.ddzim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.adapter.ShiledListAdapter;
import com.garralin.ddzim.bean.ShiledUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单: the players the user has blocked, as XHCApplication.updateOrInitShiledList last loaded
 * them.
 */
public class ActivityShiledList extends Activity {
	/**
	 * The blacklist, filled by setShiledList. Shared with the adapter, so it is refilled in place.
	 */
	public static final List<ShiledUserInfo> shiledList = new ArrayList<ShiledUserInfo>();
	private static ActivityShiledList showing;
	private ShiledListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shield_list);
		ListView lv_shiled_list = (ListView) findViewById(R.id.lv_shiled_list);
		lv_shiled_list.setEmptyView(findViewById(R.id.tv_shiled_empty));
		adapter = new ShiledListAdapter(this, shiledList);
		lv_shiled_list.setAdapter(adapter);
		showing = this;
		XHCApplication.getInstance().updateOrInitShiledList();
	}

	@Override
	protected void onDestroy() {
		if (showing == this)
			showing = null;
		super.onDestroy();
	}

	/**
	 * Replaces the kept blacklist and redraws the list if it is on screen. Call on the main thread.
	 */
	public static void setShiledList(List<ShiledUserInfo> list) {
		shiledList.clear();
		if (list != null)
			shiledList.addAll(list);
		if (showing != null)
			showing.adapter.notifyDataSetChanged();
	}

	public void go_back(View view) {
		finish();
	}
}
