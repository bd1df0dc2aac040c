/*
 * Sets only the rank title and the period line, both from the intent extras.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.garralin.ddzim.R;

/**
 * 日/周/月排行榜：显示调用者传来的榜名（name 为 day、week 或 month）和期号 qihao。
 */
public class ActivityDayWeekAndMonthRank extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_day_week_month_rank_list);
		String name = getIntent().getStringExtra("name");
		String qihao = getIntent().getStringExtra("qihao");
		TextView tv_title = (TextView) findViewById(R.id.tv_rank_title);
		TextView tv_qihao = (TextView) findViewById(R.id.tv_rank_qihao);
		if ("day".equals(name)) {
			tv_title.setText("日排行榜");
		} else if ("week".equals(name)) {
			tv_title.setText("周排行榜");
		} else {
			// Any name other than day or week, including a missing one, shows the monthly title.
			tv_title.setText("月排行榜");
		}
		// qihao 在排行数据到达前为 null
		tv_qihao.setText(qihao == null ? "" : "第" + qihao + "期");
	}
}
