/*
 * Fills rows of received red packets with the sender's name, a date and either the coin amount or
 * an "open it" prompt. The row text depends on the packet's type and, for types 1 and 3, on
 * whether it has been opened. View lookups are done once per inflated row and cached in a
 * ViewHolder kept in the row's tag.
 */
package com.garralin.ddzim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.GetRedListInfoJson;

import java.util.ArrayList;

public class ReceivedRedPacketAdapter extends BaseAdapter {
	private ArrayList<GetRedListInfoJson.redPacketList> list;
	private Context context;

	public ReceivedRedPacketAdapter(ArrayList<GetRedListInfoJson.redPacketList> list, Context context, int total_money) {
		this.context = context;
		this.list = list;
	}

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
		// No stable ids: the id is just the row position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflating with a null parent means the item layout's root layout parameters are not
		// applied.
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_me_receive_red_packet, null);
			holder = new ViewHolder();
			holder.tvGoldCount = (TextView) convertView
					.findViewById(R.id.item_tv_sned_red_packet_gold);
			holder.tvDate = (TextView) convertView
					.findViewById(R.id.tv_red_packet_type_date);
			holder.tvName = (TextView) convertView
					.findViewById(R.id.tv_receive_send_red_pacekt_username);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		String name = list.get(position).from_name;
		String dateTime = list.get(position).update_time;
		int money = list.get(position).money;
		int isOpen = list.get(position).is_open;
		int type = list.get(position).type;
		// Types 1 and 3 render the same way, type 2 appends a group-packet suffix to the sender
		// name, and type 4 always shows a fixed administrator label.
		switch (type) {
        case 1:
            // An is_open of 0 hides the amount behind a tap prompt; any other value shows "金币："
            // plus money, for example "金币：50".
            if (isOpen == 0) {
                holder.tvGoldCount.setText("未打开，点击打开");
                holder.tvDate.setText(dateTime);
                holder.tvName.setText(name);

            }else {
                holder.tvGoldCount.setText("金币：" + money);
                holder.tvDate.setText(dateTime);
                holder.tvName.setText(name);
            }

            break;
        case 2:
                holder.tvGoldCount.setText("金币：" + money);
                holder.tvDate.setText(dateTime);
                holder.tvName.setText(name + "的群红包");


            break;
        case 3:
            if (isOpen == 0) {
                holder.tvGoldCount.setText("未打开，点击打开");
                holder.tvDate.setText(dateTime);
                holder.tvName.setText(name);

            }else {
                holder.tvGoldCount.setText("金币：" + money);
                holder.tvDate.setText(dateTime);
                holder.tvName.setText(name);
            }
            break;
        // Type 4 ignores from_name entirely.
        case 4:

                holder.tvGoldCount.setText("金币：" + money);
                holder.tvDate.setText(dateTime);
                holder.tvName.setText("管理员的群红包");

            break;
    }

		return convertView;
	}

	public class ViewHolder {
		TextView tvName;
		TextView tvGoldCount;
		TextView tvDate;

	}

}
