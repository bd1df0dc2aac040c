package com.garralin.ddzim.bean;

import java.util.List;

/**
 *          红包信息
 */
public class RedInfoJson {
    public String desc;
    /**
     * A String here, while the other response beans in this package declare ret as int; compare it
     * as text, not as a number.
     */
    public String ret;
    public RedInfo data;

    public static class RedInfo {
        public int id;
        public int type;//普通红包：1-点对点红包 2-点对群红包 超级红包：32-管理员红包  //红包类别
        public int money;//红包金额   
        public int num;//红包个数
        public int rob_num;//红包共多少人抢过了  //已抢个数
        public String head_url;//发单人头像
        public int group_id;//当群对群发时候透传  //若为点对群红包，接受人信息里面有该房间号
        public String from_name;           //发红包人 -- 该红包那个群的名字
        public int is_open;//这个人是否打开红包.0-不存在,1-已打开,2-抢过没打开 (抢过为false)
    	public List<RobedRedPacketList> get_list;      //已抢列表
    }
    
    public static class RobedRedPacketList {
    	public String create_time;
    	public String to_headurl;
    	public String to_name;
    	public int money;
    	public int to_uid;//抢包人ID
    	public int type;//与上面type一致
    }
}
