// Stands in for the repackaged pull-to-refresh library: the pull-to-refresh wrapper around a ListView.
package com.garralin.ddzim.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.garralin.ddzim.view.pulltorefresh.internal.EmptyViewMethodAccessor;

/**
 * The inner ListView is built without the wrapper's XML attributes, whereas the library passes
 * them on to it.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context) {
		return new InternalListView(context);
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	private static class InternalListView extends ListView implements EmptyViewMethodAccessor {
		InternalListView(Context context) {
			super(context);
		}

		public void setEmptyViewInternal(View emptyView) {
			super.setEmptyView(emptyView);
		}
	}
}
