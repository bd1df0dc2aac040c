package com.garralin.ddzim.http;

public class HttpCommentMeMesList extends HttpClientBase{
	HttpCallback httpCallback;
    public HttpCommentMeMesList(HttpCallback httpCallback)
    {
        this.httpCallback = httpCallback;
    }	
	@Override
	protected String getParamJson() {
		return "{}";
	}
	
	@Override
	protected String getAction() {
		return "GzoneGetRelatedMeMblog";
	}
	@Override
	protected void onPostExecute(String result) {
		httpCallback.OnHttpComplete(result);
	}
}
