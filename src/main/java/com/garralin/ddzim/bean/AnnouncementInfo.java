/*
 * Holds one announcement record and carries out its action. operate switches on msg_function to
 * show a toast, open payment for a known good, apply for a match over TcpService, start a named
 * activity, open a URL, launch an installed app and request a reward, enter a venue whose money
 * range fits, or show a dialog or share popup. Numbers in params arrive as Double and are narrowed
 * to int. setTextview shows clickable text until a click sets isOperated to 1, and shows
 * staticView after that. Two static helpers find a record by name or by venue vid.
 */
package com.garralin.ddzim.bean;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.garralin.ddz.VanueInfo;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.activity.PaySelectActivity;
import com.garralin.ddzim.dialog.DialogMyGameTask;
import com.garralin.ddzim.dialog.LackMoneyDialog;
import com.garralin.ddzim.http.HttpAdGetReward;
import com.garralin.ddzim.service.TcpService;
import com.garralin.ddzim.tcp.TcpCallback;
import com.garralin.ddzim.tcp.sender.TcpApplyGroupMacthSender;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.ddzim.view.SharedPopupWindow;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementInfo
{
	public String content;
	public String text;
	public int msg_function; 
	public String activity;
	/**
	 * A Gson LinkedTreeMap; Gson parses JSON numbers held as Object into Double, which is why
	 * every numeric read tests instanceof Double.
	 */
	public LinkedTreeMap<String, Object> params;
	public String name;
	public int vid;
	public String title;
	public String color;
	/**
	 * This is 0 until a click through setTextview sets it to 1, which decides which view is shown.
	 */
	public int isOperated;
	public String icon;
	public int cmd;
	public int from_uid;
	public int uid;
	public long create_time;
	
	public void operate(final Context context){
		// The Handler binds to the calling thread's Looper, so operate must run on a Looper
		// thread, normally the UI thread. TCP callbacks post their toasts back through it.
		final Handler handler=new Handler();
		// A msg_function with no matching case, such as 0 or 12, does nothing.
		switch (msg_function){
		case 1: //弹出提示
			if (params!=null){
				Object text=params.get("text");
				if (text!=null){
					ToastUtil.showToast(context, text.toString());
				}
			}
			break;
			
		case 2://跳入支付界面
			if(params!=null){
				boolean goodinfoIsValided = false;
				Object obj;
				int good_id=0;		
				obj=params.get("good_id");
				if(obj instanceof Double){
					// For example, 12.0 from JSON becomes 12; any fractional part is truncated.
					good_id=(int)(double)(Double)obj;//注意这里的转换
					// Scans the application's goods list, and only the first good with a matching
					// id opens PaySelectActivity; the break below ends the scan.
					for (int i=0;i<XHCApplication.getInstance().goodsList.size();i++){
						GoodsInfo goodsinfo=XHCApplication.getInstance().goodsList.get(i);					
						if (goodsinfo.id==good_id){
							if (goodsinfo.vip>3){//VIP礼包
								goodinfoIsValided = true;
							}else{
								goodinfoIsValided = true;
							}

							if(goodinfoIsValided){
								Intent intent=new Intent(context, PaySelectActivity.class);
								intent.putExtra("goodsInfo", goodsinfo);
								// The target uid passed on is this record's own uid field.
								intent.putExtra("to_uid", this.uid);
								context.startActivity(intent);						
							}
							break;

						}
					}
				}
			}
			break;

		case 3://报名参加比赛
			TcpService service=TcpService.getInstance();
			// Without a service instance the request stops here, before params are read.
			if (service==null){
				ToastUtil.showToast(context, "报名失败,您的网络未连接...");
				break;
			}
			if (params!=null){
				Object obj=params.get("group_id");
				if (obj instanceof Double){
					int group_id=(int)(double)(Double)obj;//注意这里的转换
					// OnSent reports only a send failure; onResult receives the server's reply and
					// reads its cmd.
					TcpCallback callback=new TcpCallback()
					{					
						@Override
						public void OnSent(boolean result)
						{
							if (result==false){
								handler.post(new Runnable(){
									@Override
									public void run()
									{
										ToastUtil.showToast(context, "报名失败,您的网络未连接...");
									}									
								});
							}	
						}
						
						@Override
						public void onResult(final String response)
						{
							handler.post(new Runnable(){
								@Override
								public void run()
								{
									if(response!=null){
										try
										{
											JSONObject jsobj = new JSONObject(response);
											// If cmd is missing, getInt throws JSONException,
											// which is only printed, so no toast appears.
											int num=jsobj.getInt("cmd");
											// 5001: 报名成功的回复
											if (num==5001)
											{
												ToastUtil.showToast(context, "您已经成功报名...");
											}else{
												ToastUtil.showToast(context, "登陆房间失败...");
											}
										
										} catch (JSONException e)
										{
											e.printStackTrace();
										}
									}
								}									
							});
						}
						
					};
					// The request carries the logged-in uid and the group id from params.
					TcpApplyGroupMacthSender sender=new TcpApplyGroupMacthSender(XHCApplication.getInstance().getLoginUid(),group_id,callback);
					service.send(sender);

				}		
				
			}
			
			break;
			
		case 4://进入指定的页面
			Class<?> activityclass;
			try
			{
				// activity must be a fully qualified class name. Any failure in this case, such as
				// an unknown name, is caught below and only printed.
				activityclass = Class.forName(activity);
				Intent intent=new Intent(context,activityclass);
				if (params==null)
				{
					context.startActivity(intent);
				}else{
					for (Map.Entry<String, Object> entry: params.entrySet())					 
					{
						String key= entry.getKey();
						Object obj=params.get(key);
						// A "tab" value is first put as a string, then replaced by the type branch
						// below under the same key. For example, 2.0 is put as "2.0" and then
						// overwritten by the int 2.
						if (key.equals("tab")){//切换到指定的页签
							String value=obj.toString();													
							intent.putExtra(key, value);
							//启动某个activity时防止产生多个activity
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);									
						}
						// Numeric values become int extras, and all others become their toString.
						if (obj instanceof Double){
							int valueToInt=(int)(double)(Double)obj;//注意这里的转换	
							intent.putExtra(key, valueToInt);
						}else{
							String value=obj.toString();													
							intent.putExtra(key, value);						
						}			
					}
					context.startActivity(intent);
				}
				
			} catch (Exception e1)
			{
				e1.printStackTrace();
			}
				break;
		case 5://打开指定网址
			if(params!=null){
				Object obj=params.get("website");
				String showUrl=obj.toString();
				// Opens the address with whatever app handles ACTION_VIEW for this URI.
				Uri uri=Uri.parse(showUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    			context.startActivity(intent);
			}
			break;
		case 6:
			// This case shows the low-money dialog with no checks.
			LackMoneyDialog dialog=new LackMoneyDialog(context);
			dialog.show();
			break;
		case 7: //签到领奖功能
			ToastUtil.showToast(context, "签到奖励");
			break;
		case 8: //启动指定的应用并获得奖励
			if (params!=null){
				Object obj=params.get("package");
				if (obj!=null){
					String packagename;
					// adv_id stays 0 when it is missing or not numeric.
					int adv_id=0;
					Object advObj=params.get("adv_id");
					if (advObj instanceof Double){
						adv_id=(int)(double)(Double)advObj;//注意这里的转换											
					}
					packagename=obj.toString();
					
			        PackageInfo pi;
					try
					{
						// getPackageInfo throws NameNotFoundException when the package is not
						// installed, and the catch below shows a toast.
						pi = context.getPackageManager().getPackageInfo(packagename, 0);
				        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
				        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				        resolveIntent.setPackage(pi.packageName);
				        PackageManager pManager = context.getPackageManager();
						// Only the first launcher activity of the package is used. If there is
						// none, nothing starts and no reward is requested.
						Iterator<ResolveInfo> iter = pManager.queryIntentActivities(resolveIntent, 0).iterator();
						ResolveInfo ri = null;
						if (iter.hasNext()){
							ri = iter.next();
						}
						if(ri != null ){
							String packageName = ri.activityInfo.packageName;
							String className = ri.activityInfo.name;
							Intent intent = new Intent(Intent.ACTION_MAIN);
							intent.addCategory(Intent.CATEGORY_LAUNCHER);
							ComponentName cn = new ComponentName(packageName, className);
		
							intent.setComponent(cn);
							context.startActivity(intent);
							// The reward request is sent only after the app has been started.
							HttpAdGetReward reward=new HttpAdGetReward(adv_id, 3, 0, 0, null);
							reward.execute();
						}
						
						
					} catch (PackageManager.NameNotFoundException e)
					{
						ToastUtil.showToast(context, "应用未安装....");
						
					}
					
				}
				
			}
			break;
			
		case 9://访问指定网址
			if (params!=null){
				Object obj=params.get("website");
				String showUrl=obj.toString();
				Uri uri=Uri.parse(showUrl);
				Intent intent=new Intent(Intent.ACTION_VIEW,uri);
				context.startActivity(intent);	
				
			}			
			break;
			
		case 10: //进入指定的房间
			if(params!=null){
				Object obj;
				int vid = 0;
				obj=params.get("vid");
				if(obj instanceof Double){
					vid = (int)(double)(Double)obj;
					// Scans the public venue list; the break below stops at the first venue with
					// this vid.
					for (int i = 0; i < XHCApplication.getInstance().publicVenueList.size(); i++) {
						VenueInfo venueinfo=XHCApplication.getInstance().publicVenueList.get(i);					
						if (venueinfo.vid==vid){
							UserInfo userInfo=XHCApplication.getInstance().getLoginUser();
							// Money must lie within min and max inclusive, or max 0 means no upper
							// limit. For example, min 1000 and max 0 with money 5000 enters the
							// room, while min 1000 and max 3000 with money 5000 shows the
							// low-money dialog.
							if( (userInfo.money >= venueinfo.min_money && userInfo.money <= venueinfo.max_money) 
										|| (userInfo.money >= venueinfo.min_money && venueinfo.max_money == 0) ) {//如果进入房间的金额符合要求
								// The room's money range is packed into a two-element array for
								// VanueInfo.
								int [] money=new int[]{venueinfo.min_money,venueinfo.max_money};
								VanueInfo info=new VanueInfo(money, venueinfo.ip, venueinfo.port,
										venueinfo.vid, venueinfo.base_money, venueinfo.name,
										venueinfo.desc, venueinfo.room_rmb, venueinfo.room_good_id, 
										venueinfo.bttn_good_id, venueinfo.bttn_content, venueinfo.is_show_bttn,
										venueinfo.is_show_icon,0,venueinfo.bttn_paypoint);
								GoToGame.goToGame(context, info, false, false, venueinfo.ip, venueinfo.port, false);
							}else{							
								LackMoneyDialog dialogMoney=new LackMoneyDialog(context);
								dialogMoney.show();
							}
							break;
						}
					}
				}
			}
			break; 
		
		case 11:
			DialogMyGameTask dialogMyGameTask = new DialogMyGameTask(context);
			dialogMyGameTask.show();	
			break;
		case 13:
			// Only share_icon is tested; share_url and share_content are expected too, and
			// share_content fills both the summary and the title.
			if (params!=null && params.get("share_icon")!=null){
				ShareInfo shareInfo=new ShareInfo();
				shareInfo.setImageUrl(params.get("share_icon").toString());
				shareInfo.setLinkURl(params.get("share_url").toString());
				shareInfo.setSummary(params.get("share_content").toString());
				shareInfo.setShare_reward("");
				shareInfo.setTitle(params.get("share_content").toString());
				// The context must be an Activity for this cast to succeed.
				SharedPopupWindow window = new SharedPopupWindow((Activity)(context), shareInfo, -1, 2, 2);						
				window.showAtLocation(View.inflate(context, R.layout.activity_game_activity, null),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}			
			break;
		}
	}
	
	//外部获得一个具体的AnnouncementInfo
	public static AnnouncementInfo getAnnouncementInfoByName(List<AnnouncementInfo> list,String t_name){
		// Returns the first record whose name equals t_name, or null if none does; t_name must not
		// be null.
		AnnouncementInfo info=null;
		for(int i=0;i<list.size();i++){
			info=list.get(i);
			if (t_name.equals(info.name)){
				return info;
			}
		}
		return null;
	}
	//获得指定场馆的公告
	public static AnnouncementInfo getVenueAnnouncementInfo(List<AnnouncementInfo> list,int vid){
		AnnouncementInfo info=null;
		for (int i=0;i<list.size();i++){
			info=list.get(i);
			// Matches the first record named "venue" whose vid is equal; a null name is skipped.
			if (info.name!=null && info.name.equals("venue") && info.vid==vid){
				return info;
			}
		}
		return null;
	}
	/**
	 * 如果没有点击过上面的view，则显示上面的view,否则显示下面的view
	 * @param dynamicTextView
	 * @param staticView
	 */
	public void setTextview(final Context context,TextView dynamicTextView,View staticView){
		if (this.isOperated==0){
			dynamicTextView.setVisibility(View.VISIBLE);
			if (staticView!=null){
				staticView.setVisibility(View.GONE);
			}
			dynamicTextView.setText(this.text);
			
			// color must be a string Color.parseColor accepts, such as "#FF0000"; otherwise it
			// throws IllegalArgumentException.
			int textcolor=Color.parseColor(this.color);
            dynamicTextView.setTextColor(textcolor);
            dynamicTextView.setOnClickListener(new View.OnClickListener()
			{				
				@Override
				public void onClick(View v)
				{
					// The action runs before isOperated is set, so any later setTextview call on
					// this record shows staticView.
					operate(context);
					isOperated=1;
					v.setVisibility(View.GONE);
					if (staticView!=null){
						staticView.setVisibility(View.VISIBLE);
					}	
			        // Sends a broadcast with no extras, for any registered receiver to react to
			        // the click.
			        Intent intent = new Intent("BROADCAST_DYNAMIC_TEXT_CLICK");
			        context.sendBroadcast(intent);

				}
			});
		}else{
			dynamicTextView.setVisibility(View.GONE);
			if (staticView!=null){
				staticView.setVisibility(View.VISIBLE);
			}
		}

		
	}
}
