/* Stand-in for the card game itself (com.garralin.ddz, an outside game SDK): it accepts the venue the app
 * hands over, shows it, and on leaving sends the game-exit broadcast the app listens for. */
package com.garralin.ddz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class GameActivity extends Activity {
	public static final String EXTRA_VANUE = "vanue";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VanueInfo info = (VanueInfo) getIntent().getSerializableExtra(EXTRA_VANUE);
		TextView textView = new TextView(this);
		textView.setText(info.name + " " + info.ip + ":" + info.port + " " + info.money[0] + "~" + info.money[1]);
		setContentView(textView);
	}

	@Override
	protected void onDestroy() {
		sendBroadcast(new Intent("BROADCAST_DDZ_GAME_EXIT"));
		super.onDestroy();
	}
}
