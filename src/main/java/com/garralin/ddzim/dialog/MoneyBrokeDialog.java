/*
 * Offers a paid coin pack when a player is broke. The four-argument constructor stores the goods
 * id, the pay point and the broke info. onCreate then inflates the layout, binds the views, wires
 * the buttons and fills in the price and coin amount. The buy button closes the dialog, looks up
 * the goods id in the application's goods list and passes the match and the pay point to Pay.
 */
package com.garralin.ddzim.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.bean.BrokeInfo;
import com.garralin.ddzim.bean.GoodsInfo;
import com.garralin.ddzim.pay.Pay;
import com.garralin.ddzim.util.LogUtils;

public class MoneyBrokeDialog extends Dialog {
	public Context context;
	private TextView money_less_btn;
	private ImageView money_less_close;
	/**
	 * Stays 0 when the one-argument constructor is used. On purchase it is compared against
	 * GoodsInfo.id.
	 */
	private int goodid = 0;
	public String paypointString;// 支付点
	private TextView shop_name;
	private TextView shop_rmb;
	public int mode;
	private BrokeInfo brokeInfo;

	public MoneyBrokeDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;

	}

	public MoneyBrokeDialog(Context context, int goodid, String paypointString,
			BrokeInfo brokeInfo_) {
		super(context, R.style.dialog);
		this.context = context;
		this.goodid = goodid;
		this.paypointString = paypointString;
		this.brokeInfo = brokeInfo_;
		LogUtils.i("商品id：" + goodid + "支付点：" + paypointString);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_broke_less);
		initView();
		setMenu();
		Vanue_Less_mode();
	}

	@Override
	public void show() {
		super.show();
	}

	private void initView() {
		money_less_close = (ImageView) findViewById(R.id.money_less_close);
		shop_name = (TextView) findViewById(R.id.money_less_price);
		money_less_btn = (TextView) findViewById(R.id.money_less_btn);
		shop_rmb = (TextView) findViewById(R.id.shop_rmb);
	}

	protected void setMenu() {

		money_less_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Dismisses before paying, so the dialog closes whether or not a matching product exists.
		money_less_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				LogUtils.i("立即充值");
				GoodsInfo findGoodsInfo = null;
				if (XHCApplication.getInstance().goodsList != null
						&& !XHCApplication.getInstance().goodsList.isEmpty()) {
					// A linear scan in which the first product with the same id wins. A missing or
					// empty list leaves no match, and the handler then only logs.
					for (GoodsInfo goodsInfo : XHCApplication.getInstance().goodsList) {
						if (goodsInfo.id == goodid) {
							findGoodsInfo = goodsInfo;
							break;
						}
					}
				}

				if (findGoodsInfo == null) {
					LogUtils.i("没找到商品");
					return;
				}

				Pay.INTANCE().pay(context, findGoodsInfo, paypointString);
			}
		});

	}

	/**
	 * Reads brokeInfo, which only the four-argument constructor sets. The price is shown in yuan
	 * and the amount in coins.
	 */
	private void Vanue_Less_mode() {
		shop_rmb.setText(brokeInfo.broke_rmb + "元");
		shop_name.setText(brokeInfo.money + "金币");
	}
}
