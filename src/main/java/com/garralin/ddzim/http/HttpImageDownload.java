/*
 * Loads a bitmap for a URL on a background thread. A file in the app's "mediaFiles" directory
 * serves as a cache. A cached file that decodes is returned with no network call. Otherwise the
 * URL is fetched, decoded, written to that file and returned, with progress published at 25, 50,
 * 75 and 100. Null comes back when the fetch fails or the body is not an image.
 */
package com.garralin.ddzim.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.garralin.ddzim.util.ActivityUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public abstract class HttpImageDownload extends AsyncTask<String, Integer, Bitmap> {

	@Override
	protected Bitmap doInBackground(String... url) {
		// Only the text after the last '/' is kept, plus "_". For example ".../img/b.png" gives
		// "b.png_", so URLs ending in the same name share one cache file.
		String filename = url[0].substring(url[0].lastIndexOf('/') + 1) + '_';
		File dir = ActivityUtil.getTop().getDir("mediaFiles",
				Context.MODE_WORLD_READABLE);
		File img = new File(dir.getAbsolutePath() + "/" + filename);
		// An empty file is created first; it gets content only after a successful download.
		if (!img.exists()) {
			try {
				img.createNewFile();
			} catch (IOException e2) {
				e2.printStackTrace();
			}

		} else {
			try {
				FileInputStream fis = new FileInputStream(img);
				byte[] datas = new byte[fis.available()];
				fis.read(datas);
				Bitmap bmp = BitmapFactory.decodeByteArray(datas, 0, datas.length);
				fis.close();
				// A cached file that does not decode, such as the empty file from an earlier
				// attempt, falls through to the download.
				if (bmp != null)
					return bmp;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		HttpClient client = CustomHttpClient.getHttpClient();
		try {
			HttpGet get = new HttpGet(url[0]);
			HttpParams httpParameters = new BasicHttpParams();
			// Socket timeout in milliseconds while waiting for data.
			int timeoutSocket = 60000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			get.setParams(httpParameters);
			publishProgress(25);
			HttpResponse res = client.execute(get);
			publishProgress(50);
			byte[] bs = EntityUtils.toByteArray(res.getEntity());
			publishProgress(75);
			Bitmap bmp = BitmapFactory.decodeByteArray(bs, 0, bs.length);
			// Throwing here sends a non-image body to the catch below, which deletes the cache
			// file.
			if (bmp == null)
				throw new IOException("not an image: " + url[0]);
			try (FileOutputStream fos = new FileOutputStream(img)) {
				fos.write(bs, 0, bs.length);
				fos.flush();
			}
			publishProgress(100);
			return bmp;
		} catch (IOException e) {
			e.printStackTrace();
			// Removing the empty or partial file lets a later call download again.
			img.delete();
		}
		return null;
	}
}
