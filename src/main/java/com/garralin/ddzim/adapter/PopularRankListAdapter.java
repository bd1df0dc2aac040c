/*
 * Binds ranking entries to list rows, each showing a portrait, rank, name, praise count and an
 * optional reward tag. getView reuses rows through a ViewHolder in the view tag and reads every
 * field from the entry at its position. Portraits load through the shared ImageLoader with rounded
 * corners, and the static if_new flag, set from outside, chooses which background every reward tag
 * uses.
 */
package com.garralin.ddzim.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.PraiseRankInfojson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class PopularRankListAdapter extends BaseAdapter {

	private List<PraiseRankInfojson.DataInfo.RankList> list;
	private Context context;
	/**
	 * Static, so one value applies to all instances at once; 1 selects the got-reward background
	 * and any other value the plain one.
	 */
	public static int if_new = 0;
	DisplayImageOptions options;
	public PopularRankListAdapter(List<PraiseRankInfojson.DataInfo.RankList> ranklist, Context context) {
		this.list = ranklist;
		this.context = context;

		// Empty URLs and failed loads get their own drawables, and loaded portraits are cached in
		// memory and on disk.
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.user_default_header)
		.showImageOnFail(R.drawable.img_error_small)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(160)) // 设置成圆角图片
		.build(); // 创建配置过得DisplayImageOption对象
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
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder holder;
		if (view == null) {
			// Passing the parent with false applies the parent's layout params without attaching
			// the row, which the list does itself.
			view = LayoutInflater.from(context).inflate(R.layout.item_popular_rank_list, parent, false);
			holder = new ViewHolder();
			holder.tv_item_num = (TextView) view.findViewById(R.id.tv_item_num);
			holder.tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
			holder.tv_item_praise_count = (TextView) view.findViewById(R.id.tv_item_praise_count);
			holder.iv_item_portrait = (ImageView) view.findViewById(R.id.iv_item_portrait);
			holder.tv_item_reward = (TextView)view.findViewById(R.id.tv_item_reward);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// A null or empty URL loads nothing: the loader only cancels the row's earlier load and
		// shows the empty-URL image, so a recycled row drops the previous user's portrait.
		if(list.get(position).compress_head_url != null&& !list.get(position).compress_head_url.equals("")){
			ImageLoader.getInstance().displayImage(list.get(position).compress_head_url, holder.iv_item_portrait,options);	
		}else{
			ImageLoader.getInstance().displayImage(null, holder.iv_item_portrait, options);
		}
		// An empty reward hides the tag; reward must be non-null, since equals is called on it.
		if(!list.get(position).reward.equals("")){
			holder.tv_item_reward.setVisibility(View.VISIBLE);
			holder.tv_item_reward.setText(list.get(position).reward);
			if (if_new == 1) {
				holder.tv_item_reward.setBackgroundResource(R.drawable.ranklist_reward_got_bg);
			}else {
				holder.tv_item_reward.setBackgroundResource(R.drawable.ranklist_reward_bg);
			}
		}else{
			holder.tv_item_reward.setVisibility(View.GONE);
		}
		     
		// Ranks 1 to 3 show a medal background with empty text; other ranks show the number, and
		// setBackgroundResource(0) clears any medal left by a recycled row, so rank 7 displays 7
		// with no background.
		if (list.get(position).rank == 1) {// 第一名
			holder.tv_item_num.setText("");
			holder.tv_item_num.setBackgroundResource(R.drawable.rank_num_one);
		} else if (list.get(position).rank == 2) {
			holder.tv_item_num.setText("");
			holder.tv_item_num.setBackgroundResource(R.drawable.rank_num_two);
		} else if (list.get(position).rank == 3) {
			holder.tv_item_num.setText("");
			holder.tv_item_num.setBackgroundResource(R.drawable.rank_num_three);
		} else {
			holder.tv_item_num.setText("" + list.get(position).rank);
			holder.tv_item_num.setBackgroundResource(0);
		}
		
		// Concatenating with an empty string passes a String, so a numeric praise count is not
		// taken as a resource id by setText(int); a null name shows as the text null.
		holder.tv_item_praise_count.setText("" + list.get(position).praise_num);
		holder.tv_item_name.setText("" + list.get(position).name);
		return view;
	}

	class ViewHolder {
		public ImageView iv_item_portrait;
		public TextView tv_item_num, tv_item_name, tv_item_praise_count,tv_item_reward;
	}

}
