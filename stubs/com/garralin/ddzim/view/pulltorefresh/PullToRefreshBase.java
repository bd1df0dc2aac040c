// Stands in for the repackaged pull-to-refresh library (view.pulltorefresh.*), written from its callers:
// a vertical LinearLayout holding a header label, the refreshable view and a footer label. Pulling down
// at the top (or up at the end, in Mode.BOTH) past a threshold starts a refresh.
package com.garralin.ddzim.view.pulltorefresh;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * Only two of the library's modes are here; the library also has DISABLED, PULL_FROM_END and
	 * MANUAL_REFRESH_ONLY.
	 */
	public static enum Mode {
		/** 只能下拉刷新 */
		PULL_FROM_START,
		/** 下拉刷新和上拉加载更多 */
		BOTH
	}

	public static interface OnRefreshListener<V extends View> {
		public void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public static interface OnRefreshListener2<V extends View> {
		public void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		public void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private T mRefreshableView;
	private LoadingLayout mHeader, mFooter;
	private Mode mMode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;
	private boolean mRefreshing, mPulling, mPullingDown;
	private float mDownY;
	private int mTouchSlop, mThreshold;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
		mHeader = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
		mFooter = new LoadingLayout(context, "上拉加载更多", "松开加载更多", "正在加载...");
		mRefreshableView = createRefreshableView(context);
		super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract T createRefreshableView(Context context);

	/** Children declared inside the tag in a layout go into the refreshable view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (mRefreshableView instanceof ViewGroup) {
			((ViewGroup) mRefreshableView).addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setMode(Mode mode) {
		mMode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
	}

	public ILoadingLayout getLoadingLayoutProxy() {
		return new ILoadingLayout() {
			public void setLoadingDrawable(Drawable drawable) {
				mHeader.setLoadingDrawable(drawable);
				mFooter.setLoadingDrawable(drawable);
			}

			public void setPullLabel(CharSequence pullLabel) {
				mHeader.setPullLabel(pullLabel);
				mFooter.setPullLabel(pullLabel);
			}

			public void setRefreshingLabel(CharSequence refreshingLabel) {
				mHeader.setRefreshingLabel(refreshingLabel);
				mFooter.setRefreshingLabel(refreshingLabel);
			}

			public void setReleaseLabel(CharSequence releaseLabel) {
				mHeader.setReleaseLabel(releaseLabel);
				mFooter.setReleaseLabel(releaseLabel);
			}

			public void setLastUpdatedLabel(CharSequence label) {
				mHeader.setLastUpdatedLabel(label);
				mFooter.setLastUpdatedLabel(label);
			}

			public void setTextTypeface(Typeface tf) {
				mHeader.setTextTypeface(tf);
				mFooter.setTextTypeface(tf);
			}
		};
	}

	/** true: shows the refreshing header without calling the listener; false: same as onRefreshComplete. */
	public void setRefreshing(boolean refreshing) {
		// In the pull-to-refresh library the argument means whether to scroll to the header, and
		// both values start a refresh, whereas false here ends one.
		if (refreshing) {
			mRefreshing = true;
			mHeader.refreshing();
		} else {
			onRefreshComplete();
		}
	}

	public void onRefreshComplete() {
		mRefreshing = false;
		mHeader.reset();
		mFooter.reset();
	}

	private boolean checkPull(float dy) {
		if (!mPulling && !mRefreshing) {
			if (dy > mTouchSlop && !mRefreshableView.canScrollVertically(-1)) {
				mPulling = true;
				mPullingDown = true;
			} else if (dy < -mTouchSlop && mMode == Mode.BOTH && !mRefreshableView.canScrollVertically(1)) {
				mPulling = true;
				mPullingDown = false;
			}
		}
		return mPulling;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = ev.getY();
			mPulling = false;
			return false;
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE ? checkPull(ev.getY() - mDownY) : mPulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float dy = ev.getY() - mDownY;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mPulling = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (checkPull(dy)) {
				(mPullingDown ? mHeader : mFooter).pull((int) Math.abs(dy) / 2, mThreshold);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mPulling) {
				mPulling = false;
				if (ev.getAction() == MotionEvent.ACTION_UP && Math.abs(dy) / 2 >= mThreshold) {
					startRefresh(mPullingDown);
				} else {
					(mPullingDown ? mHeader : mFooter).reset();
				}
			}
			return true;
		}
		return false;
	}

	private void startRefresh(boolean fromStart) {
		mRefreshing = true;
		(fromStart ? mHeader : mFooter).refreshing();
		if (mOnRefreshListener2 != null) {
			if (fromStart) {
				mOnRefreshListener2.onPullDownToRefresh(this);
			} else {
				mOnRefreshListener2.onPullUpToRefresh(this);
			}
		} else if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		}
	}

	/** The header or footer: one label showing the state and the last-updated text. */
	private static class LoadingLayout extends TextView implements ILoadingLayout {
		private CharSequence mPullLabel, mReleaseLabel, mRefreshingLabel, mLastUpdated;

		LoadingLayout(Context context, CharSequence pull, CharSequence release, CharSequence refreshing) {
			super(context);
			mPullLabel = pull;
			mReleaseLabel = release;
			mRefreshingLabel = refreshing;
			setGravity(Gravity.CENTER);
			setVisibility(GONE);
		}

		private void show(CharSequence state, int padding) {
			setText(mLastUpdated == null ? state : state + "\n" + mLastUpdated);
			setPadding(0, padding, 0, padding);
			setVisibility(VISIBLE);
		}

		void pull(int distance, int threshold) {
			show(distance >= threshold ? mReleaseLabel : mPullLabel, distance / 2);
		}

		void refreshing() {
			show(mRefreshingLabel, 0);
		}

		void reset() {
			setVisibility(GONE);
		}

		public void setLoadingDrawable(Drawable drawable) {
			setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		}

		public void setPullLabel(CharSequence pullLabel) {
			mPullLabel = pullLabel;
		}

		public void setRefreshingLabel(CharSequence refreshingLabel) {
			mRefreshingLabel = refreshingLabel;
		}

		public void setReleaseLabel(CharSequence releaseLabel) {
			mReleaseLabel = releaseLabel;
		}

		public void setLastUpdatedLabel(CharSequence label) {
			mLastUpdated = label;
		}

		public void setTextTypeface(Typeface tf) {
			setTypeface(tf);
		}
	}
}
