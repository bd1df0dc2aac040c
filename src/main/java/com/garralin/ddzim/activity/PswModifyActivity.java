/*
 * Changes the account password. pswModify_commit checks the three fields locally, sends the old
 * and new passwords as a ModifyPassword request and handles the reply in onPostExecute. On ret 0
 * the stored password is replaced and the screen closes. Otherwise the server's desc is shown and
 * the fields stay as typed.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.bean.PswModifyResponseJson;
import com.garralin.ddzim.http.HttpClientBase;
import com.garralin.ddzim.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码: old password, new password twice; sent as ModifyPassword.
 */
public class PswModifyActivity extends Activity {
	private EditText edttxt_pswModify_pswOld, edttxt_pswModify_pswNew, edttxt_pswModify_pswNew_ensure;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		edttxt_pswModify_pswOld = (EditText) findViewById(R.id.edttxt_pswModify_pswOld);
		edttxt_pswModify_pswNew = (EditText) findViewById(R.id.edttxt_pswModify_pswNew);
		edttxt_pswModify_pswNew_ensure = (EditText) findViewById(R.id.edttxt_pswModify_pswNew_ensure);
	}

	public void pswModify_commit(View view) {
		final String pswOld = edttxt_pswModify_pswOld.getText().toString();
		final String pswNew = edttxt_pswModify_pswNew.getText().toString();
		// The blank check uses raw length, so a password made only of spaces passes.
		if (pswOld.length() == 0 || pswNew.length() == 0) {
			ToastUtil.showToast(this, "密码不能为空");
			return;
		}
		if (!pswNew.equals(edttxt_pswModify_pswNew_ensure.getText().toString())) {
			ToastUtil.showToast(this, "两次输入的新密码不一致");
			return;
		}
		// pswOld and pswNew are final so the anonymous request can read them when it builds its
		// parameters and handles success.
		HttpClientBase request = new HttpClientBase() {
			@Override
			protected void onPostExecute(String result) {
				// An empty string is treated as a network failure, and no reply is parsed in that
				// case.
				if (result.equals("")) {
					ToastUtil.showToast(PswModifyActivity.this, "修改密码失败, 请检查您的网络设置!");
					return;
				}
				PswModifyResponseJson responseJson = new Gson().fromJson(result, PswModifyResponseJson.class);
				if (responseJson.ret == 0) {
					// the saved account logs in with the new password from now on
					XHCApplication.getInstance().getSharedPreferences().edit()
							.putString(XHCApplication.USER_PASSWORD, pswNew).commit();
					ToastUtil.showToast(PswModifyActivity.this, "修改密码成功");
					finish();
				} else {
					ToastUtil.showToast(PswModifyActivity.this, responseJson.desc);
				}
			}

			@Override
			protected String getParamJson() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("old_password", pswOld);
				map.put("new_password", pswNew);
				// Produces a JSON object with old_password and new_password keys; HashMap gives no
				// fixed key order.
				return new Gson().toJson(map);
			}

			@Override
			protected String getVer() {
				return "common";
			}

			@Override
			protected String getAction() {
				return "ModifyPassword";
			}
		};
		request.execute();
	}

	/**
	 * Public with a View parameter, as an android:onClick layout attribute requires.
	 */
	public void go_back(View view) {
		finish();
	}
}
