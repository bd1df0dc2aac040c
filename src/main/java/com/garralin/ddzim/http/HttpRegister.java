/*
 * Registers a user with action "Register", version "common", as a POST. The body is the avatar
 * file's raw bytes, and the JSON parameter holds name, sex, birthday and address. The file is read
 * only when the entity is written. If it cannot be read, nothing is written to the body and the
 * request still proceeds.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;

public class HttpRegister extends HttpClientBase {
	private String name;
	private int sex;
	private String birthday;
	/**
	 * Sent as gpsaddress in the JSON.
	 */
	private String location;
	/**
	 * Avatar path (头像路径). If it is null, new File in getPostEntity throws NullPointerException.
	 */
	private String filePath;// 头像路径
	private HttpCallback httpCallback;

	public HttpRegister(String name, int sex, String birthday,
			String filePath, String location, HttpCallback callback) {

		this.name = name;
		this.filePath = filePath;
		this.sex = sex;
		this.birthday = birthday;
		this.location = location;
		httpCallback = callback;
	}

	@Override
	protected String getParamJson() {
		Gson gson = new Gson();
		RegisterRequestJson registerRequestJson = new RegisterRequestJson();
		registerRequestJson.birthday = birthday;
		registerRequestJson.gpsaddress = location;
		registerRequestJson.name = name;
		registerRequestJson.sex = sex;
		// The avatar path is not in the JSON; only the body carries the image.
		return gson.toJson(registerRequestJson);
	}

	@Override
	protected String getAction() {
		return "Register";
	}

	@Override
	protected void onPostExecute(String result) {
		httpCallback.OnHttpComplete(result);
	}

	@Override
	protected String getVer() {
		return "common";
	}

	@Override
	protected WAY_TO_REQUEST wayToRequest() {
		return WAY_TO_REQUEST.POST;
	}

	@Override
	protected HttpEntity getPostEntity() {
		final File file = new File(filePath);
		ContentProducer cp = new ContentProducer() {

			@Override
			public void writeTo(OutputStream outputStream) throws IOException {
				byte[] by = getBytes(file);
				// Unlike HttpGzonUploadImg, a read failure here ends the write with an empty body
				// instead of throwing.
				if (by == null) {
					return;
				}
				outputStream.write(by);
				outputStream.flush();
			}
		};
		return new EntityTemplate(cp);
	}

	/**
	 * Reads in 1000-byte chunks appended to a growing buffer; for example, a 1500-byte file takes
	 * two reads. Returns null on any open or read failure.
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

	public static class RegisterRequestJson {
		public String name;
		public int sex;
		public String birthday;
		public String gpsaddress;
	}
}
