/*
 * Declares what a pull-to-refresh loading view must let callers set: its loading drawable, the
 * labels for the pull, release and refreshing states, the last-updated text and the typeface of
 * its text.
 */
package com.garralin.ddzim.view.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {
    /**
     * 设置加载中 LoadingDrawable
     * @param drawable 待加入的 drawable
     */
    void setLoadingDrawable(Drawable drawable);

    /**
     * 设置下拉刷新文本
     */
    void setPullLabel(CharSequence pullLabel);

    /**
     * 设置刷新文本
     */
    void setRefreshingLabel(CharSequence refreshingLabel);

    /**
     * 设置释放刷新文本
     */
    void setReleaseLabel(CharSequence releaseLabel);

    /**
     * 设置上一次刷新显示文本
     */
    void setLastUpdatedLabel(CharSequence label);

    /**
     * 设置文本字体
     */
    void setTextTypeface(Typeface tf);
}
