/*
 * Fragment for a game home screen with a sign-in button, three ranking reward slots (day, week,
 * month) and a paged grid of players, refreshed by pulling down and extended by pulling up. On
 * activity creation it reads the logged-in user from the application singleton, subscribes to
 * user-info changes until onDestroy, and binds views. It then loads both lists from the local
 * database and requests page 0 from the server. Server replies and cached rows both land in two
 * shared lists, photoWallList (grid) and photowallrewardlist (reward slots), and each accepted
 * reply writes both lists back to the database. pushCount and canLoadMore carry the paging state
 * between refresh and load-more, and onCreateView must run first because initView reads rootView.
 */
package com.garralin.ddzim.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.activity.ActivityDayWeekAndMonthRank;
import com.garralin.ddzim.activity.ActivityShop;
import com.garralin.ddzim.adapter.PhotoWallPlayersAdapter;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.bean.VenueInfo;
import com.garralin.ddzim.dialog.Dialog_sign_in;
import com.garralin.ddzim.dialog.LackMoneyDialog;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpGetLoginRewardList;
import com.garralin.ddzim.http.HttpPhotoWallPlayers;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.LogUtils;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.ddzim.util.threadpool.AsyncPool;
import com.garralin.ddzim.util.threadpool.ExecuteTask;
import com.garralin.ddzim.view.VipPlayerGridView;
import com.garralin.ddzim.view.pulltorefresh.PullToRefreshBase;
import com.garralin.ddzim.view.pulltorefresh.PullToRefreshScrollView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own click listener for the sign-in, shop and three portrait views, its own
 * pull-to-refresh listener for both directions, and an application listener that keeps the sign-in
 * button in step with the user's is_get flag.
 */
public class MainGameFragment extends BaseFragment implements View.OnClickListener,PullToRefreshBase.OnRefreshListener2<ScrollView>, XHCApplication.UserInfoChangeListener{
	private LackMoneyDialog dialog;
	private View rootView;
	private Context context;
	private ImageView iv_shop;
	//签到
	private ImageView sign_in;
	//总排行榜的三个头像
	private ImageView rewardDayPortrait;
	private ImageView rewardWeekPortrait;
	private ImageView rewardMonthPortrait;
	//总排行榜得名字
	private TextView tv_name1;
	private TextView tv_name2;
	private TextView tv_name3;
	//排行榜奖励内容
	private TextView tv_reward_content_day;
	private TextView tv_reward_content_day2;
	private TextView tv_reward_content_week;
	private TextView tv_reward_content_week2;
	private TextView tv_reward_content_month;
	private TextView tv_reward_content_month2;
	private VipPlayerGridView gv_photowall_imgs;
	private PullToRefreshScrollView main_pull_refresh_view;
	private PhotoWallPlayersAdapter photoWallPlayersAdapter;
	/**
	 * Page index sent with the next photo-wall request. A refresh resets it and sends 0, leaving
	 * 1; each load-more then sends the current value and advances it, so pages go 0, 1, 2, and so
	 * on. A failed load-more steps it back, so the same page is asked for again.
	 */
	private int pushCount = 0;

	/**
	 * Set from exists_next == 1 on each parsed page. While false, a pull-up sends no request and
	 * only closes the indicator.
	 */
	private boolean canLoadMore = true;
	private UserInfo userInfo;
	/**
	 * Grid contents, handed to the adapter in initView. It is changed in place and never
	 * reassigned, and each change is followed by notifyDataSetChanged.
	 */
	private List<HttpPhotoWallPlayers.PhotoWallPlayerInfo> photoWallList = new ArrayList<HttpPhotoWallPlayers.PhotoWallPlayerInfo>();
	private List<VenueInfo> publicVenueList;
	/**
	 * Reward entries for the top slots. LoadOrRefreshRewardPlayer sends rank_type 0 to the day
	 * slot, 1 to the week slot and any other value to the month slot.
	 */
	private List<HttpPhotoWallPlayers.PhotoWallRewardInfo> photowallrewardlist = new ArrayList<HttpPhotoWallPlayers.PhotoWallRewardInfo>();
	/**
	 * Bound to the looper of the thread that builds the fragment. Pool tasks post their list and
	 * view updates through it.
	 */
	private Handler handler = new Handler();

