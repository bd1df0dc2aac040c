/*
 * Builds the conversation list from two tables. Each Message row is one partner's latest message,
 * and the unread counts come from counting every MsgDetail whose read bit is clear, grouped by
 * msgChattingTo. updateMsgItemList does the reload and the sort. onResume calls it and registers a
 * receiver for BROADCAST_UPDATE_MSG_TAG, which onPause removes, so updates arrive only while the
 * tab is in front. Partner names are fetched one row at a time through HttpGetUserInfo and kept in
 * names. The unread number in the title is the one passed in plus each broadcast's Num, not the
 * count read from the database.
 */
package com.garralin.ddzim.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.activity.ChatActivity;
import com.garralin.ddzim.bean.Message;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.http.HttpGetUserInfo;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.FaceTextUtils;
import com.garralin.ddzim.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message tab: one row per conversation (the Message table), newest first, with its unread count
 * from MsgDetail; a row opens ChatActivity. The title shows the unread total it was handed.
 */
public class MainMessageFragment extends BaseFragment {

	/**
	 * The unread total shown in the title. It changes only through the constructor and
	 * updateMsgItemList, and each broadcast adds its Num to it.
	 */
	private int unreadMsgNum;
	private View rootView;
	private TextView xhc_title_name;
	private List<Message> messageList = new ArrayList<Message>();
	/**
	 * Partner id to the number of unread MsgDetail rows; a partner with no entry has none.
	 */
	private Map<Integer, Integer> unreadNums = new HashMap<Integer, Integer>();
	/**
	 * Partner id to display name. The id is stored as a placeholder while the request is out, so
	 * each partner is asked for only once.
	 */
	private Map<Integer, String> names = new HashMap<Integer, String>();
	private MessageAdapter adapter = new MessageAdapter();

	public MainMessageFragment(int unreadMsgNum) {
		this.unreadMsgNum = unreadMsgNum;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_main_message, container, false);
		xhc_title_name = (TextView) rootView.findViewById(R.id.xhc_title_name);
		ListView lv_main_message = (ListView) rootView.findViewById(R.id.lv_main_message);
		lv_main_message.setAdapter(adapter);
		lv_main_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), ChatActivity.class);
				// position indexes the sorted messageList, which is the order the adapter shows.
				intent.putExtra("UID", messageList.get(position).messageID);
				startActivity(intent);
			}
		});
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered here and removed in onPause; these two calls must stay paired, because
		// Android throws when a receiver that is not registered is unregistered.
		getActivity().registerReceiver(broadcastReceiver, new IntentFilter("BROADCAST_UPDATE_MSG_TAG"));
		// Reloads on every resume to pick up messages stored while the tab was away.
		updateMsgItemList(unreadMsgNum);
	}

	@Override
	public void onPause() {
		getActivity().unregisterReceiver(broadcastReceiver);
		super.onPause();
	}

	/** a stored message arrived: the list changes */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Adds the broadcast's Num to the current total. For example, a total of 2 and Num 3
			// give 消息(5); a missing Num adds 0 and only reloads the list.
			updateMsgItemList(unreadMsgNum + intent.getIntExtra("Num", 0));
		}
	};

	/** reloads the conversations and their unread counts from the database */
	public void updateMsgItemList(int unreadMsgNum) {
		this.unreadMsgNum = unreadMsgNum;
		// Before onCreateView there are no views, but the total is still kept so the first
		// onResume shows it.
		if (rootView == null) {
			return;
		}
		// A total of zero or below shows the plain title.
		xhc_title_name.setText(unreadMsgNum > 0 ? "消息(" + unreadMsgNum + ")" : "消息");
		messageList.clear();
		unreadNums.clear();
		try {
			List<Message> messages = DbUtils.INSTANCE().findAll(Message.class);
			if (messages != null) {
				messageList.addAll(messages);
			}
			List<MsgDetail> msgDetails = DbUtils.INSTANCE().findAll(MsgDetail.class);
			if (msgDetails != null) {
				for (MsgDetail msgDetail : msgDetails) {
					// A message counts as unread when its MESSAGE_STATUS_READ bit is clear,
					// whatever other status bits are set. For example, three such rows for partner
					// 7 give {7=3}.
					if ((msgDetail.msgStatus & MsgDetail.MESSAGE_STATUS_READ) == 0) {
						Integer num = unreadNums.get(msgDetail.msgChattingTo);
						unreadNums.put(msgDetail.msgChattingTo, num == null ? 1 : num + 1);
					}
				}
			}
		} catch (Exception e) {
			// On a database error the list keeps whatever was read before it, and the adapter is
			// still told to redraw.
			e.printStackTrace();
		}
		Collections.sort(messageList, new Comparator<Message>() {
			@Override
			public int compare(Message a, Message b) {
				// A null time sorts as 0, so those conversations go last.
				long ta = a.messageTime == null ? 0 : a.messageTime;
				long tb = b.messageTime == null ? 0 : b.messageTime;
				// Sorts by time in descending order, newest first. Comparing instead of
				// subtracting keeps large time gaps from overflowing the int result.
				return ta > tb ? -1 : (ta == tb ? 0 : 1);
			}
		});
		adapter.notifyDataSetChanged();
	}

	private class MessageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return messageList.size();
		}

		@Override
		public Object getItem(int position) {
			return messageList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				view = LayoutInflater.from(getActivity()).inflate(R.layout.msg_list_item, parent, false);
			}
			// Name, text and time are set on every call because rows are recycled. messageTime is
			// in seconds and is multiplied into milliseconds before it is formatted.
			final Message message = messageList.get(position);
			TextView tv_msg_item_name = (TextView) view.findViewById(R.id.tv_msg_item_name);
			TextView tv_msg_item_unread = (TextView) view.findViewById(R.id.tv_msg_item_unread);
			String name = names.get(message.messageID);
			// Until the name arrives, the row shows the partner id.
			tv_msg_item_name.setText(name != null ? name : String.valueOf(message.messageID));
			if (name == null) {
				names.put(message.messageID, String.valueOf(message.messageID));
				// the name comes once per player; the list shows it when it arrives
				new HttpGetUserInfo(message.messageID, false, new HttpGetUserInfo.GetUserInfoCallback() {
					@Override
					public void onGetUserInfo(boolean failed, UserInfo userInfo) {
						// A failed lookup leaves the id as the name, and it is not requested again
						// while this fragment lives.
						if (userInfo != null) {
							names.put(message.messageID, userInfo.name);
							notifyDataSetChanged();
						}
					}
				}).execute();
			}
			((TextView) view.findViewById(R.id.tv_msg_item_content)).setText(
					FaceTextUtils.toSpannableString(getActivity(), message.messageData));
			((TextView) view.findViewById(R.id.tv_msg_item_time)).setText(message.messageTime == null ? ""
					: TimeUtil.longToString(message.messageTime * 1000L, "MM-dd HH:mm"));
			Integer unread = unreadNums.get(message.messageID);
			// The badge is hidden for partners with no entry. Only unread rows are counted, so an
			// entry is never 0.
			tv_msg_item_unread.setVisibility(unread == null ? View.GONE : View.VISIBLE);
			tv_msg_item_unread.setText(unread == null ? "" : String.valueOf(unread));
			return view;
		}
	}
}
