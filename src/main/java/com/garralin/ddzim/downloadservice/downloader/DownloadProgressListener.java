/*
 * Callbacks the downloader makes from its own thread, so listeners must not touch views directly.
 */
package com.garralin.ddzim.downloadservice.downloader;

/**
 * 下载进度回调，在下载线程中调用
 */
public interface DownloadProgressListener {

	/**
	 * 开始下载（续传时 downloadedSize 为已下载的字节数）
	 */
	void onBeginDownload(int downloadedSize, int totalSize, String filePath);

	/**
	 * 已下载的字节数（累计）
	 */
	void onDownloadSize(int size);

	void onDownloadComplete();

	void onDownloadFail();
}
