/*
 * Shows the signed-in user's friend list in a pull-to-refresh list and handles the actions on it.
 * On start it fills the shared listFriends from the local database, and it fetches from the
 * network only when the database returned no list. Each network result replaces listFriends,
 * refreshes the FriendsAdapter and rewrites the database table on a background pool. A refresh
 * broadcast, a pull gesture or a successful friend deletion over TCP all lead back to
 * updateFriendList. A long press on a row opens an option popup for chatting, viewing the profile
 * or deleting the friend.
 */
package com.garralin.ddzim.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.activity.ActivitySearchFriend;
import com.garralin.ddzim.activity.ActivityShiledList;
import com.garralin.ddzim.activity.ChatActivity;
import com.garralin.ddzim.activity.PlayInfoActivity;
import com.garralin.ddzim.bean.FriendsListJson;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.db.exception.DbException;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpFriendList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garralin.ddzim.tcp.TcpCallback;
import com.garralin.ddzim.service.TcpService;
import com.garralin.ddzim.tcp.sender.TcpDeleteFriendSender;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.TimeUtil;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.ddzim.util.threadpool.AsyncPool;
import com.garralin.ddzim.util.threadpool.ExecuteTask;
import com.garralin.ddzim.view.pulltorefresh.PullToRefreshBase;
import com.garralin.ddzim.view.pulltorefresh.PullToRefreshListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * Fragment whose list rows, popups and network callbacks all read and write the same listFriends
 * and adapter fields, so every change goes through the HTTP callback or the initial database load.
 */
public class MainSocialFragment extends BaseFragment {
	private Activity activity;
	private FriendsAdapter adapter;
	private PullToRefreshListView lvFriends;
	/**
	 * Single backing list read directly by FriendsAdapter. Both loaders only append to it, so
	 * callers must clear it first when replacing its content.
	 */
	private List<UserInfo> listFriends = new ArrayList<UserInfo>();
	
	private TextView tv_friend_more_operation;
	private TextView tv_title;
	/**
	 * Set once the receiver is registered, so that onDestroy unregisters only a receiver that was
	 * actually registered.
	 */
	private boolean hasRegisterBroadcastReceiver = false;
	private UserInfo currentUser;
	private View rootView;
	private PopupWindow popupMoreWindow;

