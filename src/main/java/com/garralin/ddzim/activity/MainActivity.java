/*
 * Hosts the main screen, where five tab widgets switch among five fragments that a
 * FragmentPagerAdapter keeps inside one FrameLayout, and a top view shows the logged-in user.
 * Login state decides when setup runs: onCreate calls init directly if the user is logged in, and
 * otherwise it starts login and init runs when the login broadcast arrives. Tab badges come from
 * several sources: an SQL count of unread messages and a count of stored shows messages, both run
 * on AsyncPool and posted back through handler, plus broadcast intents, announcement flags held by
 * XHCApplication, and TCP messages from TcpService. A broke-status HTTP request may end by showing
 * a low-money dialog.
 */
package com.garralin.ddzim.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.bean.AnnouncementInfo;
import com.garralin.ddzim.bean.BrokeInfo;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.bean.VenueInfo;
import com.garralin.ddzim.db.sqlite.SqlInfo;
import com.garralin.ddzim.db.table.DbModel;
import com.garralin.ddzim.dialog.LackMoneyDialog;
import com.garralin.ddzim.fragment.MainGameFragment;
import com.garralin.ddzim.fragment.MainHomeFragment;
import com.garralin.ddzim.fragment.MainMessageFragment;
import com.garralin.ddzim.fragment.MainPopularRankListFragment;
import com.garralin.ddzim.fragment.MainShowsFragment;
import com.garralin.ddzim.http.HttpDDZBase;
import com.garralin.ddzim.service.TcpService;
import com.garralin.ddzim.tcp.receiver.TcpOnReceiveListener;
import com.garralin.ddzim.tcp.receiver.TcpReceiverBase;
import com.garralin.ddzim.tcp.receiver.TcpReceiverNewTwitMessage;
import com.garralin.ddzim.tcp.sender.TcpBrokenNotification;
import com.garralin.ddzim.tcp.sender.TcpGameExitSender;
import com.garralin.ddzim.util.ActivityUtil;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.DoubleClickExitHelper;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.LogUtils;
import com.garralin.ddzim.util.threadpool.AsyncPool;
import com.garralin.ddzim.util.threadpool.ExecuteTask;
import com.garralin.ddzim.view.MainTabWidget;
import com.garralin.ddzim.view.MainUserInfoView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements View.OnClickListener, TcpOnReceiveListener, XHCApplication.UserInfoChangeListener {

	/**
	 * Set in onCreate and cleared in onDestroy, so getInstance returns null while no MainActivity
	 * is alive.
	 */
	private static MainActivity main = null;

	private MainTabWidget tab_game;
	private MainTabWidget tab_home;
	private MainTabWidget tab_message;
	private MainTabWidget tab_pk;
	private MainTabWidget tab_shows;
	private FrameLayout mContainer;

	private MainGameFragment mainGameFragment;
	private MainHomeFragment mainHomeFragment;
	private MainMessageFragment mainMessageFragment;
	private MainPopularRankListFragment mainPopularRankListFragment;
	private MainShowsFragment mainShowsFragment;

	private List<VenueInfo> publicVenueList;

	private MainUserInfoView mainUserInfoView;
	private DoubleClickExitHelper mDoubleClickExitHelper;

	private UserInfo userInfo;
	private Handler handler = new Handler();
	/**
	 * Count of unread messages shown on the message tab. setTipsNum replaces it with the database
	 * count from a pool thread, the BROADCAST_UPDATE_MSG_TAG broadcast adds to it, and it is
	 * handed to MainMessageFragment when that fragment is created and on each message-tab click.
	 */
	private int unreadMsgNum;
	private String tabName;
	private LackMoneyDialog dialog;//破产弹框

	/**
	 * True once this activity is registered as a TcpService listener, either in onCreate or on
	 * BROADCAST_INITED_TCP. It keeps registration to one and tells onDestroy whether to
	 * unregister.
	 */
	private boolean isListenedTcp;
	
	public static MainActivity getInstance() {
		return main;
	}

	/**
	 * Announcement names that light the game and home tab badges in setDynamicTextNotify. With the
	 * game list empty, the game badge is always cleared.
	 */
	private String[] gameDynamicNotifyNames = new String[]{};
	private String[] homeDynamicNotifyNames = new String[]{"gameinfo", "ranking", "grade", "coin",
			"task", "vip", "red", "wallet", "freegold", "cache", "setting", "vercode", "share", "shop"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.i("MainActivity onCreate");
		ActivityUtil.addActivity(this, 0);

		setContentView(R.layout.activity_main);
		main = this;

		mContainer = (FrameLayout) findViewById(R.id.frame_content);
		tab_game = (MainTabWidget) findViewById(R.id.tab_game);
		tab_pk = (MainTabWidget) findViewById(R.id.tab_pk);
		tab_message = (MainTabWidget) findViewById(R.id.tab_message);
		tab_shows = (MainTabWidget) findViewById(R.id.tab_shows);
		tab_home = (MainTabWidget) findViewById(R.id.tab_home);

		dialog = new LackMoneyDialog(this);

		mainUserInfoView = (MainUserInfoView) findViewById(R.id.top_user_info);

		XHCApplication.getInstance().addUserInfoChangedListener(this);

		userInfo = XHCApplication.getInstance().getLoginUser();
		
		publicVenueList = XHCApplication.getInstance().publicVenueList;
		
		// This order matches the positions used in onClick and getItem (game 0, pk 1, message 2,
		// shows 3, home 4). The list must be filled before init, because performClick reaches
		// resetOtherTabs, which walks this list. Its size is also the adapter's page count.
		mTabList.add(tab_game);
		mTabList.add(tab_pk);
		mTabList.add(tab_message);
		mTabList.add(tab_shows);
		mTabList.add(tab_home);
		
		// When the user is not logged in, setup is deferred and init runs later from the
		// BROADCAST_USER_LOGIN branch of the receiver.
		if (!XHCApplication.getInstance().isLogin()) {
			XHCApplication.getInstance().regiseterOrLogin(true);
		} else {
			init();
		}

		mDoubleClickExitHelper = new DoubleClickExitHelper(this);

		registerBroadcastReceiver();

		// If the TCP service is not up yet, registration waits for BROADCAST_INITED_TCP.
		if (TcpService.getInstance() != null) {
			TcpService.getInstance().addRecieveMsgListener(this, 10);
			isListenedTcp = true;
		}
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		mainUserInfoView.setOrUpdateData(XHCApplication.getInstance().getLoginUser());
	}
	
	@Override
	protected void onDestroy() {
		try {
			XHCApplication.getInstance().removeUserInfoChangedListener(this);
			unregisterReceiver(broadcastReceiver);
			ActivityUtil.removeActivity(this);
			// Clears the static reference only if it still points here, so a newer MainActivity
			// created before this one is destroyed keeps its reference.
			if (main == this) {
				main = null;
			}
			if (TcpService.getInstance() != null && isListenedTcp) {
				TcpService.getInstance().removeRecieveMsgListener(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {

		// Recounts badges and requests fresh user info only when logged in; the refreshed user
		// arrives through OnUserInfoChanged.
		if (XHCApplication.getInstance().isLogin()) {
			setTipsNum();
			setDynamicTextNotify();
			XHCApplication.getInstance().updateUserInfo(true);
		}
		mainUserInfoView.setOrUpdateData(XHCApplication.getInstance().getLoginUser());
		super.onResume();
	}

	// Instance state is intentionally not saved
	@Override
	public void onSaveInstanceState(Bundle outState) {
	}
	
	@Override
	public void onClick(View view) {
		// Switches every tab icon off first, so that only the clicked one ends up on.
		resetOtherTabs();
		int position = 0;//记录位置
		switch (view.getId()) {
		case R.id.tab_game: // Game
			position = 0;
			tab_game.setIcon(true);
			break;
		case R.id.tab_shows: // shows
			position = 3;
			tab_shows.setIcon(true);
			break;
		case R.id.tab_pk: // pk
			position = 1;
			tab_pk.setIcon(true);
			break;
		case R.id.tab_message: // message
			position = 2;
			tab_message.setIcon(true);
			if(mainMessageFragment!=null)
			{
				// Passes the current unread count to a message fragment that already exists. On
				// the first click the fragment is created inside instantiateItem and gets the
				// count through its constructor instead.
				mainMessageFragment.updateMsgItemList(unreadMsgNum);
			}
			break;
		case R.id.tab_home: // My home
			position = 4;
			tab_home.setIcon(true);
			break;
		}
		// instantiateItem reuses the fragment the FragmentManager already holds for this position
		// and calls getItem only when there is none. finishUpdate commits the pending add, after
		// which fragment.getView() can be matched against the container's children.
		Fragment fragment = (Fragment) mFragmentPagerAdapter.instantiateItem(mContainer, position);
		mFragmentPagerAdapter.setPrimaryItem(mContainer, position, fragment);
		mFragmentPagerAdapter.finishUpdate(mContainer);
		// the adapter keeps every page it added in the container: only the selected one is shown
		for (int i = 0; i < mContainer.getChildCount(); i++) mContainer.getChildAt(i).setVisibility(mContainer.getChildAt(i) == fragment.getView() ? View.VISIBLE : View.GONE);
	}


	private List<MainTabWidget> mTabList = new ArrayList<MainTabWidget>();

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();

			if (action.equals("BROADCAST_UPDATE_MSG_TAG")) {

				// Adds the broadcast's Num (0 when absent) to the running count; the next
				// setTipsNum call replaces the total with the database count.
				int num = intent.getIntExtra("Num", 0);
				unreadMsgNum += num;
				tab_message.setMsgTips(unreadMsgNum);
			} else if (action.equals("BROADCAST_USER_LOGIN")) {
				// Runs the setup deferred in onCreate, then refreshes all badges and checks broke
				// status.
				init();
				setTipsNum();
				setDynamicTextNotify();
				getBroke();
			} else if (action.equals("BROADCAST_USERINFO_CHANGED")
					|| action.equals("ddz_userinfo_changed")) {
				// nothing to do here
			} else if (action.equals("BROADCAST_DYNAMIC_TEXT_CLICK")) {
				setDynamicTextNotify();
			} else if (action.equals("BROADCAST_DYNAMIC_TEXT")) {
				setDynamicTextNotify();
			} else if (action.equals("BROADCAST_DDZ_GAME_EXIT")) {
				if(TcpService.getInstance() != null){

					//Eid无效不能给为其服务器发送
					TcpGameExitSender tcpGameExitSender = new TcpGameExitSender();
					TcpService.getInstance().send(tcpGameExitSender);
				}
				// After a game exit the broke check runs whether or not the TCP service was
				// available.
				getBroke();
			}else if(action.equals("BROADCAST_INITED_TCP")){
				// Registers only once, which covers the case where TcpService was absent during
				// onCreate.
				if(TcpService.getInstance() != null && !isListenedTcp) {
					TcpService.getInstance().addRecieveMsgListener(MainActivity.this, 10);
					isListenedTcp = true;
				}
			}

		}
	};

	/**
	 * Fragment适配器
	 */
	private FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

		// Called by the adapter only for a position that has no fragment yet. Each case also
		// stores the new fragment in its field, so a field stays null until its tab is first
		// opened, and onClick and onMessageReceive check for that. A position outside 0 to 4
		// yields null.
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
				case 0:
					mainGameFragment = new MainGameFragment();
					fragment = mainGameFragment;
					break;
				case 1:
					mainPopularRankListFragment=new MainPopularRankListFragment();
					fragment = mainPopularRankListFragment;
					break;
				case 2:
					mainMessageFragment = new MainMessageFragment(unreadMsgNum);
					fragment = mainMessageFragment;
					break;
				case 3:
					mainShowsFragment = new MainShowsFragment();
					fragment = mainShowsFragment;
					break;
				case 4:
					mainHomeFragment = new MainHomeFragment();
					fragment = mainHomeFragment;
					break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return mTabList.size();
		}
	};

	/**
	 * Every key event is passed to the helper, and its return value decides whether the event is
	 * consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mDoubleClickExitHelper.onKeyDown(keyCode, event);
	}

	private void init() {
		// Listeners must be attached before performClick below, because performClick reaches
		// onClick only through them.
		setViews();
		checkShowsMsg();
		// A nonzero UID extra opens the message tab even when ACTION is also PK. With neither
		// extra, the game tab opens.
		Intent intent = getIntent();
		//和第一判定的顺序有关系
		if (intent.getIntExtra("UID", 0) != 0) {
			tab_message.performClick();
		} else if (intent.getStringExtra("ACTION") != null && intent.getStringExtra("ACTION").equals("PK")) {
			tab_pk.performClick();
		} else {
			tab_game.performClick();
		}
	}

	private void registerBroadcastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("BROADCAST_UPDATE_MSG_TAG");
		intentFilter.addAction("BROADCAST_USER_LOGIN");
		intentFilter.addAction("BROADCAST_USERINFO_CHANGED");
		intentFilter.addAction("BROADCAST_DYNAMIC_TEXT");
		intentFilter.addAction("BROADCAST_DYNAMIC_TEXT_CLICK");
		intentFilter.addAction("ddz_userinfo_changed");
		intentFilter.addAction("BROADCAST_DDZ_GAME_EXIT");
		intentFilter.addAction("BROADCAST_INITED_TCP");
		registerReceiver(broadcastReceiver, intentFilter);
	}

	private void resetOtherTabs() {
		for (int i = 0; i < mTabList.size(); i++) {
			mTabList.get(i).setIcon(false);
		}
	}

	/**
	 * Counts unread rows off the UI thread. A row counts as unread when bit 0 of msgStatus is
	 * clear and its msgType is one of the listed values; for example, msgStatus 2 counts and 3
	 * does not. The badge update is posted to the UI thread, and any exception leaves the badge
	 * unchanged. Nothing runs while DbUtils has no instance.
	 */
	private void setTipsNum() {

		if (DbUtils.INSTANCE() != null) {
			ExecuteTask executeTask = new ExecuteTask() {
				@Override
				public Object onDo() {
					try {
						SqlInfo sqlInfo = new SqlInfo();
						//(msgStatus & 1) !=1 unread
						sqlInfo.setSql("select count(id) as unreadmsgNum from MsgDetail " +
								"where (msgStatus & 1) !=1 and msgType in (0, 2, 4, 6, 7, 9, 10)");
						DbModel dbModel = DbUtils.INSTANCE().findDbModelFirst(sqlInfo);
						unreadMsgNum = dbModel.getInt("unreadmsgNum");
						handler.post(new Runnable() {
							@Override
							public void run() {
								tab_message.setMsgTips(unreadMsgNum);
							}
						});
					} catch (Exception e) {
					}
					return null;
				}
			};
			AsyncPool.getInstance().addTask(executeTask);
		}
	}

	private void setViews() {
		tab_game.setOnClickListener(this);
		tab_pk.setOnClickListener(this);
		tab_message.setOnClickListener(this);
		tab_shows.setOnClickListener(this);
		tab_home.setOnClickListener(this);
	}
	
	/**
	 * Sends a BrokeGet request with no parameters and handles the reply in onPostExecute. Only a
	 * non-empty body with ret 0 and non-null data goes further. In that case a
	 * TcpBrokenNotification is sent whenever the service exists, and the dialog opens when money
	 * is below 1000 (999 shows it, 1000 does not). A dialog that is already showing is not shown
	 * again. Parse errors are printed and dropped.
	 */
	public void getBroke(){
		HttpDDZBase httpDDZBase=new HttpDDZBase() {
			
			@Override
			protected void onPostExecute(String result) {
				if(result != null && !result.equals("")){
					try {
						JSONObject json = new JSONObject(result);
						int errCode = json.getInt("ret");
						if(errCode==0){
							Type userType = new TypeToken<HttpRetultBase<BrokeInfo>>(){}.getType();
							Gson gson = new Gson();
							HttpRetultBase<BrokeInfo> brokeInfo = gson.fromJson(result, userType);
							if(brokeInfo != null){
								BrokeInfo broke = brokeInfo.data;
								System.out.println("brokeinfo"+broke);
								if(broke != null){
									int money = broke.money;
									TcpBrokenNotification tcpBrokenNotification = new TcpBrokenNotification(null);
									if(TcpService.getInstance() != null)
									{
										TcpService.getInstance().send(tcpBrokenNotification);
									}
									if(money<1000&&!dialog.isShowing()){
										dialog.show();
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
			@Override
			protected String getAction() {
				return "BrokeGet";
			}
			
			@Override
			public Map<String, String> getParam() {
				return null;
			}
		};
		httpDDZBase.execute();
	}

	/**
	 * Lights a tab's badge when any announcement named in its list exists with isOperated 0. The
	 * search stops at the first match, and names with no announcement are skipped.
	 */
	private void setDynamicTextNotify() {

		AnnouncementInfo announcementInfo = null;
		List<AnnouncementInfo> announcementInfoList = XHCApplication.getInstance().announcementInfoList;

		boolean isSetGameTabNotify = false;
		boolean isSetHomeTabNotify = false;

		for (String gameName : gameDynamicNotifyNames) {
			announcementInfo = AnnouncementInfo.getAnnouncementInfoByName(announcementInfoList, gameName);
			if (announcementInfo != null && announcementInfo.isOperated == 0) {
				isSetGameTabNotify = true;
				break;
			}
		}

		for (String homeName : homeDynamicNotifyNames) {
			announcementInfo = AnnouncementInfo.getAnnouncementInfoByName(announcementInfoList, homeName);
			if (announcementInfo != null && announcementInfo.isOperated == 0) {
				isSetHomeTabNotify = true;
				break;
			}
		}

		tab_game.setMsgTips(isSetGameTabNotify);
		tab_home.setMsgTips(isSetHomeTabNotify);
	}

	/**
	 * Turns the shows badge on when the ReceiverNewTwitMessage table holds any row and off when it
	 * is empty. The count runs on the pool and the view update is posted to the UI thread.
	 */
	private void checkShowsMsg() {

		ExecuteTask executeTask = new ExecuteTask() {
			@Override
			public Object onDo() {
				try {
					final long newMessageCount = DbUtils.INSTANCE().count(TcpReceiverNewTwitMessage.ReceiverNewTwitMessage.class);
					handler.post(new Runnable() {

						@Override
						public void run() {
							if (newMessageCount == 0) {
								tab_shows.setMsgTips(false);
							} else {
								tab_shows.setMsgTips(true);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
		};

		AsyncPool.getInstance().addTask(executeTask);
	}
	/**
	 * Stores the row on the calling thread before posting, so the UI update runs on the main
	 * thread after the message is saved. Returns true only for this message type and false for any
	 * other.
	 */
	@Override
	public boolean onMessageReceive(TcpReceiverBase receiverBase) {
		// 4084: new shows (twit) message
		if (receiverBase.GetMessageType() == MsgDetail.SERVER_PASS_FRIENDS_NEW_MSG_INFORM_MESSAGE_UC) {
			receiverBase.OnInsertToDB();
			handler.post(new Runnable() {

				@Override
				public void run() {
					// The fragment exists only once the shows tab has been opened; until then the
					// tab badge marks the new message instead.
					if (mainShowsFragment != null) {
						mainShowsFragment.showNewTwit();

					} else {
						tab_shows.setMsgTips(true);
					}
				}
			});
			return true;
		}
		return false;
	}

	/**
	 * Registered in onCreate and removed in onDestroy, so user changes reach this view only while
	 * the activity is alive.
	 */
	@Override
	public void OnUserInfoChanged(UserInfo newUserInfo) {
		//头像和金币更新都需要更新
		mainUserInfoView.setOrUpdateData(newUserInfo);
	}

}
