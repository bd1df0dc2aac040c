/*
 * Exposes two separate entry points for giving a view its empty view, a public one and one meant
 * for internal use.
 */
package com.garralin.ddzim.view.pulltorefresh.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {
    /**
     * 设置空视图
     */
    public void setEmptyView(View emptyView);

    /**
     * 设置空视图（内部使用）
     */
    public void setEmptyViewInternal(View emptyView);
}
