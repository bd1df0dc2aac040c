// Stands in for the repackaged styled-dialogs library's progress dialog, written from its callers:
// a support DialogFragment showing a title, a spinning progress and a message.
package com.garralin.ddzim.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialogFragment extends DialogFragment {

	private static final String ARG_TITLE = "title";
	private static final String ARG_MESSAGE = "message";
	private static final String ARG_REQUEST_CODE = "request_code";
	private static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_oto";

	public static ProgressDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
		return new ProgressDialogBuilder(fragmentManager);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());
		dialog.setTitle(getArguments().getString(ARG_TITLE));
		dialog.setCanceledOnTouchOutside(getArguments().getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE));
		return dialog;
	}

	/** The dialog's content is this fragment's view, so isVisible() tells whether it is showing. */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(getActivity());
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.addView(new ProgressBar(getActivity()));
		TextView message = new TextView(getActivity());
		message.setPadding(padding, 0, 0, 0);
		message.setText(getArguments().getString(ARG_MESSAGE));
		layout.addView(message);
		return layout;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Only an activity that implements ISimpleDialogCancelListener is told, with request code
		// 0 when setRequestCode was never called; the styled-dialogs library looks first at the
		// target fragment.
		if (getActivity() instanceof ISimpleDialogCancelListener) {
			((ISimpleDialogCancelListener) getActivity()).onCancelled(getArguments().getInt(ARG_REQUEST_CODE));
		}
	}

	public static class ProgressDialogBuilder {
		private FragmentManager mFragmentManager;
		private Bundle mArgs = new Bundle();
		private boolean mCancelable = true;

		ProgressDialogBuilder(FragmentManager fragmentManager) {
			mFragmentManager = fragmentManager;
			mArgs.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, true);
		}

		public ProgressDialogBuilder setTitle(String title) {
			mArgs.putString(ARG_TITLE, title);
			return this;
		}

		public ProgressDialogBuilder setMessage(String message) {
			mArgs.putString(ARG_MESSAGE, message);
			return this;
		}

		public ProgressDialogBuilder setRequestCode(int requestCode) {
			mArgs.putInt(ARG_REQUEST_CODE, requestCode);
			return this;
		}

		public ProgressDialogBuilder setCancelable(boolean cancelable) {
			mCancelable = cancelable;
			return this;
		}

		public ProgressDialogBuilder setCancelableOnTouchOutside(boolean cancelable) {
			mArgs.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, cancelable);
			return this;
		}

		public DialogFragment show() {
			ProgressDialogFragment fragment = new ProgressDialogFragment();
			fragment.setArguments(mArgs);
			fragment.setCancelable(mCancelable);
			fragment.show(mFragmentManager, "progress_dialog");
			return fragment;
		}
	}
}
