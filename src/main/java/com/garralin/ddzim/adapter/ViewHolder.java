/*
 * Row contract: getView returns the view, and setView binds one T to it.
 */
package com.garralin.ddzim.adapter;

import android.view.View;

public interface ViewHolder<T>{
	
	public View getView();
	
	public void setView(T data);

}
