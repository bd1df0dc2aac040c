/*
 * Shows the chosen local file and returns it to the caller only when the user deletes it; cancel
 * finishes with no result set, which the caller receives as RESULT_CANCELED.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garralin.ddzim.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 发表动态前预览一张已选的图片. Extra "imgPath"; 删除时以 RESULT_OK 带回同一个 "imgPath"
 */
public class ActivityPublishImgPreview extends Activity implements View.OnClickListener {

	private String imgPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_pager_publishtwit_img);
		imgPath = getIntent().getStringExtra("imgPath");
		ImageLoader.getInstance().displayImage("file:///" + imgPath, (ImageView) findViewById(R.id.iv_twit_image_detail));
		findViewById(R.id.btn_cancel_publish_preview_img).setOnClickListener(this);
		findViewById(R.id.btn_delete_publish_preview_img).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_delete_publish_preview_img:
			Intent data = new Intent();
			// The same path is sent back so the caller can tell which picture to remove.
			data.putExtra("imgPath", imgPath);
			setResult(RESULT_OK, data);
			finish();
			break;
		case R.id.btn_cancel_publish_preview_img:
			finish();
			break;
		default:
			break;
		}
	}
}
