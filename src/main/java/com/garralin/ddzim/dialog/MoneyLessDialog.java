/*
 * Shows one of three coin prompts chosen by mode: bankrupt, not enough coins, or too many coins
 * for the current room. On first display a mode-specific toast appears, then setMenu fills in that
 * mode's text and wires the buttons. In the two buying modes the main button pays for a product
 * found by goods id. In the too-many mode it starts a quick game through GoToGame. Any other mode
 * value gets no toast, no mode text, and a main button that only dismisses.
 */
package com.garralin.ddzim.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.bean.BrokeInfo;
import com.garralin.ddzim.bean.GoToGame;
import com.garralin.ddzim.bean.GoodsInfo;
import com.garralin.ddzim.pay.Pay;
import com.garralin.ddzim.util.LogUtils;
import com.garralin.ddzim.util.ToastUtil;

public class MoneyLessDialog extends Dialog {
	private static final String TAG = "ZJG";
	/**
	 * The three values that mode is compared against in show, setMenu and the button handler.
	 */
	public static int Broke_mode = 0x1;// 破产
	public static int Vanue_Less_mode = 0x2;// 金币不足
	public static int Vanue_More_mode = 0x3;// 金币太多
	public Context context;
	private ImageView money_less_close;
	private TextView money_less_give_text;
	private TextView money_less_price;
	private TextView money_less_btn;
	private TextView broke_shop_name;
	private TextView tv_note;
	private TextView tv_hint;

	private int goodid = 0;
	public String paypointString;// 支付点
	public int mode;
	private BrokeInfo brokeInfo;

	public MoneyLessDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;

	}

	/**
	 * Used for the not-enough and too-many modes. brokeInfo stays null here, so broke_mode needs
	 * the five-argument constructor.
	 */
	public MoneyLessDialog(Context context, int goodid, String paypointString,
			int mode) {
		super(context, R.style.dialog);
		this.context = context;
		this.goodid = goodid;
		this.paypointString = paypointString;
		this.mode = mode;
		LogUtils.i("商品id：" + goodid + "支付点：" + paypointString);
	}

	public MoneyLessDialog(Context context, int goodid, String paypointString,
			int mode, BrokeInfo brokeInfo_) {
		super(context, R.style.dialog);
		this.context = context;
		this.goodid = goodid;
		this.paypointString = paypointString;
		this.mode = mode;
		this.brokeInfo = brokeInfo_;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_money_less);
		initView();
		setMenu();
	}

	@Override
	public void show() {
		// The toast is raised before super.show, so it appears ahead of onCreate, which
		// Dialog.show triggers on first display.
		if (mode == Vanue_Less_mode) {
			ToastUtil.showToast(context, "金币不足");
		} else if (mode == Vanue_More_mode) {
			ToastUtil.showToast(context, "您的水平已超过本房间所有玩家了，请到更高级场馆玩吧");
		} else if (mode == Broke_mode) {
			ToastUtil.showToast(context, "系统赠送金币");
		}
		super.show();

	}

	private void initView() {
		money_less_close = (ImageView) findViewById(R.id.money_less_close);
		money_less_give_text = (TextView) findViewById(R.id.money_less_give_text);
		money_less_price = (TextView) findViewById(R.id.money_less_price);
		money_less_btn = (TextView) findViewById(R.id.money_less_btn);
		broke_shop_name = (TextView) findViewById(R.id.broke_shop_name);
		tv_note = (TextView) findViewById(R.id.tv_note);
		tv_hint = (TextView) findViewById(R.id.tv_hint);
	}

	protected void setMenu() {
		// Fills in the text for the current mode before the listeners are attached, using the same
		// constants as show.
		if (mode == Broke_mode) {
			broke_mode();
		} else if (mode == Vanue_Less_mode) {
			Vanue_Less_mode();
		} else if (mode == Vanue_More_mode) {
			vanue_More_mode();
		}
		money_less_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		money_less_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// Both buying modes share the product lookup. If the goods id is not in the list,
				// the dialog is already dismissed and nothing else happens.
				if (mode == Vanue_Less_mode || mode == Broke_mode) {
					LogUtils.i("立即充值");

					GoodsInfo findGoodsInfo = null;
					if (XHCApplication.getInstance().goodsList != null
							&& !XHCApplication.getInstance().goodsList
									.isEmpty()) {
						// The first product with a matching id wins. A null or empty list leaves
						// findGoodsInfo null.
						for (GoodsInfo goodsInfo : XHCApplication
								.getInstance().goodsList) {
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

					Pay.INTANCE()
							.pay(context, findGoodsInfo, paypointString);
				} else if (mode == Vanue_More_mode) {
					LogUtils.i("快速开始");
					GoToGame.quickGotoGame(context);
				}

			}
		});
	}

	/**
	 * Repeats the click handler's product lookup to show the product's description and price. With
	 * no match, the layout text stays as inflated.
	 */
	private void Vanue_Less_mode() {
		GoodsInfo findGoodsInfo = null;
		if (XHCApplication.getInstance().goodsList != null
				&& !XHCApplication.getInstance().goodsList.isEmpty()) {
			for (GoodsInfo goodsInfo : XHCApplication.getInstance().goodsList) {
				if (goodsInfo.id == goodid) {
					findGoodsInfo = goodsInfo;
					break;
				}
			}
		}

		if (findGoodsInfo != null) {
			LogUtils.i("找到商品");
			LogUtils.i("money:" + findGoodsInfo.money);
			LogUtils.i("give_money:" + findGoodsInfo.give_money);
			LogUtils.i("rmb:" + findGoodsInfo.rmb);
			Log.e(TAG, "goodsInfo.desc:" + findGoodsInfo.desc);
			Log.e(TAG, "goodsInfo.rmb:" + findGoodsInfo.rmb);
			tv_note.setText(R.string.bankrupt_tv_str_vip);
			// Concatenating with an empty string turns desc into text whatever its type.
			money_less_give_text.setText(""+findGoodsInfo.desc);
			money_less_price.setText("价格:" + findGoodsInfo.rmb + "元");
		} else {
			LogUtils.i("没找到商品");
		}
	}

	/**
	 * All text comes from brokeInfo: its notice and its price in yuan.
	 */
	private void broke_mode() {
		money_less_give_text.setText(brokeInfo.broke_notice);
		broke_shop_name.setText("价格:" + brokeInfo.broke_rmb + "元");
		Log.e("TAG", "价格:" + brokeInfo.broke_rmb + "元");
		Log.e("TAG", brokeInfo.money + "金币");
	}

	/**
	 * Turns the purchase layout into a notice. It hides the give text, recolors two labels from
	 * resources and relabels the button, whose handler then starts a quick game instead of paying.
	 */
	private void vanue_More_mode() {
		tv_hint.setText("去更高场馆玩玩");
		money_less_price.setText("尊敬的玩家：");
		money_less_price.setTextColor(getContext().getResources()
				.getColor(R.color.filter_text));
		money_less_give_text.setVisibility(View.GONE);
		tv_note.setText("您的水平已超过本房间所有玩家了，请到更高级场馆玩吧");
		tv_note.setTextColor(getContext().getResources().getColor(
				R.color.tv_hint));
		money_less_btn.setText("现在前往");
	}
}
