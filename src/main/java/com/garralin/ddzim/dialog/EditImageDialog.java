/*
 * Offers a three-button menu for the photo identified by imageid and forwards the chosen action to
 * the hosting NewEditDataActivity. The buttons are found by the string tags "1" to "3" under the
 * root layout. Tag 1 only closes the menu; the other two call the activity and then close.
 */
package com.garralin.ddzim.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.garralin.ddzim.R;
import com.garralin.ddzim.activity.NewEditDataActivity;

public class EditImageDialog extends Dialog {
	private Context context;

	public EditImageDialog(final Context context, final int imageid) {
		super(context, R.style.EidtDialog);
		this.context = context;
		setContentView(R.layout.edituser_editphoto);
		for (int i = 1; i <= 3; i++) {
			// A copy of the loop counter, so each listener keeps its own tag value.
			final int tag = i;
			RelativeLayout rl = (RelativeLayout) this.findViewById(R.id.root);
			View view = rl.findViewWithTag(i + "");
			view.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (tag == 1) {
						dismiss();
					} else if (tag == 2) {
						((NewEditDataActivity) context).doSetHeadPhoto(view,
								imageid);
						dismiss();
					} else if (tag == 3) {
						((NewEditDataActivity) context).doDeletePhoto(view,
								imageid);
						dismiss();
					}
				};
			});
		}
	}

	/**
	 * The context must be a NewEditDataActivity, because this reset and the click handlers both
	 * cast it. Stopping the dialog clears the activity's two long-press flags.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		((NewEditDataActivity) context).mFuncLongPresseding = false;
		((NewEditDataActivity) context).mIsLongPressed = false;
	}

	@Override
	public void show() {
		super.show();
	}
}
