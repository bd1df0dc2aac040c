package com.garralin.ddzim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.bean.UserInfo;

/**
 * 幸运转盘：显示标题和玩家的等级。
 */
public class ActivityLottery extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lottery);
		TextView tv_lottery_level = (TextView) findViewById(R.id.tv_lottery_level);
		UserInfo userInfo = XHCApplication.getInstance().getLoginUser();
		if (userInfo != null) {
			tv_lottery_level.setText("等级: " + userInfo.getLevel());
		}
	}
}
