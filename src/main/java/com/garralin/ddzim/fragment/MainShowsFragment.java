/*
 * Runs the shows tab: a paged list of everyone's posts through TwitPager with uid 0, buttons to
 * publish a post and to open the player's own posts, and a message panel that replaces the list
 * while it is open. The list refreshes from page 0 when the tab becomes visible while resumed,
 * when it resumes while visible, and when a new-post notice arrives while it is showing. Each
 * refresh also deletes the stored notices and clears the tab's red dot. A notice that arrives
 * while the tab is hidden only lights the dot. TwitPager keeps its own page state for whatever
 * ListView and uid it is given.
 */
package com.garralin.ddzim.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.activity.ActivityMyTwit;
import com.garralin.ddzim.activity.ActivityPublishTwit;
import com.garralin.ddzim.activity.ActivityTwitDetail;
import com.garralin.ddzim.adapter.TwitAdapter;
import com.garralin.ddzim.adapter.TwitMessageAdapter;
import com.garralin.ddzim.bean.TwitInfo;
import com.garralin.ddzim.db.exception.DbException;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpCommentMeMesList;
import com.garralin.ddzim.http.HttpGetTwitList;
import com.garralin.ddzim.http.HttpTwitMessage.GZone_MyBlog;
import com.garralin.ddzim.tcp.receiver.TcpReceiverNewTwitMessage;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.ddzim.view.MainTabWidget;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态(shows)页: 所有人的动态分页列表, 发表动态, 我的动态, 与我相关的消息
 */
