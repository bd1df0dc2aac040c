/*
 * Mutable holder for share content: title, image URL, link, summary and reward text. It is either
 * built empty and filled through setters, or filled at once by the five-argument constructor.
 */
package com.garralin.ddzim.bean;

public class ShareInfo {

	private String title;
	private String imageUrl;
	private String linkURl;
	private String summary;
	private String share_reward;
	
	public String getShare_reward() {
		return share_reward;
	}

	public void setShare_reward(String share_reward) {
		this.share_reward = share_reward;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLinkURl() {
		return linkURl;
	}

	public void setLinkURl(String linkURl) {
		this.linkURl = linkURl;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	
	/**
	 * Leaves every field null until a setter runs.
	 */
	public ShareInfo() {
	}
	
	/**
	 * Lists all five fields; a null field prints as the text null.
	 */
	@Override
	public String toString() {
		return "ShareInfo [titile=" + title + ", imageUrl=" + imageUrl + ", linkURl=" + linkURl + ", summary="
				+ summary + ", share_reward=" + share_reward + "]";
	}

	/**
	 * Argument order is title, imageUrl, linkURl, summary, share_reward; all five are Strings, so
	 * a swapped pair still compiles.
	 */
	public ShareInfo(String title,String imageUrl,String linkURl,String summary,String share_reward) {
		this.title = title;
		this.imageUrl = imageUrl;
		this.linkURl = linkURl;
		this.summary = summary;
		this.share_reward = share_reward;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
