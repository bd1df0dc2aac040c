/*
 * Starts the app-wide pieces in onCreate, then gets a session: with no saved account it registers
 * a new player, otherwise it logs in with the saved user and password. A successful reply sets the
 * login user and SKEY, saves the account, starts TcpService and fires four list requests;
 * BROADCAST_USER_LOGIN with ret true goes out only after all four have answered, while a failure
 * broadcasts ret false at once. The login user is shared by the getters, the user-info receiver
 * and updateUserInfo, which pass changes on to the registered listeners. Settings and the account
 * live in the xhc_config preferences.
 */
package com.garralin.ddzim;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.garralin.ddzim.activity.ActivityShiledList;
import com.garralin.ddzim.bean.AnnouncementInfo;
import com.garralin.ddzim.bean.AppConfig;
import com.garralin.ddzim.bean.GameConfigInfo;
import com.garralin.ddzim.bean.GoodsInfo;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.bean.ShiledUserJson;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.bean.VenueInfo;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpClientBase;
import com.garralin.ddzim.http.HttpGetUserInfo;
import com.garralin.ddzim.http.HttpLogin;
import com.garralin.ddzim.http.HttpRegister;
import com.garralin.ddzim.pay.Pay;
import com.garralin.ddzim.service.FileDownloadService;
import com.garralin.ddzim.service.TcpService;
import com.garralin.ddzim.tcp.TcpCallback;
import com.garralin.ddzim.tcp.sender.TcpSenderBase;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.LogUtils;
import com.garralin.ddzim.util.QQShareUtil;
import com.garralin.ddzim.util.WxShareUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: starts what the screens rely on (image loader, phone info, database, download
 * service), registers a new player or logs in with the saved account, and holds the login user
 * and the lists the server hands out after login (venues, announcements, goods, game config).
 */
public class XHCApplication extends Application {

	/**
	 * Set in onCreate, so getInstance returns null until the Application has been created.
	 */
	private static XHCApplication instance;

	/** 通知震动 */
	public static long[] VIBRATE = new long[] { 0, 200, 100, 200 };
	/** session key of the login user */
	public static String SKEY = "";

	/** preference keys of the saved account */
	public static final String USER_USER = "USER_USER";
	public static final String USER_PASSWORD = "USER_PASSWORD";
	public static final String USER_AUTOLOGIN = "USER_AUTOLOGIN";

	/**
	 * Filled by loadServerLists after a login. The lists are cleared and refilled in place rather
	 * than replaced, so anyone holding these references sees the new data, and a failed request
	 * leaves the old contents.
	 */
	public List<VenueInfo> publicVenueList = new ArrayList<VenueInfo>();
	public List<AnnouncementInfo> announcementInfoList = new ArrayList<AnnouncementInfo>();
	public List<GoodsInfo> goodsList = new ArrayList<GoodsInfo>();
	/**
	 * Starts as an empty GameConfigInfo, so getGameConfigInfo is not null before the GameConfig
	 * reply; it is replaced only when that reply succeeds with data.
	 */
	private GameConfigInfo gameConfigInfo = new GameConfigInfo();

	private UserInfo loginUser;
	/**
	 * isLogin is set true only on a successful login reply, and nothing in this class sets it
	 * back; isLogining blocks a second register or login while one is pending.
	 */
	private boolean isLogin = false;
	private boolean isLogining = false;
	/**
	 * Listeners are deduplicated on add; notifyUserInfoChanged loops over a copy, so a listener
	 * may remove itself during its callback.
	 */
	private List<UserInfoChangeListener> userInfoChangeListeners = new ArrayList<UserInfoChangeListener>();

	public interface UserInfoChangeListener {
		void OnUserInfoChanged(UserInfo u);
	}

	public static XHCApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The default configuration is set up before any screen can ask the loader for an image.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		Pay.initPhoneInfo(this);
		DbUtils.create(this);

		// Both action names lead to the same receiver, which updates the login user from the
		// broadcast's extras.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("BROADCAST_USERINFO_CHANGED");
		intentFilter.addAction("ddz_userinfo_changed");
		registerReceiver(userInfoChangedReceiver, intentFilter);

