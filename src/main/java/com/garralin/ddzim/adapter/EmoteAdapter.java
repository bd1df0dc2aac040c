/*
 * Supplies one cell per FaceText entry. Each cell's layout is inflated only when no recycled cell
 * is given, and the entry's text is rendered through FaceTextUtils.toSpannableString.
 */
package com.garralin.ddzim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.FaceText;
import com.garralin.ddzim.util.FaceTextUtils;

import java.util.List;

/**
 * 表情面板一页的表情
 */
public class EmoteAdapter extends BaseAdapter {

	private Context context;
	private List<FaceText> list;

	public EmoteAdapter(Context context, List<FaceText> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public FaceText getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a new cell is inflated; a recycled one is simply rebound by the lines below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_face_text, parent, false);
		}
		// 表情代码显示为表情图片
		TextView v_face_text = (TextView) convertView.findViewById(R.id.v_face_text);
		v_face_text.setText(FaceTextUtils.toSpannableString(context, getItem(position).text.toString()));
		return convertView;
	}
}