	//vip类型
	private ImageView iv_vip_level1;
	private ImageView iv_vip_level2;
	private ImageView iv_vip_level3;
	/**
	 * Each qihao is copied from the reward entry of its rank type and sent as the "qihao" extra
	 * when that portrait is tapped. It stays null until such an entry has been shown.
	 */
	private String dayQihao;
	private String weekQihao;
	private String monthQihao;
	/**
	 * An empty URL shows the default header and a failed load shows the error image. RGB_565
	 * stores 2 bytes per pixel against 4 for ARGB_8888, and images are cached in memory and on
	 * disk.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.user_default_header)
			.showImageOnFail(R.drawable.img_error_small)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.build();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		publicVenueList = XHCApplication.getInstance().publicVenueList;
		userInfo = XHCApplication.getInstance().getLoginUser();
		XHCApplication.getInstance().addUserInfoChangedListener(this);
		dialog = new LackMoneyDialog(context);
		initView();
		// The reward list is still empty here, so the posted runnable returns early and the slots
		// keep their layout defaults until the cache or the server fills the list.
		LoadOrRefreshRewardPlayer(photowallrewardlist);
		// The cache and the first request race. Cached rows are added only to a list that is still
		// empty, so a reply that arrives first is not overwritten.
		loadTemp();//加载已保存的列表
		refreshVipPlayerList(true);
	}

	@Override
	public void onResume() {
		// Each resume scrolls the inner ScrollView back to its top.
		main_pull_refresh_view.getRefreshableView().scrollTo(0,0);
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Unsubscribes so the application stops calling OnUserInfoChanged on a destroyed fragment.
		XHCApplication.getInstance().removeUserInfoChangedListener(this);
		super.onDestroy();
	}

	private void initView() {
		//签到
		sign_in = (ImageView) rootView.findViewById(R.id.btn_sign_in);
		sign_in.setOnClickListener(this);
		// is_get == 1 shows the signed-in background, and any other value shows the not-signed
		// one. OnUserInfoChanged repeats this choice.
		if(userInfo.is_get==1){
			sign_in.setBackgroundResource(R.drawable.is_sign_selector);
		}else{
			sign_in.setBackgroundResource(R.drawable.no_sign_selector);
		}
		iv_shop = (ImageView) rootView.findViewById(R.id.iv_shop);
		//总排行的前3名头像
		rewardDayPortrait = (ImageView) rootView.findViewById(R.id.iv_pic2);
		rewardWeekPortrait = (ImageView) rootView.findViewById(R.id.iv_pic1);
		rewardMonthPortrait = (ImageView) rootView.findViewById(R.id.iv_pic3);
		//排行榜奖励内容
		tv_reward_content_day = (TextView) rootView.findViewById(R.id.tv_reward_content2);
		tv_reward_content_day2 = (TextView) rootView.findViewById(R.id.tv_reward_content22);
		tv_reward_content_week = (TextView) rootView.findViewById(R.id.tv_reward_content1);
		tv_reward_content_week2 = (TextView) rootView.findViewById(R.id.tv_reward_content11);
		tv_reward_content_month = (TextView) rootView.findViewById(R.id.tv_reward_content3);
		tv_reward_content_month2 = (TextView) rootView.findViewById(R.id.tv_reward_content33);
		//gridview
		gv_photowall_imgs = (VipPlayerGridView) rootView.findViewById(R.id.gv_photowall_imgs);
		//上拉下拉刷新
		main_pull_refresh_view = (PullToRefreshScrollView) rootView.findViewById(R.id.main_pull_refresh_view);
		//总三个好友名称
		tv_name1 = (TextView) rootView.findViewById(R.id.tv_name1);
		tv_name2 = (TextView) rootView.findViewById(R.id.tv_name2);
		tv_name3 = (TextView) rootView.findViewById(R.id.tv_name3);
		//vip类型
		iv_vip_level1 = (ImageView) rootView.findViewById(R.id.iv_vip_level1);
		iv_vip_level2 = (ImageView) rootView.findViewById(R.id.iv_vip_level2);
		iv_vip_level3 = (ImageView) rootView.findViewById(R.id.iv_vip_level3);
		//点击监听器
		main_pull_refresh_view.setOnRefreshListener(this);
		rewardDayPortrait.setOnClickListener(this);
		rewardWeekPortrait.setOnClickListener(this);
		rewardMonthPortrait.setOnClickListener(this);
		iv_shop.setOnClickListener(this);
		photoWallPlayersAdapter = new PhotoWallPlayersAdapter(context,photoWallList );
		gv_photowall_imgs.setAdapter(photoWallPlayersAdapter);
		// BOTH enables pull-down, which calls onPullDownToRefresh, and pull-up, which calls
		// onPullUpToRefresh.
		main_pull_refresh_view.setMode(PullToRefreshBase.Mode.BOTH);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Not attached to the container here, since the fragment manager adds the returned view
		// itself.
		rootView = inflater.inflate(R.layout.fragment_main_game, container, false);

		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_sign_in:
				// Blocks repeat taps while the request is pending. The callback re-enables the
				// button 1000 ms after any reply, whether it was accepted or failed.
				sign_in.setClickable(false);
			HttpCallback httpCallback = new HttpCallback() {
				@Override
				public void OnHttpComplete(String data) {
					if(data != null && !data.equals("") ){
						try {
						// The anonymous TypeToken subclass keeps the generic type, so Gson can
						// build HttpRetultBase with SignInInfo as its data.
						Type type = new TypeToken<HttpRetultBase<HttpGetLoginRewardList.SignInInfo>>(){}.getType();
						Gson gson = new Gson();
						HttpRetultBase<HttpGetLoginRewardList.SignInInfo> httpRetultBase = gson.fromJson(data, type);
						Dialog_sign_in dialog = new Dialog_sign_in(getActivity(), httpRetultBase.data , MainGameFragment.this);
						dialog.show();
						}catch (Exception e){
							// Not JSON, or a reply without data (a refused request): no dialog to show.
							ToastUtil.showToast(context, "请求失败, 请检查您的网络设置!");
						}
					}else{
						ToastUtil.showToast(context, "请求失败, 请检查您的网络设置!");
					}
					// Re-enabling after a delay, rather than at once, keeps a quick second tap
					// from sending another request just as the dialog opens.
					MainGameFragment.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sign_in.setClickable(true);
                        }
                    },1000);
				}


			};

			//执行请求
			HttpGetLoginRewardList http = new HttpGetLoginRewardList(httpCallback, 1);
			http.execute();

			break;
			case R.id.iv_shop:
				Intent intent1 = new Intent(context, ActivityShop.class);
				startActivity(intent1);
				break;
			case R.id.iv_pic1:
				// Each portrait opens the same ranking activity and differs only in the "name"
				// extra and its qihao.
				intent1 = new Intent(context, ActivityDayWeekAndMonthRank.class);
				intent1.putExtra("name","week");
				intent1.putExtra("qihao",weekQihao);  //期号
				startActivity(intent1);
				break;
			case R.id.iv_pic2:
				intent1 = new Intent(context, ActivityDayWeekAndMonthRank.class);
				intent1.putExtra("name","day");
				intent1.putExtra("qihao", dayQihao);//期号
				startActivity(intent1);
				break;
			case R.id.iv_pic3:
				intent1 = new Intent(context, ActivityDayWeekAndMonthRank.class);
				intent1.putExtra("name","month");
				intent1.putExtra("qihao",monthQihao);  //期号
				startActivity(intent1);
				break;
		}
	}

	/**
	 * Only switches the button to the signed-in background. It does not touch userInfo.
	 */
	public void sign_in(){
		sign_in.setBackgroundResource(R.drawable.is_sign_selector);
	}
	/**
	 * Replaces each cached table wholesale with copies of the current lists, off the calling thread.
	 * Exceptions are only printed, so a failed save leaves the previous cache or a partial one.
	 */
	private void saveTemp(){
		// Snapshots taken on the calling thread, so the pool task writes fixed copies while the
		// fields go on changing on the UI thread.
		final List<HttpPhotoWallPlayers.PhotoWallPlayerInfo> photoWallList = new ArrayList<HttpPhotoWallPlayers.PhotoWallPlayerInfo>(this.photoWallList);
		final List<HttpPhotoWallPlayers.PhotoWallRewardInfo> photowallrewardlist = new ArrayList<HttpPhotoWallPlayers.PhotoWallRewardInfo>(this.photowallrewardlist);
		ExecuteTask executeTask = new ExecuteTask() {
			@Override
			public Object onDo() {
				try{
					LogUtils.i("Saving photoWallList");
					// Each table is emptied before it is saved, so between the two calls that
					// table holds no rows.
					DbUtils.INSTANCE().deleteAll(HttpPhotoWallPlayers.PhotoWallPlayerInfo.class);
					DbUtils.INSTANCE().saveAll(photoWallList);
					DbUtils.INSTANCE().deleteAll(HttpPhotoWallPlayers.PhotoWallRewardInfo.class);
					DbUtils.INSTANCE().saveAll(photowallrewardlist);
				}catch (Exception e)
				{
					e.printStackTrace();
				}
				return null;
			}
		};
		AsyncPool.getInstance().addTask(executeTask);
	}

