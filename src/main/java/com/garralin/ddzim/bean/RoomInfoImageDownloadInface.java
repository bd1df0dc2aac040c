/*
 * Receives a batch's tag and whatever bitmaps loaded once all its URLs ended.
 */
package com.garralin.ddzim.bean;

import android.graphics.Bitmap;

import java.util.ArrayList;

public interface RoomInfoImageDownloadInface {
	public void downloadCompete(Object tag,ArrayList<Bitmap> bitmaps);
}
