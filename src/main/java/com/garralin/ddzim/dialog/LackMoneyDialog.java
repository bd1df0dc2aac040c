/*
 * Tells the user they lack funds and offers two buttons: one closes the dialog and one opens the
 * shop. onCreate inflates the layout and then wires both buttons, so the views exist only once the
 * dialog has been created.
 */
package com.garralin.ddzim.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.activity.ActivityShop;

public class LackMoneyDialog extends Dialog {
	public Context context;
	private ImageView money_less_close;
	private Button btn_go_to_shop;

	public LackMoneyDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_lack_money);
		initView();
	}

	@Override
	public void show() {
		super.show();

	}

	/**
	 * Both handlers dismiss the dialog. The shop handler first starts ActivityShop from the stored
	 * context.
	 */
	private void initView() {
		money_less_close = (ImageView) findViewById(R.id.money_less_close);
		btn_go_to_shop = (Button) findViewById(R.id.btn_go_to_shop);
		money_less_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		btn_go_to_shop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ActivityShop.class);
				context.startActivity(intent);
				dismiss();
			}
		});
	}

}