	@Override
	public void onPullDownToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
		// Builds the last-updated label from the current time, showing date and time in
		// abbreviated form.
		String label = DateUtils.formatDateTime(context,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// false marks a user pull, so the reply handler closes the pull indicator.
		refreshVipPlayerList(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		if(canLoadMore) {
			loadMore();
		} else {
			// No page is requested. The indicator is closed after 1000 ms.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
                    main_pull_refresh_view.onRefreshComplete();
				}
			}, 1000);
		}
	}

	/**
	 * Reads the cache on a pool thread and appends to the lists only on the handler's thread.
	 * Empty or missing tables leave the lists untouched, and so does a list that a response has
	 * already filled.
	 */
	private void loadTemp(){
		ExecuteTask executeTask = new ExecuteTask() {
			@Override
			public Object onDo() {
				try{
					// DbUtils.INSTANCE() may be null, in which case nothing is loaded and no task
					// posts work.
					if(DbUtils.INSTANCE() != null) {
						final List<HttpPhotoWallPlayers.PhotoWallPlayerInfo> tempList = DbUtils.INSTANCE().findAll(HttpPhotoWallPlayers.PhotoWallPlayerInfo.class);
						final List<HttpPhotoWallPlayers.PhotoWallRewardInfo> templist2=DbUtils.INSTANCE().findAll(HttpPhotoWallPlayers.PhotoWallRewardInfo.class);
						if (tempList != null && tempList.size() > 0) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									// Checked on the handler thread, at the moment of adding,
									// because a server reply may have filled the list after the
									// rows were read.
									if (photoWallList.isEmpty()) {
									photoWallList.addAll(tempList);
									photoWallPlayersAdapter.notifyDataSetChanged();
									}
								}
							});
						}
						if(templist2 !=null && templist2.size()>0){
								handler.post(new Runnable() {//排行版前三名
                                    @Override
                                    public void run() {
                                        if (photowallrewardlist.isEmpty()) {
                                        photowallrewardlist.addAll(templist2);
                                        LoadOrRefreshRewardPlayer(photowallrewardlist);
                                        }
                                    }
                                });
					}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
				return null;
			}
		};
		AsyncPool.getInstance().addTask(executeTask);
	}
	/**
	 * Posts to the handler, so it can be called from a pool thread. The runnable reads the list as
	 * it stands when it runs, not when it was posted. Entries are applied in order, so a later
	 * entry with the same rank_type overwrites an earlier one. For example, entries with rank_type
	 * 0, 1 and 2 fill day, week and month, while a fourth entry with rank_type 5 overwrites the
	 * month slot again.
	 */
	private void LoadOrRefreshRewardPlayer(final List<HttpPhotoWallPlayers.PhotoWallRewardInfo> list){
		handler.post(new Runnable() {
			@Override
			public void run() {
				if(list==null ||list.size()<=0){
					return;
				}else{
					for(int i =0 ;i<list.size();i++){
						if(list.get(i).rank_type ==0){
							ImageLoader.getInstance().displayImage(list.get(i).player_icon_url,rewardDayPortrait,options);
							tv_reward_content_day.setText(list.get(i).reward);
							tv_reward_content_day2.setText(list.get(i).text);
							dayQihao = list.get(i).qihao;
							 setVip(list.get(i).vip,iv_vip_level2);
							tv_name2.setText(list.get(i).player_name);
						}else if(list.get(i).rank_type ==1){
							ImageLoader.getInstance().displayImage(list.get(i).player_icon_url, rewardWeekPortrait, options);
							tv_reward_content_week.setText(list.get(i).reward);
							tv_reward_content_week2.setText(list.get(i).text);
							weekQihao = list.get(i).qihao;
							setVip(list.get(i).vip,iv_vip_level1);
							tv_name1.setText(list.get(i).player_name);
						}
						else{
							ImageLoader.getInstance().displayImage(list.get(i).player_icon_url, rewardMonthPortrait, options);
							tv_reward_content_month.setText(list.get(i).reward);
							tv_reward_content_month2.setText(list.get(i).text);
							monthQihao = list.get(i).qihao;
							setVip(list.get(i).vip,iv_vip_level3);
							tv_name3.setText(list.get(i).player_name);
						}
					}
				}

			}
		});
	}

	/*1-8 显示对应的VIP等级图标，其他值隐藏*/
	public void setVip(int vip,ImageView view){
		view.setVisibility(View.VISIBLE);
		switch (vip) {
		case 1:
			view.setBackgroundResource(R.drawable.vip_level1);
			break;
		case 2:
			view.setBackgroundResource(R.drawable.vip_level2);
			break;
		case 3:
			view.setBackgroundResource(R.drawable.vip_level3);
			break;
		case 4:
			view.setBackgroundResource(R.drawable.vip_level4);
			break;
		case 5:
			view.setBackgroundResource(R.drawable.vip_level5);
			break;
		case 6:
			view.setBackgroundResource(R.drawable.vip_level6);
			break;
		case 7:
			view.setBackgroundResource(R.drawable.vip_level7);
			break;
		case 8:
			view.setBackgroundResource(R.drawable.vip_level8);
			break;
		default:
			view.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Restarts paging at page 0. isAutoRefresh is true only for the first load in
	 * onActivityCreated, which has no pull indicator open.
	 */
	private void refreshVipPlayerList(final boolean isAutoRefresh){
		pushCount = 0;

		HttpCallback httpCallback = new HttpCallback() {
			@Override
			public void OnHttpComplete(String data) {
				if(data != null && !data.equals("") ){
					try {
						Type type = new TypeToken<HttpRetultBase<HttpPhotoWallPlayers.PlayerInfoList>>(){}.getType();
						Gson gson = new Gson();
						HttpRetultBase<HttpPhotoWallPlayers.PlayerInfoList> httpRetultBase = gson.fromJson(data, type);
						// Both lists are replaced only when the body parses and carries both lists.
						// Otherwise the old contents and the old canLoadMore are kept.
						if(httpRetultBase != null && httpRetultBase.data != null && httpRetultBase.data.reward_info != null && httpRetultBase.data.player_info != null) {
							photoWallList.clear();
							photowallrewardlist.clear();
							photowallrewardlist.addAll(httpRetultBase.data.reward_info);
							photoWallList.addAll(httpRetultBase.data.player_info);
							photoWallPlayersAdapter.notifyDataSetChanged();
							LoadOrRefreshRewardPlayer(photowallrewardlist);//排行版前三名
							// Only a reply with both lists changes this flag. A failed refresh
							// keeps the previous value.
							canLoadMore = httpRetultBase.data.exists_next == 1;
							saveTemp();
						}
					}catch (Exception e){
						e.printStackTrace();
					}finally {
						// Runs after an accepted reply, a rejected one or a parse error. An empty
						// body instead goes to the else branch, which closes the indicator even
						// for the first, automatic load.
						if(!isAutoRefresh){
							main_pull_refresh_view.onRefreshComplete();
						}
					}
				}else{
					main_pull_refresh_view.onRefreshComplete();
				}
			}


		};

		// Sends page 0 and leaves pushCount at 1, so the first load-more asks for page 1.
		HttpPhotoWallPlayers httpPhotoWallPlayers = new HttpPhotoWallPlayers(httpCallback,pushCount++);
		httpPhotoWallPlayers.execute();
	}

	private void loadMore(){
		HttpCallback httpCallback = new HttpCallback() {
			@Override
			public void OnHttpComplete(String data) {
				if(data != null && !data.equals("")){
					try {
						Type type = new TypeToken<HttpRetultBase<HttpPhotoWallPlayers.PlayerInfoList>>(){}.getType();
						Gson gson = new Gson();
						HttpRetultBase<HttpPhotoWallPlayers.PlayerInfoList> httpRetultBase = gson.fromJson(data, type);
						canLoadMore = httpRetultBase.data.exists_next == 1;
						// For each incoming player, the first cached entry with the same
						// player_uid is removed, and then the whole page is appended, so a player
						// who moved pages appears once at the new position. For example, [A, B, C]
						// plus a page [B, D] becomes [A, C] and then [A, C, B, D].
						for(int i=0; i<httpRetultBase.data.player_info.size(); i++) {
							HttpPhotoWallPlayers.PhotoWallPlayerInfo temp = httpRetultBase.data.player_info.get(i);
							for (Iterator<HttpPhotoWallPlayers.PhotoWallPlayerInfo> it = photoWallList.iterator(); it.hasNext(); ) {
								HttpPhotoWallPlayers.PhotoWallPlayerInfo each = it.next();
								if (each.player_uid == temp.player_uid) {
									it.remove();
									break;
								}
							}
						}
						photoWallList.addAll(httpRetultBase.data.player_info);
						photoWallPlayersAdapter.notifyDataSetChanged();
						// Closed only after the grid has been updated, so the indicator does not
						// close on stale content.
						main_pull_refresh_view.onRefreshComplete();
						saveTemp();
					}catch (Exception e) {
						// Any parse or data error is reported the same way as a network failure,
						// and the list is left unchanged. The page is asked for again next time.
						pushCount--;
						main_pull_refresh_view.onRefreshComplete();
						ToastUtil.showToast(context, "请求失败, 请检查您的网络设置!");
					}
				}else{
					// An empty body undoes the increment from the request, so the next pull-up
					// asks for the same page.
					pushCount--;
					main_pull_refresh_view.onRefreshComplete();
					ToastUtil.showToast(context, "请求失败, 请检查您的网络设置!");
				}
			}
		};

		// Sends the current page number and then advances it. A failed reply steps it back in the
		// callback.
		HttpPhotoWallPlayers httpPhotoWallPlayers = new HttpPhotoWallPlayers(httpCallback,pushCount++);
		httpPhotoWallPlayers.execute();
	}

	@Override
	public void OnUserInfoChanged(UserInfo userInfo) {
		if(userInfo.is_get==1){
			sign_in.setBackgroundResource(R.drawable.is_sign_selector);
		}else{
			sign_in.setBackgroundResource(R.drawable.no_sign_selector);
		}

	}



}
