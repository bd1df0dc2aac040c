package com.garralin.ddzim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garralin.ddzim.R;
import com.garralin.ddzim.adapter.TwitAdapter;
import com.garralin.ddzim.bean.TwitInfo;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpGetTwitList;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个玩家的动态列表. Extras: "UID" (int) 玩家, "USER" (String) 玩家名字
 */
public class ActivityMyTwit extends Activity implements View.OnClickListener {

	private int uid;
	private TextView tv_more;// 列表底部: 加载更多
	private List<TwitInfo> twitInfoList = new ArrayList<TwitInfo>();
	private TwitAdapter twitAdapter;
	// 下一次请求的页号, 0 是第一页
	private int pushCount;
	private boolean existsNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_social_circle);
		uid = getIntent().getIntExtra("UID", 0);
		((TextView) findViewById(R.id.tv_my_twit_title)).setText(getIntent().getStringExtra("USER") + "的动态");
		findViewById(R.id.tv_back).setOnClickListener(this);

		ListView lv_twit = (ListView) findViewById(R.id.lv_twit);
		tv_more = new TextView(this);
		tv_more.setGravity(Gravity.CENTER);
		tv_more.setPadding(0, 20, 0, 20);
		tv_more.setOnClickListener(this);
		lv_twit.addFooterView(tv_more);
		twitAdapter = new TwitAdapter(this, twitInfoList);
		lv_twit.setAdapter(twitAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 回到本页时从第一页刷新(详情页里的删除、赞、评论由此显示)
		pushCount = 0;
		getTwitList();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_back) {
			finish();
		} else if (v == tv_more && existsNext) {
			getTwitList();
		}
	}

	private void getTwitList() {
		final int page = pushCount;
		HttpGetTwitList httpGetTwitList = new HttpGetTwitList(new HttpCallback() {
			@Override
			public void OnHttpComplete(String data) {
				if (data.equals("")) {
					ToastUtil.showToast(ActivityMyTwit.this, "请求失败, 请检查您的网络设置!");
					return;
				}
				try {
					Type type = new TypeToken<HttpRetultBase<HttpGetTwitList.TwitList>>() {
					}.getType();
					HttpRetultBase<HttpGetTwitList.TwitList> result = new Gson().fromJson(data, type);
					if (result.ret == 0) {
						// 第一页替换整个列表, 以后的页接在后面
						if (page == 0) {
							twitInfoList.clear();
						}
						twitInfoList.addAll(result.data.GZoneArray);
						twitAdapter.notifyDataSetChanged();
						pushCount = page + 1;
						existsNext = result.data.exists_next == 1;
						tv_more.setText(existsNext ? "加载更多" : "没有更多了");
					} else {
						ToastUtil.showToast(ActivityMyTwit.this, result.desc);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, uid, page);
		httpGetTwitList.execute();
	}
}
