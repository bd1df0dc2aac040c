/*
 * Shows one goods item passed in the intent and lets the user pick one of two payment methods
 * before buying. The radio group's listener keeps select in step with the checked button, and the
 * choice saved in shared preferences is re-checked when the screen opens. The buy button starts
 * the chosen payment and saves select back for next time. onCreate runs findView, init and setView
 * in that order, since init and setView use the views found first.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.GoodsInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.garralin.ddzim.pay.Pay;
import com.garralin.ddzim.util.SharedPreferUtil;
import com.garralin.ddzim.zfb.ZFBPayActivity;

public class PaySelectActivity extends Activity {

	private TextView pay_select_commodity_title,pay_select_commodity_money,pay_select_totalMoney,pay_select_commodity_explain;
	private ImageView pay_select_commodity_img;
	private RadioGroup pay_select_rg;
	//0为微信支付，1为支付宝
	private RadioButton pay_select_wxzf,pay_select_zfb;
	private GoodsInfo goodsInfo;
	private DisplayImageOptions options;
	/**
	 * Payment choice, 0 or 1, mirroring the checked radio button; it stays 0 if neither button is
	 * checked.
	 */
	private int select=0;
	//用户支付的方式
	private final String PAY_SELECT_MANNAER="pay_select_manner";
	//赠送点的玩家的id
	private int to_uid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_select);
		findView();
		init();
		setView();
	}

	public void findView() {
		pay_select_commodity_title = (TextView)findViewById(R.id.pay_select_commodity_title);
		pay_select_commodity_money = (TextView)findViewById(R.id.pay_select_commodity_money);
		pay_select_totalMoney = (TextView)findViewById(R.id.pay_select_totalMoney);
		pay_select_commodity_explain=(TextView)findViewById(R.id.pay_select_commodity_explain);
		pay_select_commodity_img=(ImageView)findViewById(R.id.pay_select_commodity_img);
		pay_select_rg=(RadioGroup)findViewById(R.id.pay_select_rg);
		pay_select_wxzf=(RadioButton)findViewById(R.id.pay_select_wxzf);
		pay_select_zfb=(RadioButton)findViewById(R.id.pay_select_zfb);

	}

	public void init(){
		pay_select_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.pay_select_wxzf:
					select=0;
					break;
				case R.id.pay_select_zfb:
					select=1;
					break;
				default:
					break;
				}
			}
		});
		// Checking a button here fires the listener set just above, so that listener must be
		// registered first for select to pick up the saved choice. A stored value other than 0 or
		// 1 checks nothing.
		switch (SharedPreferUtil.readInt(PaySelectActivity.this, PAY_SELECT_MANNAER)) {
		case 0:
			pay_select_wxzf.setChecked(true);
			break;
		case 1:
			pay_select_zfb.setChecked(true);
			break;
		default:
			break;
		}
	}
	public void setView() {
		// Shows R.drawable.icon when the goods picture URI is empty or fails to load.
		options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.icon)
					.showImageOnFail(R.drawable.icon)
					.resetViewBeforeLoading(true)
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.considerExifParams(true)
					.build();
		Intent intent=getIntent();
		// The caller must put goodsInfo in the intent, since the lines below use it without a
		// check; to_uid falls back to 0 when absent.
		goodsInfo=(GoodsInfo)intent.getSerializableExtra("goodsInfo");
		to_uid=intent.getIntExtra("to_uid",0);
		pay_select_commodity_title.setText(goodsInfo.name);
		pay_select_commodity_money.setText("¥:"+goodsInfo.rmb+"元");
		pay_select_totalMoney.setText("¥ "+goodsInfo.rmb);
		pay_select_commodity_explain.setText(goodsInfo.desc);
		ImageLoader.getInstance().displayImage(goodsInfo.pic, pay_select_commodity_img, options);
	}

	public void btnClick(View v) {
		switch (v.getId()) {
		case R.id.pay_select_back:
			this.finish();
			break;
		case R.id.pay_select_buy:
			// select 0 hands the goods and to_uid to Pay; select 1 constructs ZFBPayActivity with
			// the same values.
			switch (select) {
			case 0:
				Pay.INTANCE().pay(this, goodsInfo, "A",to_uid);
				break;
			case 1:
				new ZFBPayActivity(this,goodsInfo,to_uid);
				break;
			default:
				break;
			}
			// Saved after either payment starts, whatever its outcome, so init re-checks this
			// method the next time the screen opens.
			SharedPreferUtil.writeInt(PaySelectActivity.this, PAY_SELECT_MANNAER, select);
			break;
		default:
			break;
		}
	}
}
