/*
 * Uploads one local image file as a POST for action "GzonePublishMblogImage", version "gq". The
 * raw file bytes form the body, and the JSON parameter holds only the suffix. The file is read
 * only when the entity is written, so a missing file shows up at send time, not at construction.
 * The reply string goes unchanged to the callback.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;

/**
 * 生活圈上传图片
 */
public class HttpGzonUploadImg extends HttpClientBase {

	private String localPath;
	private HttpCallback httpCallback;

	public HttpGzonUploadImg(String path, HttpCallback callback) {
		localPath = path;
		httpCallback = callback;
	}

	@Override
	protected String getAction() {
		return "GzonePublishMblogImage";
	}

	@Override
	protected WAY_TO_REQUEST wayToRequest() {
		return WAY_TO_REQUEST.POST;
	}

	@Override
	protected void onPostExecute(String result) {
		httpCallback.OnHttpComplete(result);
	}

	@Override
	protected HttpEntity getPostEntity() {
		final File file = new File(localPath);

		ContentProducer contentProducer = new ContentProducer() {
			@Override
			public void writeTo(OutputStream outputStream) throws IOException {
				byte[] by = getBytes(file);
				if (by == null) {
					// getBytes returns null on any read failure. That null is turned into an
					// IOException here, so the write fails rather than sending an empty body.
					throw new FileNotFoundException(file.getPath());
				}
				outputStream.write(by);
				outputStream.flush();
			}
		};
		return new EntityTemplate(contentProducer);
	}

	/**
	 * Reads the file in 1000-byte chunks into a growing buffer. For example, a 2500-byte file
	 * takes reads of 1000, 1000 and 500 bytes. Returns null if the file cannot be opened or read,
	 * after printing the exception.
	 */
	private byte[] getBytes(File f) {
		byte[] buffer = null;
		try {
			FileInputStream fis = new FileInputStream(f);
			ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
			byte[] b = new byte[1000];
			int n;
			while ((n = fis.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			fis.close();
			bos.close();
			buffer = bos.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buffer;
	}

	@Override
	protected String getVer() {
		return "gq";
	}

	@Override
	protected String getParamJson() {
		Map<String, String> map = new HashMap<String, String>();
		// The suffix is always "jpg", whatever the file's real type.
		map.put("suffix", "jpg");
		Gson gson = new Gson();
		return gson.toJson(map);
	}

	/**
	 * HttpPublishTwit sends a list of these as picture_url_array.
	 */
	public static class ImgUrl {
		public String compress_picture_url;
		public String original_picture_url;
	}
}
