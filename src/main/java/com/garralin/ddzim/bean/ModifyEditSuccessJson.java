package com.garralin.ddzim.bean;

/**
 * Response wrapper: ret and desc are the status; data is the profile as returned.
 */
public class ModifyEditSuccessJson {
	public int ret; 
	public String desc;
	   
	public SaveModifyData data;
	/**
	 * Declared non-static, so every instance holds a reference to an enclosing
	 * ModifyEditSuccessJson and cannot be created without one.
	 */
	public class SaveModifyData{
		public int uid; //用户id 
    	public String name; //用户昵称
    	public String signature;  //个性签名
    	public int sex; //性别 1:男 2:女
    	public int age;  //年龄
    	
    	public int height;  //身高
    	public int home_province;//户籍省份
    	public int home_city;//户籍城市
    	public int star_typeid; //星座
    	
    	public int weight; //体重
    	public int monthly_income_typeid; //月收入
    	public int education_typeid; //学历
    	public int occupation_typeid; //职业
    	public int distance_love_typeid; //异地恋
        	
    	public int marital_status_typeid; //婚姻状况
    	public int livewith_parents_typeid; //是否和父母同住
    	public int house_typeid; //您是否有房子
    	public int car_typeid; //您是否有车子
    	public int premarital_sex_typeid; //婚前性行为
    	
    	public int want_children_typeid; //是否想要小孩
    	public int lovetype_typeid; //您的感情类型
    	public String personality;
        public String hobbies; //个人爱好
    	
        public int blood_typeid;  //血型
        public String birthday;   //生日
        public int attractive_part_typeid; //您最迷人的三个部位
	}
}
