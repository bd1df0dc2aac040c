/*
 * Shows one player's posts through a MainShowsFragment.TwitPager bound to the list view and the
 * UID extra, with the USER extra in the title.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.fragment.MainShowsFragment;

/**
 * 一个玩家的动态列表. Extras: "UID" (int) 玩家, "USER" (String) 玩家名字
 */
public class ActivityMyTwit extends Activity implements View.OnClickListener {

	/**
	 * Created in onCreate, so it exists before onResume calls refresh.
	 */
	private MainShowsFragment.TwitPager twitPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_social_circle);
		((TextView) findViewById(R.id.tv_my_twit_title)).setText(getIntent().getStringExtra("USER") + "的动态");
		findViewById(R.id.tv_back).setOnClickListener(this);

		// A missing UID extra reads as 0.
		twitPager = new MainShowsFragment.TwitPager(this, (ListView) findViewById(R.id.lv_twit),
				getIntent().getIntExtra("UID", 0));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 回到本页时从第一页刷新(详情页里的删除、赞、评论由此显示)
		twitPager.refresh();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_back) {
			finish();
		}
	}
}
