/*
 * Holds two announcement lists and a num_in count; the constructor starts both lists empty and the
 * count at zero.
 */
package com.garralin.ddzim.bean;

import java.util.ArrayList;
import java.util.List;

public class AnnountsJson {
    public int num_in;
	public static class AnnousInfo{
		public String annonucement_con;
		public String annonucement_bnt;
		public int bnt_fun;
		public int anno_good_id;
		public int is_continue;
		public int to_phb_web;
		public String to_web_site;
		
		/**
		 * Defaults every field to an empty string or 0, so a fresh item has no null strings.
		 */
		public AnnousInfo(){
		    this.annonucement_con="";
		    this.annonucement_bnt="";
		    this.bnt_fun=0;
		    this.anno_good_id=0;
		    this.is_continue=0;
		    this.to_phb_web=0;
		    this.to_web_site="";
		    }
	}
	public  List<AnnousInfo> announs;
	public  List<AnnousInfo> announs_in;
    public AnnountsJson(){
        num_in=0;
        announs=new ArrayList<AnnousInfo>();
        announs_in=new ArrayList<AnnousInfo>();
    }

}
