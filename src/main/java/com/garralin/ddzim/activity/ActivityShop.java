/*
 * Lists the goods kept by XHCApplication and, when one is tapped, opens PaySelectActivity with
 * that GoodsInfo and the recipient id. The title reads "送给 " plus to_name for a gift, otherwise
 * "商城".
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.adapter.ShopAdapter;
import com.garralin.ddzim.bean.GoodsInfo;

/**
 * 商城: lists XHCApplication.goodsList; a tap opens PaySelectActivity with the goods and to_uid.
 * Extras: is_gift (boolean), to_uid (int), to_name (String) when a player is given the goods.
 */
public class ActivityShop extends Activity {
	private ListView lv_shop;
	private ShopAdapter adapter;
	/**
	 * 0 when the extra is absent; forwarded to PaySelectActivity on every tap, gift or not.
	 */
	private int to_uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xhc_activity_shop);
		Intent intent = getIntent();
		boolean is_gift = intent.getBooleanExtra("is_gift", false);
		to_uid = intent.getIntExtra("to_uid", 0);
		String to_name = intent.getStringExtra("to_name");

		TextView tv_shop_title = (TextView) findViewById(R.id.tv_shop_title);
		if (is_gift) {
			tv_shop_title.setText("送给 " + to_name);
		} else {
			tv_shop_title.setText("商城");
		}

		lv_shop = (ListView) findViewById(R.id.lv_shop);
		// The adapter gets the application's list itself, not a copy made here.
		adapter = new ShopAdapter(this, XHCApplication.getInstance().goodsList);
		lv_shop.setAdapter(adapter);
		lv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cast relies on ShopAdapter.getItem returning a GoodsInfo, which then travels
				// as an Intent extra and so must be Parcelable or Serializable.
				GoodsInfo goodsInfo = (GoodsInfo) adapter.getItem(position);
				Intent payIntent = new Intent(ActivityShop.this, PaySelectActivity.class);
				payIntent.putExtra("goodsInfo", goodsInfo);
				payIntent.putExtra("to_uid", to_uid);
				startActivity(payIntent);
			}
		});
	}

	/**
	 * Public with a View parameter, the shape an android:onClick layout attribute requires.
	 */
	public void go_back(View view) {
		finish();
	}
}
