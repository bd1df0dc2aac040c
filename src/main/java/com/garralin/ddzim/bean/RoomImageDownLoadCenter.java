/*
 * Keeps one RoomInfoImageDownload per caller-supplied tag, so a tag never starts a second batch of
 * image loads while its entry stays in the map. getIntance returns a single shared instance, so
 * every caller sees the same map.
 */
package com.garralin.ddzim.bean;

import java.util.HashMap;
import java.util.List;

public class RoomImageDownLoadCenter {
	
	private static RoomImageDownLoadCenter roomdown;
	protected HashMap<Object,RoomInfoImageDownload> listMap = new HashMap<Object,RoomInfoImageDownload>();
	
	public static RoomImageDownLoadCenter getIntance(){
		if(roomdown == null)roomdown = new RoomImageDownLoadCenter();
		return roomdown;
	}
	
	public void download(Object tag,List<String> lists,RoomInfoImageDownloadInface roomInfoImageDownloadInface){
		// A repeat call ignores the new list and only swaps in the new callback; call remove first
		// to load that tag again.
		if(listMap.containsKey(tag)){
			RoomInfoImageDownload roomInfoImageDownload = listMap.get(tag);
			roomInfoImageDownload.roomInfoImageDownloadInface = roomInfoImageDownloadInface;
		}else{
			RoomInfoImageDownload roomInfoImageDownload = new RoomInfoImageDownload(lists, tag, roomInfoImageDownloadInface);
			listMap.put(tag, roomInfoImageDownload);
			roomInfoImageDownload.load();
		}
	}
	
	public void remove(Object tag){
		listMap.remove(tag);
	}

}
