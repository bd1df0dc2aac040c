/*
 * One list view shows either tab. The received tab binds a ReceivedRedPacketAdapter built from
 * each GetRedList reply; the sent tab binds an ArrayAdapter over text lines built from
 * SendRedList. showingReceived records the tab chosen last, and each reply checks it before
 * setting an adapter, so a late reply for the other tab does not replace the list shown. Tapping a
 * received packet asks RedInfo about it, stores is_open and the user's share on that row, and
 * refreshes both the list and the login user.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.adapter.ReceivedRedPacketAdapter;
import com.garralin.ddzim.bean.GetRedListInfoJson;
import com.garralin.ddzim.bean.RedInfoJson;
import com.garralin.ddzim.bean.SendRedListInfoJson;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpClientBase;
import com.garralin.ddzim.http.HttpRedInfo;
import com.garralin.ddzim.http.HttpSendRedList;
import com.garralin.ddzim.util.RedPacketUtil;
import com.garralin.ddzim.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的红包: the red packets the user received (GetRedList; a tap on one opens it through RedInfo)
 * and the ones the user sent (SendRedList).
 */
public class ActivityMyRedPacket extends Activity {
	private ListView lv_red_packet;
	private TextView tv_red_packet_total;
	private ArrayList<GetRedListInfoJson.redPacketList> receivedList = new ArrayList<GetRedListInfoJson.redPacketList>();
	private ArrayList<String> sentList = new ArrayList<String>();
	private ReceivedRedPacketAdapter receivedAdapter;
	private ArrayAdapter<String> sentAdapter;
	/**
	 * Set at the start of each tab switch, before its request. Item clicks act only while it is
	 * true, because rows on the sent tab are plain text.
	 */
	private boolean showingReceived;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_red_packet);
		RedPacketUtil.getInstance().setRedPacketTitleUtil(null, this, "我的红包", null);
		lv_red_packet = (ListView) findViewById(R.id.lv_red_packet);
		tv_red_packet_total = (TextView) findViewById(R.id.tv_user_receive_red_packet);
		sentAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, sentList);

		Button bt_received_red_packets = (Button) findViewById(R.id.bt_received_red_packets);
		Button bt_me_send_red_packet = (Button) findViewById(R.id.bt_me_send_red_packet);
		bt_received_red_packets.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showReceived();
			}
		});
		bt_me_send_red_packet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSent();
			}
		});
		lv_red_packet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Sent-tab rows hold no packet, so taps there are ignored.
				if (showingReceived)
					openRedPacket(receivedList.get(position));
			}
		});
		// The received tab is the one shown first.
		showReceived();
	}

	/** Loads the received packets into ReceivedRedPacketAdapter. */
	private void showReceived() {
		showingReceived = true;
		final int uid = XHCApplication.getInstance().getLoginUid();
		HttpClientBase request = new HttpClientBase() {
			@Override
			protected void onPostExecute(String result) {
				if (result.equals("")) {
					ToastUtil.showToast(ActivityMyRedPacket.this, "获取红包失败, 请检查您的网络设置!");
					return;
				}
				GetRedListInfoJson json = new Gson().fromJson(result, GetRedListInfoJson.class);
				// Here ret is a string, and anything other than "0", or missing data, shows desc.
				if (!"0".equals(json.ret) || json.data == null) {
					ToastUtil.showToast(ActivityMyRedPacket.this, json.desc);
					return;
				}
				receivedList.clear();
				// A null get_list leaves the list empty, so the total reads 0 packets.
				if (json.data.get_list != null)
					receivedList.addAll(json.data.get_list);
				tv_red_packet_total.setText("共收到" + receivedList.size() + "个红包, 金币：" + json.data.total_money);
				// A new adapter is made for each reply and holds receivedList itself, so the
				// changes openRedPacket makes to items show after notifyDataSetChanged.
				receivedAdapter = new ReceivedRedPacketAdapter(receivedList, ActivityMyRedPacket.this, json.data.total_money);
				// Skipped if the user has switched to the sent tab in the meantime.
				if (showingReceived)
					lv_red_packet.setAdapter(receivedAdapter);
			}

			@Override
			protected String getParamJson() {
				Map<String, Integer> map = new HashMap<String, Integer>();
				map.put("uid", uid);
				map.put("push_count", 0);
				return new Gson().toJson(map);
			}

			@Override
			protected String getVer() {
				return "red";
			}

			@Override
			protected String getAction() {
				return "GetRedList";
			}
		};
		request.execute();
	}

	/** Loads the sent packets, a line each. */
	private void showSent() {
		showingReceived = false;
		new HttpSendRedList(new HttpCallback() {
			@Override
			public void OnHttpComplete(String result) {
				if (result.equals("")) {
					ToastUtil.showToast(ActivityMyRedPacket.this, "获取红包失败, 请检查您的网络设置!");
					return;
				}
				SendRedListInfoJson json = new Gson().fromJson(result, SendRedListInfoJson.class);
				if (!"0".equals(json.ret) || json.data == null) {
					ToastUtil.showToast(ActivityMyRedPacket.this, json.desc);
					return;
				}
				sentList.clear();
				if (json.data.get_list != null) {
					for (SendRedListInfoJson.sentRedPacketList item : json.data.get_list) {
						// Each sent packet becomes one line: recipient, money, grabbed out of
						// total, and update time; with 2 of 5 grabbed it shows 已抢2/5.
						sentList.add(item.to_name + "  金币：" + item.money + "  已抢" + item.rob_num + "/" + item.num
								+ "  " + item.update_time);
					}
				}
				tv_red_packet_total.setText("共发出" + json.data.total_num + "个红包, 金币：" + json.data.total_money);
				if (!showingReceived)
					lv_red_packet.setAdapter(sentAdapter);
				// sentAdapter wraps sentList, so notifying it after the refill redraws the list
				// when that adapter is the one shown.
				sentAdapter.notifyDataSetChanged();
			}
		}, XHCApplication.getInstance().getLoginUid(), 0).execute();
	}

	/** Opens a received packet: RedInfo tells what the user got from it. */
	private void openRedPacket(final GetRedListInfoJson.redPacketList item) {
		// The user's uid and the packet id go to RedInfo, whose reply lists everyone who grabbed
		// the packet.
		final int uid = XHCApplication.getInstance().getLoginUid();
		new HttpRedInfo(uid, new HttpCallback() {
			@Override
			public void OnHttpComplete(String result) {
				if (result.equals("")) {
					ToastUtil.showToast(ActivityMyRedPacket.this, "打开红包失败, 请检查您的网络设置!");
					return;
				}
				RedInfoJson json = new Gson().fromJson(result, RedInfoJson.class);
				if (!"0".equals(json.ret) || json.data == null) {
					ToastUtil.showToast(ActivityMyRedPacket.this, json.desc);
					return;
				}
				item.is_open = json.data.is_open;
				if (json.data.get_list != null) {
					for (RedInfoJson.RobedRedPacketList robbed : json.data.get_list) {
						// The user's own entry gives the amount shown; with no matching entry,
						// item.money keeps its earlier value.
						if (robbed.to_uid == uid)
							item.money = robbed.money;
					}
				}
				if (receivedAdapter != null)
					receivedAdapter.notifyDataSetChanged();
				// Opening may change the user's money, so the login user is fetched again and its
				// listeners are notified.
				XHCApplication.getInstance().updateUserInfo(true);
				ToastUtil.showToast(ActivityMyRedPacket.this, json.data.from_name + "的红包, 金币：" + item.money);
			}
		}, uid, item.id).execute();
	}
}