public class MainShowsFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Set in onActivityCreated, like the view fields below. The refresh paths check isResumed,
	 * which is still false before that point.
	 */
	private Activity context;
	private View rootView;
	private ListView lv_twit;
	private TwitPager twitPager;
	private TextView tv_twit_message;
	private View layout_twit_message;
	private ListView lv_twit_message;

	/**
	 * Rows of the message panel, shared with twitMessageAdapter; getTwitMessage replaces them in
	 * place.
	 */
	private List<GZone_MyBlog> gzone_MyBlogs = new ArrayList<GZone_MyBlog>();
	private TwitMessageAdapter twitMessageAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only inflated here. Views are looked up in onActivityCreated, once the host activity
		// exists, because TwitPager and setShowsTabTips need it.
		rootView = inflater.inflate(R.layout.fragment_main_shows, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		lv_twit = (ListView) rootView.findViewById(R.id.lv_twit);
		tv_twit_message = (TextView) rootView.findViewById(R.id.tv_twit_message);
		layout_twit_message = rootView.findViewById(R.id.layout_twit_message);
		lv_twit_message = (ListView) rootView.findViewById(R.id.lv_twit_message);
		((ImageButton) rootView.findViewById(R.id.ib_publish_twit)).setOnClickListener(this);
		((ImageButton) rootView.findViewById(R.id.ib_my_twit)).setOnClickListener(this);
		tv_twit_message.setOnClickListener(this);

		// uid 0 asks for everyone's posts. The pager adds its own footer and sets its own adapter
		// on lv_twit.
		twitPager = new TwitPager(context, lv_twit, 0);

		twitMessageAdapter = new TwitMessageAdapter(context, gzone_MyBlogs);
		lv_twit_message.setAdapter(twitMessageAdapter);
		lv_twit_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, ActivityTwitDetail.class);
				// position indexes gzone_MyBlogs directly, which holds because lv_twit_message has
				// no header or footer.
				intent.putExtra(ActivityTwitDetail.TWIT_ID, gzone_MyBlogs.get(position).getGZone_id());
				startActivity(intent);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// 每次看到动态页都从第一页刷新(详情页里的赞、评论、删除也由此显示)
		if (getUserVisibleHint()) {
			refreshTwit();
		}
	}

	/**
	 * MainActivity 切换tab时调用(setPrimaryItem)
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// isResumed keeps this from running before onActivityCreated, while twitPager and context
		// are still null. With onResume, each way of becoming shown triggers one refresh.
		if (isVisibleToUser && isResumed()) {
			refreshTwit();
		}
	}

	/**
	 * TCP 4084 新动态通知: 正在看动态页时刷新列表, 否则点亮动态tab的红点
	 */
	public void showNewTwit() {
		// Uses the same two conditions as the paths above, so a refresh happens only while the
		// list can be seen.
		if (isResumed() && getUserVisibleHint()) {
			refreshTwit();
		} else {
			setShowsTabTips(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_publish_twit:// 发表动态
			startActivity(new Intent(context, ActivityPublishTwit.class));
			break;
		case R.id.ib_my_twit:// 我的动态
			Intent intent = new Intent(context, ActivityMyTwit.class);
			intent.putExtra("UID", XHCApplication.getInstance().getLoginUid());
			// getLoginUser() is dereferenced, so this button needs a logged-in user.
			intent.putExtra("USER", XHCApplication.getInstance().getLoginUser().name);
			startActivity(intent);
			break;
		case R.id.tv_twit_message:// 与我相关的消息, 再点一次回到动态列表
			// The panel and the post list are never both visible, and opening the panel reloads
			// the messages each time.
			if (layout_twit_message.getVisibility() == View.VISIBLE) {
				layout_twit_message.setVisibility(View.GONE);
				lv_twit.setVisibility(View.VISIBLE);
			} else {
				lv_twit.setVisibility(View.GONE);
				layout_twit_message.setVisibility(View.VISIBLE);
				getTwitMessage();
			}
			break;
		}
	}

	/**
	 * 从第一页重新加载, 已存的新动态通知随之清除
	 */
	private void refreshTwit() {
		twitPager.refresh();
		try {
			// All stored new-post notices are deleted. A database error is only printed, and the
			// red dot is still cleared.
			DbUtils.INSTANCE().deleteAll(TcpReceiverNewTwitMessage.ReceiverNewTwitMessage.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		setShowsTabTips(false);
	}

	private void setShowsTabTips(boolean isShow) {
		// Looked up in the host activity rather than in this fragment's view; if the layout has no
		// tab_shows, the dot is left untouched.
		MainTabWidget tab_shows = (MainTabWidget) context.findViewById(R.id.tab_shows);
		if (tab_shows != null) {
			tab_shows.setMsgTips(isShow);
		}
	}

	private void getTwitMessage() {
		HttpCommentMeMesList httpCommentMeMesList = new HttpCommentMeMesList(new HttpCallback() {
			@Override
			public void OnHttpComplete(String data) {
				// "" is what HttpClientBase hands over both for a network failure and for an
				// unreadable reply.
				if (data.equals("")) {
					ToastUtil.showToast(context, "请求失败, 请检查您的网络设置!");
					return;
				}
				try {
					Type type = new TypeToken<HttpRetultBase<List<GZone_MyBlog>>>() {
					}.getType();
					HttpRetultBase<List<GZone_MyBlog>> result = new Gson().fromJson(data, type);
					// ret 0 means success; any other value shows the server's desc text.
					if (result.ret == 0) {
						gzone_MyBlogs.clear();
						// A null data list throws here and is caught below, which leaves the old
						// rows in place.
						gzone_MyBlogs.addAll(result.data);
						twitMessageAdapter.notifyDataSetChanged();
					} else {
						ToastUtil.showToast(context, result.desc);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		httpCommentMeMesList.execute();
	}

	/**
	 * 动态分页列表(所有人的, 或 uid 一个玩家的): 列表底部"加载更多"接着请求下一页
	 */
	public static class TwitPager implements View.OnClickListener {

		/**
		 * TwitPager owns the list behind twitAdapter, and the footer view tv_more drives paging.
		 */
		private Activity context;
		private int uid;// 0: 所有人的动态
		private TextView tv_more;// 列表底部: 加载更多
		private List<TwitInfo> twitInfoList = new ArrayList<TwitInfo>();
		private TwitAdapter twitAdapter;
		// 下一次请求的页号, 0 是第一页
		private int pushCount;
		/**
		 * False until the first successful answer, so a footer click before then does nothing.
		 * Afterwards it is set from exists_next == 1.
		 */
		private boolean existsNext;

		public TwitPager(Activity context, ListView lv_twit, int uid) {
			this.context = context;
			this.uid = uid;
			// The footer is a plain TextView built in code; its text stays empty until the first
			// answer sets it.
			tv_more = new TextView(context);
			tv_more.setGravity(Gravity.CENTER);
			tv_more.setPadding(0, 20, 0, 20);
			tv_more.setOnClickListener(this);
			// Added before setAdapter, which ListView requires for footers on older Android
			// versions.
			lv_twit.addFooterView(tv_more);
			twitAdapter = new TwitAdapter(context, twitInfoList);
			lv_twit.setAdapter(twitAdapter);
		}

		/**
		 * 从第一页重新加载
		 */
		public void refresh() {
			// The next request sends page 0, and its answer clears the list.
			pushCount = 0;
			getTwitList();
		}

		@Override
		public void onClick(View v) {
			if (existsNext) {
				getTwitList();
			}
		}

		private void getTwitList() {
			// Captured so that the answer is applied to the page it asked for. If a refresh starts
			// while page 2 is in flight, each answer sets pushCount to its own page + 1, so
			// whichever answer arrives last decides the next page.
			final int page = pushCount;
			HttpGetTwitList httpGetTwitList = new HttpGetTwitList(new HttpCallback() {
				@Override
				public void OnHttpComplete(String data) {
					if (data.equals("")) {
						ToastUtil.showToast(context, "请求失败, 请检查您的网络设置!");
						return;
					}
					try {
						Type type = new TypeToken<HttpRetultBase<HttpGetTwitList.TwitList>>() {
						}.getType();
						HttpRetultBase<HttpGetTwitList.TwitList> result = new Gson().fromJson(data, type);
						if (result.ret == 0) {
							// 第一页替换整个列表, 以后的页接在后面
							if (page == 0) {
								twitInfoList.clear();
							}
							twitInfoList.addAll(result.data.GZoneArray);
							twitAdapter.notifyDataSetChanged();
							// After the page-0 answer pushCount becomes 1, so the next footer
							// click asks for page 1.
							pushCount = page + 1;
							existsNext = result.data.exists_next == 1;
							// The footer reads "load more" or "no more" to match existsNext.
							tv_more.setText(existsNext ? "加载更多" : "没有更多了");
						} else {
							ToastUtil.showToast(context, result.desc);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, uid, page);
			httpGetTwitList.execute();
		}
	}
}
