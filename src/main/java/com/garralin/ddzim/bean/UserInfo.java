package com.garralin.ddzim.bean;

import com.garralin.ddzim.db.annotation.Id;
import com.garralin.ddzim.db.annotation.NoAutoIncrement;
import com.garralin.ddzim.db.annotation.Table;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息: a player's profile as the server sends it; also cached in the database, one row per uid
 * (the lists are not stored).
 */
@Table(name = "UserInfo")
public class UserInfo {

	@Id(column = "uid")
	@NoAutoIncrement
	public int uid; //用户id
	public String user; //账号
	public String skey; //登录会话
	public String name; //昵称
	public String original_head_url; //头像原图
	public String compress_head_url; //头像缩略图
	public String signature = ""; //个性签名
	public int sex; //性别 1:男 2:女
	public int age;
	public String birthday = ""; //生日 yyyy|MM|dd
	public long create_time; //注册时间(秒)
	public long latelylogin; //最近登录时间(秒)
	public double distance; //距离(km)
	public double latitude;
	public double longitude;
	public String location;
	public String province;
	public String region;
	public int upDefSig;
	public String hobbies; //个人爱好
	public String personality;

	public int height; //身高
	public int weight; //体重
	public int home_province; //户籍省份
	public int home_city; //户籍城市
	public int star_typeid; //星座
	public int blood_typeid; //血型
	public int education_typeid; //学历
	public int monthly_income_typeid; //月收入
	public int occupation_typeid; //职业
	public int attractive_part_typeid; //最迷人的部位
	public int house_typeid; //是否有房子
	public int car_typeid; //是否有车子
	public int distance_love_typeid; //异地恋
	public int lovetype_typeid; //感情类型
	public int premarital_sex_typeid; //婚前性行为
	public int livewith_parents_typeid; //是否和父母同住
	public int want_children_typeid; //是否想要小孩
	public int marital_status_typeid; //婚姻状况

	public int vip; //vip等级 0:非vip
	public int if_RZ; //0未认证 1认证
	public int level; //游戏等级
	public int user_percent; //当前等级的经验百分比
	public int money; //金币
	public int coin; //元宝
	public int rmb; //充值金额(元)
	public int guib; //逗币
	public int is_get; //1:今天的签到奖励已领取
	public int praise; //被赞数
	public String praise_text; //人气排名
	public int total_board; //总局数
	public int total_win; //胜局数
	public int pk_num; //PK场数
	public int pk_winnum; //PK胜场数

	public List<ImageInfo> imagelist = new ArrayList<ImageInfo>(); //相册
	public TwitInfo My_Mblog; //最新一条新鲜事

	public int getLevel() {
		return level;
	}

	/**
	 * "yyyy|MM|dd" as "yyyy年MM月dd日"; "" when it is not a whole date.
	 */
	public String getBirthday(String birthday) {
		String[] parts = birthday == null ? new String[0] : birthday.split("\\|");
		if (parts.length < 3) {
			return "";
		}
		return parts[0] + "年" + parts[1] + "月" + parts[2] + "日";
	}

	/**
	 * A distance in km with two decimals, e.g. "3.14km".
	 */
	public String getDistence(double distance) {
		return new DecimalFormat("######0.00").format(distance) + "km";
	}

	/**
	 * The star sign of star_typeid 1-12 (白羊座 first), "" for any other value.
	 */
	public String getStar(int star_typeid) {
		String[] stars = { "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座",
				"水瓶座", "双鱼座" };
		return star_typeid >= 1 && star_typeid <= 12 ? stars[star_typeid - 1] : "";
	}

	/**
	 * How long ago the time latelylogin (seconds) was, in one coarse unit, e.g. "3小时前".
	 */
	public String getLastTime(long latelylogin) {
		long seconds = Math.max(System.currentTimeMillis() / 1000 - latelylogin, 60);
		if (seconds < 3600)
			return seconds / 60 + "分钟前";
		if (seconds < 86400)
			return seconds / 3600 + "小时前";
		if (seconds < 2592000)
			return seconds / 86400 + "天前";
		return seconds / 2592000 + "月前";
	}

	public static class ImageInfo {
		public int imageid;
		public String original_image_url;
		public String compress_image_url;
	}
}