	/**
	 * Rebuilt on every long press. The option touch listener dismisses whichever instance is
	 * current.
	 */
	private PopupWindow popupOptionWindow;
	private DbUtils dbUtils;

	
	 @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) {
         // attachToRoot is false because the fragment framework adds the returned view to the
         // container itself.
         rootView = inflater.inflate(R.layout.fragment_main_social, container,false);
 		return rootView;
     }
	 
	@Override
	    public void onActivityCreated(Bundle savedInstanceState) {
			 super.onActivityCreated(savedInstanceState);
			 try{
				 // The activity must be stored first, because registration, view lookup and every
				 // later callback go through it.
				 activity = getActivity();
				 registerBroadcastReceiver();
				 hasRegisterBroadcastReceiver = true;
				 currentUser = XHCApplication.getInstance().getLoginUser();
				 // findViews must run before loadOldData, which sets the adapter on lvFriends.
				 findViews();
				 dbUtils = DbUtils.INSTANCE();
				 loadOldData();
				 // The adapter exists only when the database returned a list, even an empty one.
				 // Then the refresh indicator is just reset and no request is sent. Only a null
				 // result starts a network fetch.
				 if (adapter != null) {
					 lvFriends.onRefreshComplete();
					 lvFriends.setRefreshing(false);
				 } else {
					 updateFriendList();
				 }
			 }catch(Exception e){
				 e.printStackTrace();
			 }
	 }

	 /**
		 * 从本地数据库中加载数据
		 */
		private void loadOldData() {

			try {
				// Reads every cached friend row written by the last successful network refresh.
				List<FriendsListJson.FriendsInfo> listFriendTemp = dbUtils.findAll(FriendsListJson.FriendsInfo.class);
				if (listFriendTemp != null) {
					// Called on a fresh, empty listFriends, so appending here gives exactly the
					// cached rows.
					loadFriendInfo(listFriendTemp);
					adapter = new FriendsAdapter();
					lvFriends.setAdapter(adapter);
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	
	public void updateFriendList() {
		// The response comes back through httpCallback. It does not return here.
		new HttpFriendList(httpCallback).execute("");
	}
	
	/**
	 * Receives the raw JSON of the friend list request. It updates the list and the refresh
	 * indicator in every branch, so the pull-to-refresh spinner always stops.
	 */
	private HttpCallback httpCallback = new HttpCallback() {
		@Override
		public void OnHttpComplete(String Json) {
			// An empty response string is treated as a network failure. The current list stays on
			// screen unchanged.
			if (Json.equals("")) {
				ToastUtil.showToast(activity, "刷新好友失败, 请检查您的网络设置");
				lvFriends.onRefreshComplete();
			} else {
				try {
					Gson gson = new Gson();
					final FriendsListJson friendsListJson = gson.fromJson(Json, FriendsListJson.class);
					// loadFriendInfo only appends, so without this clear every refresh would
					// duplicate all friends.
					listFriends.clear();
					loadFriendInfo(friendsListJson.data.friendslist);

					// The adapter is still null when the database held no list at startup, so the
					// first network result creates and attaches it.
					if (adapter == null) {
						adapter = new FriendsAdapter();
						lvFriends.setAdapter(adapter);
						lvFriends.onRefreshComplete();
					} else {
						adapter.notifyDataSetChanged();
						lvFriends.onRefreshComplete();
					}
					// Persistence runs on the async pool to keep database work off the UI thread.
					// Deleting before saving makes the table hold only the latest server list.
					ExecuteTask saveTask = new ExecuteTask() {
						@Override
						public Object onDo() {
							try {
								dbUtils.deleteAll(FriendsListJson.FriendsInfo.class);
								dbUtils.saveAll(friendsListJson.data.friendslist);
							} catch (DbException e) {
								e.printStackTrace();
							}
							return null;
						}
						
					};
					AsyncPool.getInstance().addTask(saveTask);
				} catch (Exception e) {
					lvFriends.onRefreshComplete();
					ToastUtil.showToast(activity,"请检查您的网络设置");
				}
			}
		}
	};
	
	private View.OnClickListener listenerMoreOperation = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showWindow(v);
		}
	};
	
	private PullToRefreshBase.OnRefreshListener<ListView> onRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			// For example, a refresh in the afternoon yields an abbreviated date-and-time label
			// for the pull header, such as a short month, day and clock time.
			String label = DateUtils.formatDateTime(
					activity.getApplicationContext(), System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
							| DateUtils.FORMAT_ABBREV_ALL);

			// Update the LastUpdatedLabel
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

			// Do work to refresh the list here.
			updateFriendList();
		}
	};
	
	 @Override  
	 public void onDestroy() {  
	        // Unregistering a receiver that was never registered throws IllegalArgumentException,
	        // hence the flag check.
	        if( hasRegisterBroadcastReceiver )  
	        {  
	        	activity.unregisterReceiver( broadcastReceiver );  
	        	hasRegisterBroadcastReceiver = false;  
	        }  
	        super.onDestroy();  
	 } 
	 
		@Override
		public void onAttach(Activity activity) {
			super.onAttach(activity);
		}
	
	private void findViews() {
		// Views are found through the activity rather than rootView, which works only once the
		// fragment's layout is attached. That holds by onActivityCreated.
		lvFriends = (PullToRefreshListView) activity.findViewById(R.id.friendslist);
		lvFriends.setOnRefreshListener(onRefreshListener);
		tv_friend_more_operation = (TextView) activity.findViewById(R.id.fir_tv_more_operation);
		tv_friend_more_operation.setText("更多");
		tv_friend_more_operation.setOnClickListener(listenerMoreOperation);
		
		tv_title = (TextView) activity.findViewById(R.id.fri_tv_title);
		tv_title.setText("逗友");
		
	}
	 
	/**
	 * Registered on the activity with a filter for one action, so any broadcast of that action
	 * from elsewhere in the app reloads the list from the network.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if( intent.getAction().equals("BROADCAST_REFRESH_FRIEND_LIST") ) {
				//更新好友列表
				updateFriendList();
			}
		}
	};
	
	private void registerBroadcastReceiver()
	{
		IntentFilter  intentFilter = new IntentFilter();
		intentFilter.addAction("BROADCAST_REFRESH_FRIEND_LIST");
		activity.registerReceiver( broadcastReceiver, intentFilter );
	}
	
	/**
	 * Copies each fri_-prefixed server field into a UserInfo and appends it to listFriends. An
	 * empty input adds nothing, and a null input throws.
	 */
	private void loadFriendInfo(List<FriendsListJson.FriendsInfo> friendsInfos) {
		for (FriendsListJson.FriendsInfo friendsInfo : friendsInfos) {
			UserInfo userInfo = new UserInfo();
			userInfo.uid = friendsInfo.fri_uid;
			userInfo.name = friendsInfo.fri_name;
			userInfo.sex = friendsInfo.fri_sex;
			userInfo.age = friendsInfo.fri_age;
			userInfo.height = friendsInfo.fri_height;
			userInfo.weight = friendsInfo.fri_weight;
			userInfo.distance = friendsInfo.fri_distance;
			userInfo.latelylogin = friendsInfo.fri_latelylogin;
			userInfo.monthly_income_typeid = friendsInfo.fri_monthly_income_typeid;
			userInfo.signature = friendsInfo.fri_signature;
			userInfo.compress_head_url = friendsInfo.fri_compress_head_url;
			userInfo.original_head_url = friendsInfo.fri_original_head_url;
			userInfo.vip = friendsInfo.fri_vip;
			userInfo.if_RZ = friendsInfo.if_RZ;
			listFriends.add(userInfo);
		}
	}
	
	/**
	 * 显示更多菜单
	 */
	private void showWindow(View parent) {
		
		// The menu popup and its two click handlers are built only on first use, then the same
		// window is reused on later taps.
		if (popupMoreWindow == null) {
			LayoutInflater layoutInflater = (LayoutInflater)activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(R.layout.friends_more_operation, null);
			
			popupMoreWindow = new PopupWindow(view, dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT);
			
			TextView tvAddFriends = (TextView) view.findViewById(R.id.tv_add_friends);
			tvAddFriends.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, ActivitySearchFriend.class);
					activity.startActivity(intent);
					popupMoreWindow.dismiss();
				}
			});
			
			TextView tvBlackList = (TextView) view.findViewById(R.id.tv_black_list);
			tvBlackList.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, ActivityShiledList.class);
					activity.startActivity(intent);
					popupMoreWindow.dismiss();
				}
			});
		}
		
		// Focusable lets the popup take key events such as back. PopupWindow needs a non-null
		// background drawable to dismiss on outside touches on older Android versions.
		popupMoreWindow.setFocusable(true);
		popupMoreWindow.setOutsideTouchable(false);
		popupMoreWindow.setBackgroundDrawable(new BitmapDrawable());

		popupMoreWindow.showAsDropDown(parent);
	}
	
	// 将dp转化为px  
    private int dp2px(int dp){
        // Converts using the screen density and truncates. For example, 120 dp at density 2.0
        // gives 240 px, and at 1.5 gives 180 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
	
	/**
	 * Binds listFriends rows to the userinfo_list_item layout. It holds no copy of the data, so
	 * notifyDataSetChanged must follow any change to listFriends.
	 */
	class FriendsAdapter extends BaseAdapter {
		private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
		
		/**
		 * Shows the default head while loading or for an empty URI, and an error image on failure.
		 * Images are cached in memory and on disk and drawn with a corner radius of 150 px, which
		 * rounds small avatars into circles.
		 */
		private DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.user_default_header)
		.showImageForEmptyUri(R.drawable.user_default_header)
		.showImageOnFail(R.drawable.img_error_small)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(150))
		.build();
		
		
		public FriendsAdapter() {
		}

		@Override
		public int getCount() {
			return listFriends.size();
		}

		@Override
		public Object getItem(int position) {
			return listFriends.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Uses the friend's uid as the row id instead of the position.
			return listFriends.get(position).uid;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder = null;
			// Standard view recycling: the Holder is created once per inflated row and then
			// fetched back from the view's tag.
			if (convertView == null) {
				holder = new Holder();
				convertView = LayoutInflater.from(activity).inflate(R.layout.userinfo_list_item, parent, false);
				holder.findViews(convertView);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.setViews(position, convertView);
			return convertView;
		}

		private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
			/**
			 * Records each URI that has already faded in, so that scrolling back to a row shows
			 * its head without replaying the animation. The list only grows, one entry per
			 * distinct URI, for the adapter's lifetime.
			 */
			List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if (loadedImage != null) {
					ImageView imageView = (ImageView) view;
					// For example, the first load of a head URI fades in over 500 ms and is
					// recorded, while a second load of the same URI is shown directly.
					boolean firstDisplay = !displayedImages.contains(imageUri);
					if (firstDisplay) {
						FadeInBitmapDisplayer.animate(imageView, 500);
						displayedImages.add(imageUri);
					}
				}
			}
		}

		/**
		 * Caches the child views of one row so that binding does not repeat findViewById on every
		 * scroll.
		 */
		class Holder {
			/**
			 * 头像图片
			 */
			ImageView headImage;
			/**
			 * 姓名
			 */
			TextView name;
			/**
			 * 距离和最后登录时间提示信息
			 */
			TextView distanceAndLastLoginTime;
			/**
			 * 签名
			 */
			TextView signature;
			/**
			 * 性别和年纪
			 */
			TextView sexAndAge;
			/**
			 * 性别背景
			 */
			LinearLayout linearLayout;
			
			/**
			 * 邀请
			 */
			Button btn_invite_to_game;
			
			RelativeLayout rl_user_info;
			
			LinearLayout vipLayout;
			/**
			 * VIP级别标志
			 */
			ImageView vipRank;
			//是否已认证
			ImageView iv_identified;

			public void findViews(View root) {
				headImage = (ImageView) root.findViewById(R.id.userinfo_head_img);
				name = (TextView) root.findViewById(R.id.userinfo_name);
				distanceAndLastLoginTime = (TextView) root.findViewById(R.id.userinfo_distance_lastlogintime);
				signature = (TextView) root.findViewById(R.id.userinfo_signature);
				sexAndAge = (TextView) root.findViewById(R.id.userinfo_sex_age);
				linearLayout = (LinearLayout) root.findViewById(R.id.liner_userinfo_sex_age);
				btn_invite_to_game=(Button)root.findViewById(R.id.btn_invite_to_game);
				rl_user_info=(RelativeLayout)root.findViewById(R.id.rl_user_info);
				vipLayout=(LinearLayout)root.findViewById(R.id.vip_layout);
				vipRank=(ImageView)root.findViewById(R.id.iv_vip_rank);
				iv_identified=(ImageView)root.findViewById(R.id.iv_identified);
			}

			public void setViews(int position, View convertView) {
				// position indexes listFriends directly, so it must be valid for the list's
				// current size.
				final UserInfo userinfo = listFriends.get(position);

				// Alternates row colours: positions 0, 2, 4 use color1, and 1, 3, 5 use color2.
				if (position % 2 == 0) {
					convertView.setBackgroundColor(convertView.getResources().getColor(R.color.userinfo_item_bg_color1));
				} else {
					convertView.setBackgroundColor(convertView.getResources().getColor(R.color.userinfo_item_bg_color2));
				}

				headImage.setTag(userinfo.compress_head_url);
				// Listeners are set again on every bind, because a recycled row must act on the
				// friend it now shows and not on the one it showed before.
				headImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity, PlayInfoActivity.class);
						intent.putExtra("uid", userinfo.uid);
						intent.putExtra("name", userinfo.name);
						activity.startActivity(intent);
					}
				});
				// A null or empty head URL gets the default drawable directly. This also clears a
				// head left over from the previous friend shown in a recycled row.
				if (userinfo.compress_head_url != null && !userinfo.compress_head_url.equals("")) {
					ImageLoader.getInstance().displayImage(userinfo.compress_head_url, headImage, options,
							animateFirstListener);
				} else {
					headImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.user_default_header));
					headImage.setBackgroundDrawable(null);
				}
				// Always prints two decimals. For example, 3.456 becomes "3.46" and 0.5 becomes
				// "0.50".
				DecimalFormat df = new DecimalFormat("######0.00");   
				name.setText(userinfo.name);
				// latelylogin is multiplied by 1000L, converting seconds to milliseconds in long
				// arithmetic. For example, a login 3600 s ago passes 3,600,000 ms of elapsed time
				// to TimeUtil.
				String timeDescription = TimeUtil.getDescriptionTimeFromTimestamp(new Date().getTime() - userinfo.latelylogin * 1000L);
				// Zero or negative distance is shown as unknown instead of "0.00km".
				if (userinfo.distance > 0.0) {
					distanceAndLastLoginTime.setText(df.format(userinfo.distance) + "km / " + timeDescription);
				} else {
					distanceAndLastLoginTime.setText("未知" + " / " + timeDescription);
				}
				signature.setText(userinfo.signature);
				// Only sex 1 shows the male symbol and background. Every other value, including 0
				// or unset, shows the female one.
				if (userinfo.sex == 1) {
					sexAndAge.setText("♂ " + userinfo.age);
					linearLayout.setBackgroundResource(R.drawable.nan);
				} else {
					sexAndAge.setText("♀ " + userinfo.age);
					linearLayout.setBackgroundResource(R.drawable.nv);
				}

				btn_invite_to_game.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						XHCApplication.getInstance().InvitedPlayerToGame(userinfo, null);
					}
				});

				rl_user_info.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity, ChatActivity.class);
						intent.putExtra("UID", userinfo.uid);
						startActivity(intent);
					}
				});
				
				//vip判断
				switch(userinfo.vip){
				// vip 0 hides the badge and uses black text, while 1 to 8 use red text and the
				// matching badge image. Other values match no case and change none of these views.
				case 0:
					name.setTextColor(activity.getResources().getColor(R.color.black));
					vipLayout.setVisibility(View.GONE);
					break;
				case 1:
					name.setTextColor(activity.getResources().getColor(R.color.tv_red));
					vipLayout.setVisibility(View.VISIBLE);
					vipRank.setBackgroundResource(R.drawable.vip1);
					break;
				case 2:
					name.setTextColor(activity.getResources().getColor(R.color.tv_red));
					vipLayout.setVisibility(View.VISIBLE);
					vipRank.setBackgroundResource(R.drawable.vip2);
					break;
				case 3:
					name.setTextColor(activity.getResources().getColor(R.color.tv_red));
					vipLayout.setVisibility(View.VISIBLE);
					vipRank.setBackgroundResource(R.drawable.vip3);
					break;
				case 4:
					name.setTextColor(activity.getResources().getColor(R.color.tv_red));
					vipLayout.setVisibility(View.VISIBLE);
					vipRank.setBackgroundResource(R.drawable.vip4);
					break;
				case 5:
					name.setTextColor(activity.getResources().getColor(R.color.tv_red));
					vipLayout.setVisibility(View.VISIBLE);
					vipRank.setBackgroundResource(R.drawable.vip5);
					break;
				case 6:
					name.setTextColor(activity.getResources().getColor(R.color.tv_red));
					vipLayout.setVisibility(View.VISIBLE);
					vipRank.setBackgroundResource(R.drawable.vip6);
					break;
				case 7:
					name.setTextColor(activity.getResources().getColor(R.color.tv_red));
					vipLayout.setVisibility(View.VISIBLE);
					vipRank.setBackgroundResource(R.drawable.vip7);
					break;
				case 8:
					name.setTextColor(activity.getResources().getColor(R.color.tv_red));
					vipLayout.setVisibility(View.VISIBLE);
					vipRank.setBackgroundResource(R.drawable.vip8);
					break;
			}
				
				//认证标志
				if(userinfo.if_RZ==0){
					// if_RZ 0 hides the mark and 1 shows the common mark. Any other value,
					// including negatives, shows the senior mark.
					if(iv_identified.getVisibility()!=View.GONE){
						iv_identified.setVisibility(View.GONE);
					}
				}else if(userinfo.if_RZ==1){
					iv_identified.setVisibility(View.VISIBLE);
					iv_identified.setBackgroundResource(R.drawable.iv_common_identified);
				}else{
					iv_identified.setVisibility(View.VISIBLE);
					iv_identified.setBackgroundResource(R.drawable.iv_senior_identified);
				}
				
				/***长按事件监听***/
				rl_user_info.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						// One touch listener serves all three option items. Press highlights the
						// item, release restores its colours, runs the action chosen by the view
						// id, and then dismisses the popup. Other events return false and are left
						// to the view.
						View.OnTouchListener touchListener = new View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								TextView textView = (TextView) v;
								switch (event.getAction()) {
									case MotionEvent.ACTION_DOWN:
										textView.setTextColor(activity.getResources().getColor( R.color.chatting_text_selected ));
										textView.setBackgroundColor(activity.getResources().getColor( R.color.chatting_select_operation_bg ));
										return true;
									case MotionEvent.ACTION_UP:
										textView.setTextColor(activity.getResources().getColor(R.color.black));
										textView.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
										
										switch( textView.getId() ) {
											case R.id.tv_friend_send_msg:
												Intent intent = new Intent(activity, ChatActivity.class);
												intent.putExtra("UID", userinfo.uid);
												startActivity(intent);
												break;
											case R.id.tv_friend_look_info:
												intent = new Intent(activity, PlayInfoActivity.class);
												intent.putExtra("uid", userinfo.uid);
												intent.putExtra("name", userinfo.name);
												activity.startActivity(intent);
												break;
											case R.id.tv_friend_delete_friend:
												// A null service instance means nothing can be sent,
												// so the user gets the failure toast instead.
												TcpService tcpService = TcpService.getInstance();
												if( tcpService != null ) {
													TcpCallback tcpCallback = new TcpCallback() {
														@Override
														public void OnSent(boolean result) {
															// Only a failed send is reported here. A successful
															// send waits for onResult.
															if( !result ) {
																// TCP callbacks run on the service's threads; toasts and views need the UI thread.
																activity.runOnUiThread(new Runnable() {
																	@Override
																	public void run() {
																ToastUtil.showToast(activity, "发送请求失败, 请检查您的网络...");
																	}
																});
															}
														}
														@Override
														public void onResult(String data) {
															activity.runOnUiThread(new Runnable() {
																@Override
																public void run() {
															// A null reply is treated like a network failure.
															if( data == null ) {
																ToastUtil.showToast(activity, "发送请求失败, 请检查您的网络...");
															} else {
																try {
																	JSONObject jsonObject = new JSONObject(data);
																	int cmdId = jsonObject.getInt("cmd");
																	// Only a reply whose cmd equals 4041 reloads the
																	// list from the server. Any other cmd shows a toast,
																	// and a malformed reply is printed and ignored.
																	if( cmdId == 4041 ) {
																		updateFriendList();
																	} else {
																		ToastUtil.showToast(activity, "服务器当前无法处理您的请求");
																	}
																} catch (Exception e) {
																	e.printStackTrace();
																}
															}
																}
															});
														}
													};
													TcpDeleteFriendSender tcpDeleteFriendSender = new 
															TcpDeleteFriendSender(currentUser.uid, userinfo.uid, tcpCallback);
													tcpService.send(tcpDeleteFriendSender);
												} else {
													ToastUtil.showToast(activity, "发送请求失败, 请检查您的网络...");
												}
												break;
										}

										// Runs after any option is released, whether or not its
										// action succeeded. The delete result arrives later
										// through the callback.
										popupOptionWindow.dismiss();
										return true;
								}
								return false;
							}
						};
						LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View view = layoutInflater.inflate(R.layout.friends_item_operation, null);


						//发送消息
						TextView tv_friend_send_msg = (TextView) view.findViewById(R.id.tv_friend_send_msg);
						tv_friend_send_msg.setOnTouchListener(touchListener);


						//查看资料
						TextView tv_friend_look_info = (TextView) view.findViewById(R.id.tv_friend_look_info);
						tv_friend_look_info.setOnTouchListener(touchListener);


						//删除好友
						TextView tv_friend_delete_friend = (TextView) view.findViewById(R.id.tv_friend_delete_friend);
						tv_friend_delete_friend.setOnTouchListener(touchListener);
						// MATCH_PARENT in both directions makes the popup cover the whole screen,
						// so the option menu in its layout sits above everything.
						popupOptionWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

						popupOptionWindow.setFocusable(true);
						popupOptionWindow.setOutsideTouchable(false);
						popupOptionWindow.setBackgroundDrawable(new BitmapDrawable());
						// Gravity.CENTER with zero offsets places the popup in the middle of the
						// window that holds the long-pressed row.
						popupOptionWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
						// Consumed, so lifting the finger does not also run the row's click.
						return true;
					}
				});


			}
		}
	}
}
