/*
 * Shows the installed versionName and asks the server for UpdateInfo. On the reply it either lists
 * the changes with a download button or shows the no-update label. onCreate fires the request, and
 * the anonymous HttpClientBase hands the reply to showUpdateInfo. That method is the only place
 * the result labels and the button change.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.UpdateInfo;
import com.garralin.ddzim.http.HttpClientBase;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.ToastUtil;

import java.lang.reflect.Type;

/**
 * 检查更新：向服务器要最新版本信息（UpdateInfo），有新版本时显示更新内容和下载按钮。
 */
public class ActivityStartingUpdataVersion extends Activity {

	private TextView version_num;
	private TextView is_new_version;
	private TextView updata_version_infos;
	private TextView version_no_updata;
	private Button detection_updata_versions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xhc_activity_start_updata_versions);
		version_num = (TextView) findViewById(R.id.version_num);
		is_new_version = (TextView) findViewById(R.id.is_new_version);
		updata_version_infos = (TextView) findViewById(R.id.updata_version_infos);
		version_no_updata = (TextView) findViewById(R.id.version_no_updata);
		detection_updata_versions = (Button) findViewById(R.id.detection_updata_versions);
		// A failed lookup only prints the stack trace and leaves version_num with its layout text.
		try {
			version_num.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The request carries action "UpdateInfo", version "common" and an empty JSON object as
		// its parameters.
		new HttpClientBase() {
			@Override
			protected void onPostExecute(String result) {
				showUpdateInfo(result);
			}

			@Override
			protected String getAction() {
				return "UpdateInfo";
			}

			@Override
			protected String getParamJson() {
				return "{}";
			}

			@Override
			protected String getVer() {
				return "common";
			}
		}.execute();
	}

	private void showUpdateInfo(String result) {
		HttpRetultBase<UpdateInfo> httpRetultBase = null;
		if (result != null && !result.equals("")) {
			// An anonymous TypeToken subclass keeps the HttpRetultBase<UpdateInfo> type argument
			// that a class literal would lose to erasure, so Gson can fill data as UpdateInfo.
			Type type = new TypeToken<HttpRetultBase<UpdateInfo>>() {}.getType();
			httpRetultBase = new Gson().fromJson(result, type);
		}
		// A null or empty reply, or one without data, ends with the network toast and leaves the
		// screen unchanged.
		if (httpRetultBase == null || httpRetultBase.data == null) {
			ToastUtil.showToast(this, "请求失败, 请检查您的网络设置!");
			return;
		}
		final UpdateInfo updateInfo = httpRetultBase.data;
		// message 1: 服务器上的版本比本机新
		if (updateInfo.message == 1) {
			is_new_version.setText("发现新版本 " + updateInfo.verCode);
			StringBuilder text = new StringBuilder();
			if (updateInfo.text != null) {
				for (String line : updateInfo.text) {
					// Each line gets a trailing newline, so ["a", "b"] becomes "a\nb\n"; a null
					// list yields empty text.
					text.append(line).append('\n');
				}
			}
			updata_version_infos.setText(text.toString());
			detection_updata_versions.setVisibility(View.VISIBLE);
			detection_updata_versions.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens updateInfo.url through an ACTION_VIEW intent, letting the system pick
					// the app that handles it.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.url)));
				}
			});
		} else {
			// Any message value other than 1 counts as up to date.
			version_no_updata.setVisibility(View.VISIBLE);
		}
	}
}
