/*
 * Mirrors the four stored switches in checkboxes and writes all four back whenever one changes.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.bean.AppConfig;

/**
 * 游戏设置：震动、声音、新消息提醒、定位四个开关，改动即存入 AppConfig。
 */
public class ActivityGameSet extends Activity implements CompoundButton.OnCheckedChangeListener {

	private CheckBox cb_set_shake;
	private CheckBox cb_set_sound;
	private CheckBox cb_set_notifications;
	private CheckBox cb_set_location;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xhc_activity_set);
		cb_set_shake = (CheckBox) findViewById(R.id.cb_set_shake);
		cb_set_sound = (CheckBox) findViewById(R.id.cb_set_sound);
		cb_set_notifications = (CheckBox) findViewById(R.id.cb_set_notifications);
		cb_set_location = (CheckBox) findViewById(R.id.cb_set_location);
		// Checked states are set before the listeners are attached, so loading the screen does not
		// trigger a save.
		AppConfig appConfig = XHCApplication.getInstance().getAppConfig();
		cb_set_shake.setChecked(appConfig.enableVibrate);
		cb_set_sound.setChecked(appConfig.enableAudio);
		cb_set_notifications.setChecked(appConfig.enableNewMessage);
		cb_set_location.setChecked(appConfig.enableLocation);
		cb_set_shake.setOnCheckedChangeListener(this);
		cb_set_sound.setOnCheckedChangeListener(this);
		cb_set_notifications.setOnCheckedChangeListener(this);
		cb_set_location.setOnCheckedChangeListener(this);
	}

	/**
	 * Each toggle rebuilds the whole AppConfig from the four checkboxes instead of changing one
	 * field, because setAppConfig writes every field. For example, turning sound off saves audio
	 * false and the other three as they are shown.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AppConfig appConfig = new AppConfig();
		appConfig.enableVibrate = cb_set_shake.isChecked();
		appConfig.enableAudio = cb_set_sound.isChecked();
		appConfig.enableNewMessage = cb_set_notifications.isChecked();
		appConfig.enableLocation = cb_set_location.isChecked();
		XHCApplication.getInstance().setAppConfig(appConfig);
	}
}
