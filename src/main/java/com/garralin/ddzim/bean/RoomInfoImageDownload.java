/*
 * Loads every URL in a list through Universal Image Loader's shared instance and reports the
 * decoded bitmaps together as a batch. Each of the three end callbacks (failure, completion,
 * cancellation) increments the counter len, and the call that brings len to the list size hands
 * tag and the collected bitmaps to the listener.
 */
package com.garralin.ddzim.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class RoomInfoImageDownload {

	public List<String> urls ;
	public RoomInfoImageDownloadInface roomInfoImageDownloadInface;
	/**
	 * Number of URLs that have ended in any way, successful or not.
	 */
	public int len ;
	public ArrayList<Bitmap> bitmaps;
	public Object tag;
	public Context context;
	
	public RoomInfoImageDownload(List<String> list,Object tag,RoomInfoImageDownloadInface roomInfoImageDownloadInface){
		this.urls = list;
		len = 0;
		this.tag = tag;
		this.roomInfoImageDownloadInface = roomInfoImageDownloadInface;
		bitmaps = new ArrayList<Bitmap>();
	}
	
	/**
	 * If urls is empty no request is made, so the listener is never called.
	 */
	public void load(){
		for (int i = 0; i < urls.size(); i++) {
			ImageLoader.getInstance().loadImage(urls.get(i), new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {}
				@Override
				public void onLoadingFailed(String imageUri, View view,FailReason failReason) {
					len++;
					if(len >= urls.size()){
						if(roomInfoImageDownloadInface!=null)roomInfoImageDownloadInface.downloadCompete(tag,bitmaps);
					}
				}
				@Override
				public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
					len++;
					// Failed or null loads still count toward len but add no bitmap, so the
					// reported list can be shorter than urls; e.g. 3 URLs with one failure report
					// 2 bitmaps.
					if (loadedImage != null) {
						bitmaps.add(loadedImage);
					}
					if(len >= urls.size()){
						if(roomInfoImageDownloadInface!=null)roomInfoImageDownloadInface.downloadCompete(tag,bitmaps);
					}
				}
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					len++;
					if(len >= urls.size()){
						if(roomInfoImageDownloadInface!=null)roomInfoImageDownloadInface.downloadCompete(tag,bitmaps);
					}
				}

			});
		}
		
	}
}
