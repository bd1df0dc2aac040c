/*
 * Holds a ranking reply as two lists plus an if_next flag, each behind a getter and setter, with
 * PlayerShow and Reward_Data as the row types. The no-argument constructors leave fields null or
 * zero, to be filled later, while the full constructors set every field. The row classes are
 * inner, not static, so outside code must create them through a PodiumInfo instance.
 */
package com.garralin.ddzim.bean;

import java.util.List;

public class PodiumInfo {
	
	
	private List<PlayerShow> playershow;//支付榜
	private List<Reward_Data> reward_data;//内容榜
	public List<PlayerShow> getPlayershow() {
		return playershow;
	}
	public void setPlayershow(List<PlayerShow> playershow) {
		this.playershow = playershow;
	}
	public List<Reward_Data> getReward_data() {
		return reward_data;
	}
	public void setReward_data(List<Reward_Data> reward_data) {
		this.reward_data = reward_data;
	}
	public int getIf_next() {
		return if_next;
	}
	public void setIf_next(int if_next) {
		this.if_next = if_next;
	}
	/**
	 * Declared after its accessors, and 0 when the no-argument constructor is used.
	 */
	private int if_next; //排行榜标示
	/**
	 * Stores the lists as passed, not copied, so later changes to them show through the getters.
	 */
	public PodiumInfo(List<PlayerShow> playershow, List<Reward_Data> reward_data,int if_next) {
		super();
		this.playershow = playershow;
		this.reward_data = reward_data;
		this.if_next=if_next;
	}
	public PodiumInfo() {
		super();
	}
	@Override
	public String toString() {
		return "PodiumInfo [playershow=" + playershow + ", reward_data="
				+ reward_data + ", if_next=" + if_next + "]";
	}
	public class PlayerShow {
		/*{"uid":100001,"name":xxx,"qihao":xx,"reward":xxxx,"head_url":xx}*/
		private int uid;
		private String name;
		private String qihao;
		private String reward;
		private String head_url;
		
		/**
		 * Sets all five fields; the no-argument constructor below leaves them null and zero.
		 */
		public PlayerShow(int uid, String name, String qihao, String reward,
				String head_url) {
			super();
			this.uid = uid;
			this.name = name;
			this.qihao = qihao;
			this.reward = reward;
			this.head_url = head_url;
		}
		public PlayerShow() {
			super();
		}
		public int getUid() {
			return uid;
		}
		public void setUid(int uid) {
			this.uid = uid;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getQihao() {
			return qihao;
		}
		public void setQihao(String qihao) {
			this.qihao = qihao;
		}
		public String getReward() {
			return reward;
		}
		public void setReward(String reward) {
			this.reward = reward;
		}
		public String getHead_url() {
			return head_url;
		}
		public void setHead_url(String head_url) {
			this.head_url = head_url;
		}
		@Override
		public String toString() {
			return "PlayerShow [uid=" + uid + ", name=" + name + ", qihao="
					+ qihao + ", reward=" + reward + ", head_url=" + head_url
					+ "]";
		}

		
	}
	
	public class Reward_Data {
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getText() {
			return text;
		}
		public void setText(String text) {
			this.text = text;
		}
		public int getUid() {
			return uid;
		}
		public void setUid(int uid) {
			this.uid = uid;
		}
		/*"reward_data":[{"name":xx, "text":"内容", "uid":100004},{"name":xx, "text":"内容", "uid":100004}]*/
		private String name;
		private String text;
		private int uid;
		/**
		 * if_send is not in the sample JSON above; it is set by the four-argument constructor or
		 * by setIf_send.
		 */
		private int if_send;
		public Reward_Data(String name, String text, int uid, int if_send) {
			super();
			this.name = name;
			this.text = text;
			this.uid = uid;
			this.if_send = if_send;
		}
		public int getIf_send() {
			return if_send;
		}
		public void setIf_send(int if_send) {
			this.if_send = if_send;
		}
		public Reward_Data() {
			super();
		}
		@Override
		public String toString() {
			return "Reward_Data [name=" + name + ", text=" + text + ", uid="
					+ uid + ", if_send=" + if_send + "]";
		}
		
	}
}
