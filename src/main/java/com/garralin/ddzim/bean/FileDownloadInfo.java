package com.garralin.ddzim.bean;

import com.garralin.ddzim.db.annotation.Id;
import com.garralin.ddzim.db.annotation.NoAutoIncrement;
import com.garralin.ddzim.db.annotation.Table;

/**
 * 下载状态 of an advertised app, one row per app id.
 */
@Table(name = "FileDownloadInfo")
public class FileDownloadInfo {
	/**
	 * The app (ad) id, given by the caller.
	 */
	@Id(column = "id")
	@NoAutoIncrement
	public int id;
	public String down_url;
	public String filePath; //APK文件保存路径
	public int fileSize; //文件字节大小
	public int downloadedSize; //已下载字节数
	public int state; //下载/安装状态
	public String appPackage; //安装后的包名
}
