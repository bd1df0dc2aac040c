/*
 * Subclasses supply the action, the JSON parameters, the file paths and the result handler.
 * imageUpLoad builds the encoded query, attaches the files and posts. Both the success and the
 * failure handler end in getResult, so the subclass hears back either way.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garralin.ddzim.http.key.Key;
import com.garralin.ddzim.util.FrameConfig;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.LogUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads files in one multipart POST to api.php (action, ver, param and key in the query, as
 * for HttpClientBase; the files as parts "file0", "file1", ...). The reply's data is the list of
 * the stored files' URLs; getResult gets it, or an empty list when the upload failed.
 */
public abstract class ImageUpLoadClient {

	public abstract String getParams();

	public abstract List<String> getFilePaths();

	public abstract String getAction();

	public abstract void getResult(List<String> result);

	public void imageUpLoad(int uid, String skey) {
		RequestParams query = new RequestParams();
		query.put("action", getAction());
		query.put("ver", "gq");
		query.put("param", Key.getBuildedParams(getParams()));

		// The key object from HttpClientBase gets this upload's uid and skey before it is
		// JSON-encoded and Base64-wrapped.
		HttpClientBase.KeyInfo keyInfo = HttpClientBase.getKeyInfo();
		keyInfo.uid = uid;
		keyInfo.skey = skey;
		query.put("key", Key.getBuildedParams(new Gson().toJson(keyInfo)));

		RequestParams files = new RequestParams();
		List<String> paths = getFilePaths();
		// A missing file is skipped along with its index, so part names can have gaps (file0,
		// file2) and the upload still goes out.
		for (int i = 0; i < paths.size(); i++) {
			try {
				files.put("file" + i, new File(paths.get(i)));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}

		String url = AsyncHttpClient.getUrlWithQueryString(
				FrameConfig.url("http://game-server.example/imddz/api.php"), query);
		LogUtils.i("http upload: " + url);
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(60000);
		client.post(url, files, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String response) {
				List<String> result = new ArrayList<String>();
				try {
					Gson gson = new Gson();
					HttpRetultBase<String> responseJson = gson.fromJson(response,
							new TypeToken<HttpRetultBase<String>>() {
							}.getType());
					// Any ret other than 0, or any parse error caught below, leaves result as the
					// empty list made above.
					if (responseJson.ret == 0) {
						Type type = new TypeToken<List<String>>() {
						}.getType();
						// data is itself Base64-wrapped JSON, so Key.getJsonData unwraps it before
						// it is parsed as a string list.
						result = gson.fromJson(Key.getJsonData(responseJson.data), type);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				getResult(result);
			}

			@Override
			public void onFailure(Throwable error, String content) {
				// A network or HTTP failure gives the same empty list as a refused upload, so
				// callers cannot tell the two apart.
				getResult(new ArrayList<String>());
			}
		});
	}
}
