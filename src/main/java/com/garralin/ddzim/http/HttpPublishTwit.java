/*
 * Publishes a circle post with action "GzonePublishMblog". One JSON body carries type, text, a
 * list of image URL pairs, link URL and text, and coordinates. The shorter constructor leaves both
 * link fields null; the longer one sets them. The reply goes to the callback unchanged.
 */
package com.garralin.ddzim.http;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;

import java.util.List;

public class HttpPublishTwit extends HttpClientBase {

	/**
	 * Entries have the ImgUrl shape from HttpGzonUploadImg. The list is held by reference, so
	 * changes made to it before getParamJson runs appear in the body.
	 */
	private List<HttpGzonUploadImg.ImgUrl> picture_url_array;
	private String textContent;
	private HttpCallback httpCallback;
	private BDLocation bdLocation;
	private int type;
	private String link_url;
	private String link_text;

	public HttpPublishTwit(HttpCallback callback, int type,
			String textContent, List<HttpGzonUploadImg.ImgUrl> imgUrls,
			BDLocation bdLocation) {
		httpCallback = callback;
		this.textContent = textContent;
		picture_url_array = imgUrls;
		this.type = type;
		this.bdLocation = bdLocation;
	}

	public HttpPublishTwit(HttpCallback callback, int type,
			String textContent, List<HttpGzonUploadImg.ImgUrl> imgUrls,
			String linkUrl, String link_text, BDLocation bdLocation) {
		httpCallback = callback;
		this.textContent = textContent;
		picture_url_array = imgUrls;
		link_url = linkUrl;
		this.type = type;
		this.bdLocation = bdLocation;
		this.link_text = link_text;
	}

	@Override
	protected String getParamJson() {
		Gson gson = new Gson();
		PublishTwitRequestJson publishTwitRequestJson = new PublishTwitRequestJson();
		publishTwitRequestJson.picture_url_array = picture_url_array;
		publishTwitRequestJson.TextContent = textContent;
		publishTwitRequestJson.type = type;
		// When the link fields are null, Gson by default leaves them out of the JSON.
		publishTwitRequestJson.link_url = link_url;
		publishTwitRequestJson.link_text = link_text;
		if (bdLocation != null) {
			publishTwitRequestJson.latitude = bdLocation.getLatitude();
			publishTwitRequestJson.longitude = bdLocation.getLongitude();
		} else {
			// Without a location both coordinates are sent as 0.0001, not 0.
			publishTwitRequestJson.latitude = 0.0001;
			publishTwitRequestJson.longitude = 0.0001;
		}
		return gson.toJson(publishTwitRequestJson);
	}

	@Override
	protected String getAction() {
		return "GzonePublishMblog";
	}

	@Override
	protected void onPostExecute(String result) {
		httpCallback.OnHttpComplete(result);
	}

	public static class PublishTwitRequestJson {
		public int type;
		public String TextContent;
		public String link_text;
		public List<HttpGzonUploadImg.ImgUrl> picture_url_array;
		public double longitude;
		public double latitude;
		public String link_url;

		/**
		 * link_text is not printed, so this string does not show every field that is sent.
		 */
		@Override
		public String toString() {
			return "PublishTwitRequestJson [TextContent=" + TextContent
					+ ", picture_url_array=" + picture_url_array
					+ ", longitude=" + longitude + ", latitude=" + latitude
					+ ", link_url=" + link_url + ", type=" + type + "]";
		}

	}

}