		startService(new Intent(this, FileDownloadService.class));
		// false: at start, a saved account is logged in only when USER_AUTOLOGIN is on, which it
		// is if never set.
		regiseterOrLogin(false);
	}

	public SharedPreferences getSharedPreferences() {
		return getSharedPreferences("xhc_config", Context.MODE_PRIVATE);
	}

	public boolean isLogin() {
		return isLogin;
	}

	public UserInfo getLoginUser() {
		return loginUser;
	}

	public int getLoginUid() {
		// Returns 0 while no user is logged in, for example before the login reply arrives.
		return loginUser == null ? 0 : loginUser.uid;
	}

	public GameConfigInfo getGameConfigInfo() {
		return gameConfigInfo;
	}

	/** the settings, kept in the preferences (everything on until changed) */
	public AppConfig getAppConfig() {
		SharedPreferences preferences = getSharedPreferences();
		AppConfig appConfig = new AppConfig();
		appConfig.enableVibrate = preferences.getBoolean("enableVibrate", true);
		appConfig.enableLocation = preferences.getBoolean("enableLocation", true);
		appConfig.enableNewMessage = preferences.getBoolean("enableNewMessage", true);
		appConfig.enableAudio = preferences.getBoolean("enableAudio", true);
		return appConfig;
	}

	public void setAppConfig(AppConfig appConfig) {
		// Every field of appConfig is written in one commit, so callers pass all four values;
		// ActivityGameSet rebuilds them from its checkboxes.
		getSharedPreferences().edit().putBoolean("enableVibrate", appConfig.enableVibrate)
				.putBoolean("enableLocation", appConfig.enableLocation)
				.putBoolean("enableNewMessage", appConfig.enableNewMessage)
				.putBoolean("enableAudio", appConfig.enableAudio).commit();
	}

	/**
	 * Registers a new player when no account is saved, else logs in with the saved one: at start
	 * (evenIfNoAutoLogin false) only when auto-login is on, when a screen asks (true) always. The
	 * result comes as the broadcast BROADCAST_USER_LOGIN (ret, err_desc).
	 */
	public void regiseterOrLogin(boolean evenIfNoAutoLogin) {
		// Returns at once while logged in or while a request is pending, so repeated calls from
		// screens start at most one request.
		if (isLogin || isLogining) {
			return;
		}
		SharedPreferences preferences = getSharedPreferences();
		String user = preferences.getString(USER_USER, "");
		if (user.equals("")) {
			// An empty name, sex 1, and an empty birthday and head path register a player with
			// default data; the reply is handled like a login reply.
			register("", 1, "", "");
		} else if (evenIfNoAutoLogin || preferences.getBoolean(USER_AUTOLOGIN, true)) {
			// A missing password reads as the empty string.
			login(user, preferences.getString(USER_PASSWORD, ""));
		}
	}

	/** HttpRegister, then the new player is logged in (the server answers with the account) */
	public void register(String name, int sex, String birthday, String headFilePath) {
		// Set before the request starts; onLoginResult clears it whatever the outcome.
		isLogining = true;
		new HttpRegister(name, sex, birthday, headFilePath, "default", new HttpCallback() {
			@Override
			public void OnHttpComplete(String result) {
				onLoginResult(result, null);
			}
		}).execute();
	}

	/** HttpLogin with this account; on success it is saved */
	public void login(String user, final String password) {
		isLogining = true;
		new HttpLogin(user, password, null, new HttpCallback() {
			@Override
			public void OnHttpComplete(String result) {
				// The caller's password is passed on to be saved, since for a login it is not read
				// from the reply.
				onLoginResult(result, password);
			}
		}).execute();
	}

	/** password null: a registration, whose reply carries the new account's password */
	private void onLoginResult(String result, String password) {
		isLogining = false;
		// An empty result means no reply came, and screens get a network error text through the
		// broadcast.
		if (result.equals("")) {
			sendLoginBroadcast(false, "网络连接失败，请检查网络");
			return;
		}
		JsonObject envelope = JsonParser.parseString(result).getAsJsonObject();
		// Any ret other than 0 is a refusal, and its desc is passed on as the error text.
		if (envelope.get("ret").getAsInt() != 0) {
			sendLoginBroadcast(false, envelope.get("desc").getAsString());
			return;
		}
		JsonObject data = envelope.getAsJsonObject("data");
		// A registration has no password from the caller, so the one the server created is taken
		// from data.
		if (password == null) {
			password = data.get("password").getAsString();
		}
		UserInfo userInfo = new Gson().fromJson(data, UserInfo.class);
		SharedPreferences preferences = getSharedPreferences();
		// USER_AUTOLOGIN is rewritten with its current value (true if unset), so the key exists
		// after the first login.
		preferences.edit().putString(USER_USER, userInfo.user).putString(USER_PASSWORD, password)
				.putBoolean(USER_AUTOLOGIN, preferences.getBoolean(USER_AUTOLOGIN, true)).commit();
		loginUser = userInfo;
		// The session key goes into both statics so later HTTP requests and other code use the
		// same value.
		SKEY = userInfo.skey;
		HttpClientBase.SKEY = userInfo.skey;
		isLogin = true;
		LogUtils.i("login uid = " + userInfo.uid);
		// TcpService is started only after SKEY is set.
		startService(new Intent(this, TcpService.class));
		// The success broadcast is not sent here; loadServerLists sends it after its four replies.
		loadServerLists();
	}

	private void sendLoginBroadcast(boolean ret, String err_desc) {
		Intent intent = new Intent("BROADCAST_USER_LOGIN");
		intent.putExtra("ret", ret);
		intent.putExtra("err_desc", err_desc);
		sendBroadcast(intent);
	}

	/**
	 * After login: game config, venues, goods and announcements; the login broadcast goes out
	 * when all four have answered.
	 */
	private void loadServerLists() {
		// A one-element array serves as a counter the anonymous callbacks can change. Each
		// callback ends with done.run, success or not, so the count goes 4, 3, 2, 1, 0 and the
		// success broadcast goes out on the fourth reply, in whatever order the replies arrive.
		final int[] waiting = new int[] { 4 };
		final Runnable done = new Runnable() {
			@Override
			public void run() {
				waiting[0]--;
				if (waiting[0] == 0) {
					sendLoginBroadcast(true, "");
				}
			}
		};
		new ListRequest("GameConfig") {
			@Override
			protected void onPostExecute(String result) {
				HttpRetultBase<GameConfigInfo> config = parse(result, new TypeToken<HttpRetultBase<GameConfigInfo>>() {
				}.getType());
				if (config != null && config.data != null) {
					gameConfigInfo = config.data;
				}
				// The share helpers are set up even when the reply failed, in that case with the
				// earlier or default config.
				WxShareUtil.INSTANCE().init(XHCApplication.this, gameConfigInfo);
				QQShareUtil.getInstance().init(XHCApplication.this, gameConfigInfo);
				done.run();
			}
		}.execute();
		new ListRequest("PublicVenueList") {
			@Override
			protected void onPostExecute(String result) {
				HttpRetultBase<List<VenueInfo>> venues = parse(result, new TypeToken<HttpRetultBase<List<VenueInfo>>>() {
				}.getType());
				if (venues != null && venues.data != null) {
					publicVenueList.clear();
					publicVenueList.addAll(venues.data);
				}
				done.run();
			}
		}.execute();
		new ListRequest("ShopGoodsList") {
			@Override
			protected void onPostExecute(String result) {
				HttpRetultBase<List<GoodsInfo>> goods = parse(result, new TypeToken<HttpRetultBase<List<GoodsInfo>>>() {
				}.getType());
				if (goods != null && goods.data != null) {
					goodsList.clear();
					goodsList.addAll(goods.data);
				}
				done.run();
			}
		}.execute();
		new ListRequest("AnnouncementList") {
			@Override
			protected void onPostExecute(String result) {
				HttpRetultBase<List<AnnouncementInfo>> announcements = parse(result,
						new TypeToken<HttpRetultBase<List<AnnouncementInfo>>>() {
						}.getType());
				if (announcements != null && announcements.data != null) {
					announcementInfoList.clear();
					announcementInfoList.addAll(announcements.data);
					// Only a successful announcement list sends BROADCAST_DYNAMIC_TEXT, so
					// receivers re-read announcementInfoList.
					sendBroadcast(new Intent("BROADCAST_DYNAMIC_TEXT"));
				}
				done.run();
			}
		}.execute();
	}

	/** a request without params for one of the lists handed out after login */
	private abstract static class ListRequest extends HttpClientBase {
		/**
		 * Action name sent with the request, fixed at construction.
		 */
		private String action;

		ListRequest(String action) {
			this.action = action;
		}

		@Override
		protected String getAction() {
			return action;
		}

		@Override
		protected String getParamJson() {
			return "{}";
		}

		/** the reply when it is a success, else null */
		<T> HttpRetultBase<T> parse(String result, Type type) {
			// No reply and a reply with a nonzero ret both give null, so callers check only for
			// null and for data.
			if (result.equals("")) {
				return null;
			}
			HttpRetultBase<T> reply = new Gson().fromJson(result, type);
			return reply.ret == 0 ? reply : null;
		}
	}

	public void setCurrentUserInfo(UserInfo userInfo) {
		// Replaces the login user without telling listeners; updateUserInfo does both.
		loginUser = userInfo;
	}

	/**
	 * fromServer: fetch the login user again first; then every listener gets OnUserInfoChanged.
	 */
	public void updateUserInfo(boolean fromServer) {
		// Nothing happens before login.
		if (loginUser == null) {
			return;
		}
		if (!fromServer) {
			notifyUserInfoChanged();
			return;
		}
		new HttpGetUserInfo(loginUser.uid, false, new HttpGetUserInfo.GetUserInfoCallback() {
			@Override
			public void onGetUserInfo(boolean isLocal, UserInfo userInfo) {
				// The reply is applied only if it is for the user still logged in; a reply for any
				// other uid is dropped.
				if (userInfo != null && loginUser != null && userInfo.uid == loginUser.uid) {
					setCurrentUserInfo(userInfo);
					notifyUserInfoChanged();
				}
			}
		}).execute();
	}

	private void notifyUserInfoChanged() {
		for (UserInfoChangeListener listener : new ArrayList<UserInfoChangeListener>(userInfoChangeListeners)) {
			listener.OnUserInfoChanged(loginUser);
		}
	}

	public void addUserInfoChangedListener(UserInfoChangeListener listener) {
		if (!userInfoChangeListeners.contains(listener)) {
			userInfoChangeListeners.add(listener);
		}
	}

	public void removeUserInfoChangedListener(UserInfoChangeListener listener) {
		userInfoChangeListeners.remove(listener);
	}

	/**
	 * BROADCAST_USERINFO_CHANGED / ddz_userinfo_changed: with money, coin and rmb they are set on
	 * the login user; without them the user is fetched again. Listeners are told either way.
	 */
	private BroadcastReceiver userInfoChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts that arrive before login are ignored.
			if (loginUser == null) {
				return;
			}
			// Only money decides the branch; coin and rmb keep their values when they are absent.
			// For example, an extra of money=500 alone sets money to 500, keeps coin and rmb, and
			// notifies listeners without a server call.
			if (intent.hasExtra("money")) {
				loginUser.money = intent.getIntExtra("money", loginUser.money);
				loginUser.coin = intent.getIntExtra("coin", loginUser.coin);
				loginUser.rmb = intent.getIntExtra("rmb", loginUser.rmb);
				updateUserInfo(false);
			} else {
				updateUserInfo(true);
			}
		}
	};

	/** 加好友 */
	public void makeFriends(int uid) {
		// Without a running TcpService the request is dropped without notice.
		if (TcpService.getInstance() != null) {
			TcpService.getInstance().send(new TcpSenderBase(
					MsgDetail.MESSAGE_TYPE_SEND_ADD_FRIEND, null).put("to_uid", uid));
		}
	}

	/** 邀请玩家一起游戏 */
	public void InvitedPlayerToGame(UserInfo player, TcpCallback callback) {
		if (TcpService.getInstance() != null) {
			TcpService.getInstance().send(new TcpSenderBase(
					MsgDetail.MESSAGE_TYPE_SEND_INVITE, callback).put("to_uid", player.uid));
		} else if (callback != null) {
			// Without a TcpService the callback still hears back: first not sent, then a null
			// result.
			callback.OnSent(false);
			callback.onResult(null);
		}
	}

	/** 刷新屏蔽列表 */
	public void updateOrInitShiledList() {
		new HttpClientBase() {
			@Override
			protected void onPostExecute(String result) {
				if (result.equals("")) {
					return;
				}
				ShiledUserJson json = new Gson().fromJson(result,
						ShiledUserJson.class);
				// Only a successful reply with data replaces the blacklist held by
				// ActivityShiledList; otherwise the old list stays.
				if (json.ret == 0 && json.data != null) {
					ActivityShiledList.setShiledList(json.data.blacklist);
				}
			}

			@Override
			protected String getParamJson() {
				return "{}";
			}

			@Override
			protected String getAction() {
				return "BlackList";
			}
		}.execute();
	}
}
