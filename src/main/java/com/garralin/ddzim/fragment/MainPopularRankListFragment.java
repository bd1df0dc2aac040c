/*
 * Shows today's praise ranking in a list that grows page by page, plus the player's own rank and
 * praise count. onResume starts a refresh from page 0. The list's scroll listener asks for the
 * next page once the last row is visible and the previous answer said more pages exist. loadRank
 * and its callback share pushCount, canLoadMore and isLoading: isLoading lets only one request run
 * at a time, and each successful answer advances pushCount and updates canLoadMore.
 */
package com.garralin.ddzim.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garralin.ddzim.R;
import com.garralin.ddzim.adapter.PopularRankListAdapter;
import com.garralin.ddzim.bean.PraiseRankInfojson;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpPraiseRank;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * pk tab: today's popularity (praise) rank, paged from HttpPraiseRank into PopularRankListAdapter
 * (the next page loads when the list is scrolled to its end), and the player's own rank.
 */
public class MainPopularRankListFragment extends BaseFragment {

	/**
	 * Passed as the rank type argument of HttpPraiseRank on every request.
	 */
	private static final int PRAISE_TYPE_DAY = 0;

	/**
	 * Owned here and handed to the adapter, so changes to it show only after notifyDataSetChanged.
	 */
	private List<PraiseRankInfojson.DataInfo.RankList> rankList = new ArrayList<PraiseRankInfojson.DataInfo.RankList>();
	private PopularRankListAdapter adapter;
	private TextView tv_my_rank, tv_my_praise_num;
	/** the page the next request asks for */
	private int pushCount = 0;
	/** follows exists_next == 1 of the last answer */
	private boolean canLoadMore = false;
	/**
	 * True from sending a request until its answer arrives. It blocks overlapping loads, including
	 * a refresh asked for during a page load, which is dropped rather than queued.
	 */
	private boolean isLoading = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_main_pk, container, false);
		tv_my_rank = (TextView) rootView.findViewById(R.id.tv_my_rank);
		tv_my_praise_num = (TextView) rootView.findViewById(R.id.tv_my_praise_num);
		ListView lv_popular_rank = (ListView) rootView.findViewById(R.id.lv_popular_rank);
		adapter = new PopularRankListAdapter(rankList, getActivity());
		lv_popular_rank.setAdapter(adapter);
		lv_popular_rank.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// onScroll keeps firing while the end is visible, and the isLoading check in
				// loadRank stops each call from sending a request. totalItemCount > 0 keeps an
				// empty list from triggering a load. Example: 20 rows with the first visible at 12
				// and 8 visible gives 12 + 8 >= 20, so a page loads.
				if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && canLoadMore) {
					loadRank(false);
				}
			}
		});
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads from page 0 every time the fragment resumes.
		loadRank(true);
	}

	/** refresh: page 0 replaces the list; else the next page is added */
	private void loadRank(final boolean refresh) {
		if (isLoading) {
			return;
		}
		isLoading = true;
		// Only a refresh resets the page; a load-more keeps the pushCount left by the last
		// successful answer.
		if (refresh) {
			pushCount = 0;
		}
		HttpCallback callback = new HttpCallback() {
			@Override
			public void OnHttpComplete(String result) {
				// Cleared first so that any early return below, even for a failed answer, does not
				// lock out later loads.
				isLoading = false;
				PraiseRankInfojson praiseRankInfojson = null;
				try {
					// The "" failure result parses to null and a malformed reply throws, so both
					// end at the null check below.
					praiseRankInfojson = new Gson().fromJson(result, PraiseRankInfojson.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (praiseRankInfojson == null || praiseRankInfojson.ret != 0 || praiseRankInfojson.data == null
						|| getActivity() == null) {
					return;
				}
				PraiseRankInfojson.DataInfo data = praiseRankInfojson.data;
				if (refresh) {
					// Cleared only when the answer arrives, so the old rows stay visible while a
					// refresh is in flight.
					rankList.clear();
				}
				if (data.praise_list != null) {
					rankList.addAll(data.praise_list);
				}
				// Static, so the value holds for every PopularRankListAdapter, not just this one.
				PopularRankListAdapter.if_new = data.if_new;
				tv_my_rank.setText(data.rank);
				tv_my_praise_num.setText(String.valueOf(data.praise_num));
				canLoadMore = data.exists_next == 1;
				// Advanced only on success. After the page-0 answer pushCount is 1, so the next
				// scroll asks for page 1, and a page that failed is asked for again.
				pushCount++;
				adapter.notifyDataSetChanged();
			}
		};
		// Taken from the device clock in its default time zone for each request, so pages loaded
		// on either side of midnight ask for different dates.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		new HttpPraiseRank(callback, date, PRAISE_TYPE_DAY, pushCount, 0).execute();
	}
}
