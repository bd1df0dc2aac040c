/*
 * Loads the gift catalogue once in onCreate through GiftStoreList, sending the uid extra, and
 * shows it in a grid whose adapter reads the same list that the request refills. A tap opens
 * DialogBuyGift for that gift with the login user's uid, not the uid extra. A missing or failed
 * reply shows a toast and leaves the grid as it was.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.bean.GiftStoreListInfo;
import com.garralin.ddzim.dialog.DialogBuyGift;
import com.garralin.ddzim.http.HttpClientBase;
import com.garralin.ddzim.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 礼物商店: the gifts on sale (GiftStoreList); a tap offers one in DialogBuyGift. Extra "uid": the
 * player whose profile opened the store.
 */
public class ActivityGiftListStore extends Activity {
	/**
	 * Shared by the adapter and the click handler, so a grid position indexes straight into it.
	 */
	private List<GiftStoreListInfo.GiftStoreInfo> list = new ArrayList<GiftStoreListInfo.GiftStoreInfo>();
	private GiftStoreAdapter adapter = new GiftStoreAdapter();
	/**
	 * 0 when the extra is missing.
	 */
	private int uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_list);
		uid = getIntent().getIntExtra("uid", 0);
		GridView gv_gift_store = (GridView) findViewById(R.id.gv_gift_store);
		gv_gift_store.setAdapter(adapter);
		gv_gift_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The buyer passed is the login uid, which is 0 before login.
				new DialogBuyGift(ActivityGiftListStore.this, list.get(position),
						XHCApplication.getInstance().getLoginUid()).show();
			}
		});
		getGiftStoreList();
	}

	private void getGiftStoreList() {
		HttpClientBase request = new HttpClientBase() {
			@Override
			protected void onPostExecute(String result) {
				if (result.equals("")) {
					ToastUtil.showToast(ActivityGiftListStore.this, "获取数据失败！");
					return;
				}
				GiftStoreListInfo info = new Gson().fromJson(result, GiftStoreListInfo.class);
				// A nonzero ret, or missing data or list, shows the server's desc and leaves the
				// grid unchanged.
				if (info.ret != 0 || info.data == null || info.data.list == null) {
					ToastUtil.showToast(ActivityGiftListStore.this, info.desc);
					return;
				}
				// Cleared and refilled in place because the adapter reads this list;
				// notifyDataSetChanged then redraws the grid.
				list.clear();
				list.addAll(info.data.list);
				adapter.notifyDataSetChanged();
			}

			@Override
			protected String getParamJson() {
				Map<String, String> map = new HashMap<String, String>();
				// The uid is sent as a string, e.g. {"uid":"1234"}.
				map.put("uid", String.valueOf(uid));
				return new Gson().toJson(map);
			}

			@Override
			protected String getAction() {
				return "GiftStoreList";
			}
		};
		request.execute();
	}

	public void go_back(View view) {
		finish();
	}

	private class GiftStoreAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused; a new one is inflated only when none is passed in.
			if (convertView == null)
				convertView = getLayoutInflater().inflate(R.layout.gift_store_list_item, null);
			GiftStoreListInfo.GiftStoreInfo gift = list.get(position);
			// Icon, name and cost are set on every call because a recycled row still shows its
			// previous gift; the cost reads as the number followed by costTypeName of its cost
			// type.
			ImageLoader.getInstance().displayImage(gift.gift_icon, (ImageView) convertView.findViewById(R.id.iv_gift_store_icon));
			((TextView) convertView.findViewById(R.id.tv_gift_store_name)).setText(gift.gift_name);
			((TextView) convertView.findViewById(R.id.tv_gift_store_cost)).setText(gift.gift_cost + GiftStoreListInfo.costTypeName(gift.gift_cost_type));
			return convertView;
		}
	}
}
