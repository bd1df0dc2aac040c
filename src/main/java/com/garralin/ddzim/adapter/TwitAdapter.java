/*
 * Feeds a list of TwitInfo posts into a ListView, inflating one of two row layouts by each item's
 * type value and caching the row's child views in a Holder kept as the view's tag. getView picks
 * the layout, findViews looks up widgets once per inflated row, and setViews refills them on every
 * bind, wiring taps that open the detail, profile or game screens. Praise and delete taps send
 * HTTP requests whose callbacks change the shared list or its items and then call
 * notifyDataSetChanged to redraw. Avatars load through one image-loader configuration and fade in
 * only the first time a URL is shown.
 */
package com.garralin.ddzim.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.activity.ActivityGameActivity;
import com.garralin.ddzim.activity.ActivityTwitDetail;
import com.garralin.ddzim.activity.PlayInfoActivity;
import com.garralin.ddzim.bean.TwitInfo;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpDeleteTwit;
import com.garralin.ddzim.http.HttpPraiseTwit;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.TimeUtil;
import com.garralin.ddzim.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class TwitAdapter extends BaseAdapter
{
	/**
	 * Backing list as handed in by the caller; the reference is stored as is, so the delete
	 * callback's removals change the caller's list too.
	 */
	private List<TwitInfo> listTwitInfo;
	private DisplayImageOptions head_options;
	private Context context;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	public TwitAdapter(Context context,List<TwitInfo> listTwitInfo)
	{
		super();
		this.context = context;
		this.listTwitInfo = listTwitInfo;
		// Avatar options: default header while loading or for an empty URL, a small error image on
		// failure, memory and disk caching, EXIF orientation honoured, and rounded corners of
		// radius 150.
		head_options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.user_default_header)
		.showImageForEmptyUri(R.drawable.user_default_header) 
		.showImageOnFail(R.drawable.img_error_small)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(150)) 
		.build();
	}
	
	@Override
	public int getCount()
	{
		return listTwitInfo.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return listTwitInfo.get(position);
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// The view type is the item's own type field; ListView needs it within 0 to
		// getViewTypeCount()-1, so stored values must be 0, 1 or 2.
		return listTwitInfo.get(position).type;
	}
	
	@Override
	public int getViewTypeCount()
	{
		// Three recycling pools match type values 0 to 2, so any convertView handed back was
		// inflated for the same type as the position.
		return 3;
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Holder holder = null;
		// Type 1 rows use the picture-grid layout; a Holder is built once per inflated view and
		// fetched from the tag when the ListView recycles it.
		if (getItemViewType(position)==1)
		{
			if (convertView==null)
			{
				holder = new Holder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_twit_1, parent,false);
				holder.findViews(convertView,1);
				convertView.setTag(holder);
			}
			else{
				holder = (Holder)convertView.getTag();
			}
			holder.setViews(position,convertView,1);
		}
		// Type 2 rows use the link layout with a thumbnail and link text.
		if (getItemViewType(position)==2)
		{
			if (convertView==null)
			{
				holder = new Holder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_twit_2, parent,false);
				holder.findViews(convertView,2);
				convertView.setTag(holder);
			}
			else{
				holder = (Holder)convertView.getTag();
			}
			holder.setViews(position,convertView,2);
		}
		return convertView;
	}
	
	/**
	 * Caches a row's child views so findViewById runs only at inflation; type-specific fields stay
	 * null for the other layout, and setViews touches them only under the same type check.
	 */
	class Holder{
		private LinearLayout ll_item_twit_info;
		private ImageView iv_head_img;
		private TextView tv_name;
		private LinearLayout ll_sex_age;
		private TextView tv_sex_age;
		private ImageView iv_identified;
		private ImageView iv_vip_rank;
//		--------------ListView中部分--------------
		private TextView tv_twit_text;
		private GridView gv_twit_imgs;
		private LinearLayout ll_twit_link;
		private ImageView iv_twit_img;
		private TextView tv_twit_linkText;
//		--------------ListView中部分--------------
		private TextView tv_twit_time_distance;
		private TextView tv_comment_count;
		private TextView tv_praise_count;
		private ImageView iv_click_to_praise;
		private Button btn_delete_twit;
		private TextView tv_delete_money;
		private RelativeLayout rl_Animation;
		public void findViews(View root,int type)
		{
			ll_item_twit_info = (LinearLayout) root.findViewById(R.id.ll_item_twit_info);
			iv_head_img = (ImageView) root.findViewById(R.id.iv_head_img);
			tv_name = (TextView) root.findViewById(R.id.tv_name);
			ll_sex_age = (LinearLayout) root.findViewById(R.id.ll_sex_age);
			tv_sex_age = (TextView) root.findViewById(R.id.tv_sex_age);
			iv_identified = (ImageView) root.findViewById(R.id.iv_identified);
			iv_vip_rank = (ImageView) root.findViewById(R.id.iv_vip_rank);
//			--------------ListView中部分--------------
			tv_twit_text = (TextView) root.findViewById(R.id.tv_twit_text);
			// The grid exists only in layout 1 and the link block only in layout 2, so each is
			// looked up just for its own type.
			if (type==1)
			{
				gv_twit_imgs = (GridView) root.findViewById(R.id.gv_twit_imgs);
			}
			if (type==2)
			{
				ll_twit_link = (LinearLayout) root.findViewById(R.id.ll_twit_link);
				iv_twit_img = (ImageView) root.findViewById(R.id.iv_twit_img);
				tv_twit_linkText = (TextView) root.findViewById(R.id.tv_twit_linkText);
			}
//			--------------ListView中部分--------------
			tv_twit_time_distance = (TextView) root.findViewById(R.id.tv_twit_time_distance);
			tv_comment_count = (TextView) root.findViewById(R.id.tv_comment_count);
			tv_praise_count = (TextView) root.findViewById(R.id.tv_praise_count);
			iv_click_to_praise = (ImageView) root.findViewById(R.id.iv_click_to_praise);
			btn_delete_twit = (Button) root.findViewById(R.id.btn_delete_twit);
			tv_delete_money = (TextView) root.findViewById(R.id.tv_delete_money);
			rl_Animation = (RelativeLayout) root.findViewById(R.id.rl_Animation);
		}
		
		public void setViews(final int position,View convertView,int type)
		{
			// The listeners below capture this item and position, so each acts on whatever item
			// the row showed when it was last bound.
			final TwitInfo twitInfo = listTwitInfo.get(position);
			
//			ListView 普通状态
			ll_item_twit_info.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					// Unlike the other listeners, this one re-reads the list by position at tap
					// time and passes that item as the TWIT_INFO extra.
					TwitInfo twitInfo = listTwitInfo.get(position);
					Intent intent = new Intent(context,ActivityTwitDetail.class);
					intent.putExtra("TWIT_INFO", twitInfo);
					context.startActivity(intent);
				}
			});
			
			ImageLoader.getInstance().displayImage(twitInfo.head_url, iv_head_img,head_options,animateFirstListener);
			tv_name.setText(twitInfo.name);
			iv_head_img.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(context,PlayInfoActivity.class);
					intent.putExtra("uid", twitInfo.uid);
					context.startActivity(intent);
				}
			});
			
			// sex 1 selects the male symbol and background; every other value falls to the female
			// branch.
			if (twitInfo.sex==1)
			{
				tv_sex_age.setText(" ♂ "+twitInfo.age);
				ll_sex_age.setBackgroundResource(R.drawable.nan);
			}
			else{
				tv_sex_age.setText(" ♀ "+twitInfo.age);
				ll_sex_age.setBackgroundResource(R.drawable.nv);
			}
			
			if(twitInfo.if_RZ==0){
				iv_identified.setVisibility(View.GONE);
			}else if(twitInfo.if_RZ==1){
				iv_identified.setVisibility(View.VISIBLE);
				iv_identified.setBackgroundResource(R.drawable.iv_common_identified);
			}
			if(twitInfo.vip==0){
				iv_vip_rank.setVisibility(View.GONE);
				tv_name.setTextColor(context.getResources().getColor(R.color.black));
			}else{
				iv_vip_rank.setVisibility(View.VISIBLE);
				// The badge drawable is found by name, e.g. vip 3 looks up the drawable vip3 in
				// this package; getIdentifier returns 0 when no such drawable exists.
				int resourceID = context.getResources().getIdentifier("vip"+twitInfo.vip, "drawable", context.getPackageName());
				iv_vip_rank.setImageResource(resourceID);
				tv_name.setTextColor(context.getResources().getColor(R.color.tv_red));
			}
			
//			ListView 根据不同的type布局，显示不同的状态
			tv_twit_text.setText(twitInfo.TextContent);
			// Text is set before the check so a recycled row never keeps old text; null or empty
			// content hides the view.
			if (twitInfo.TextContent!=null&&twitInfo.TextContent.length()!=0)
			{
				tv_twit_text.setVisibility(View.VISIBLE);
			}
			else{
				tv_twit_text.setVisibility(View.GONE);
			}
			if (type==1)
			{
				if (twitInfo.picture_url_array==null||twitInfo.picture_url_array.size()==0)
				{
					gv_twit_imgs.setVisibility(View.GONE);
				}
				else{
					gv_twit_imgs.setVisibility(View.VISIBLE);
					// A new grid adapter is made on each bind because the recycled GridView may
					// still hold another item's pictures.
					gv_twit_imgs.setAdapter(new TwitGrivdviewImgAdapter(twitInfo.picture_url_array,context));
					
				}
			}
			if (type==2)
			{
				// The first picture's compressed URL serves as thumbnail here and is passed again,
				// with link URL and text, to the game screen on tap.
				ImageLoader.getInstance().displayImage(twitInfo.picture_url_array.get(0).compress_picture_url, iv_twit_img);
				tv_twit_linkText.setText(twitInfo.link_text);
				ll_twit_link.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						Intent intent = new Intent(context, ActivityGameActivity.class);
						intent.putExtra("twit_linkUrl",twitInfo.link_url);
						intent.putExtra("twit_imgUrl", twitInfo.picture_url_array.get(0).compress_picture_url);
						intent.putExtra("twit_linkText",twitInfo.link_text);
						context.startActivity(intent);
					}
				});
			}
//			距离 / 时间
			DecimalFormat df = new DecimalFormat("######0.00");
			String timeDescription =TimeUtil.getChatTime(twitInfo.create_time);
			// A distance of zero or below shows the fixed unknown label in place of a number.
			if (twitInfo.distance>0)
			{
				tv_twit_time_distance.setText(df.format(twitInfo.distance)+"km / "+timeDescription);
			}
			else{
				tv_twit_time_distance.setText("未知"+" / "+timeDescription);
			}
			tv_praise_count.setText(String.valueOf(twitInfo.praise_num));
			tv_comment_count.setText(String.valueOf(twitInfo.comment_num));
			// A nonzero if_praise shows the praised icon and clears the listener, which a recycled
			// row needs so an earlier listener does not stay; 0 shows the heart and arms the
			// praise request.
			if (twitInfo.if_praise!=0)
			{
				iv_click_to_praise.setImageResource(R.drawable.iv_click_to_praise);
				iv_click_to_praise.setOnClickListener(null);
			}
			else
			{
				iv_click_to_praise.setImageResource(R.drawable.rank_list_praise_heart_icon);
				iv_click_to_praise.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						HttpCallback httpCallback=new HttpCallback()
						{
							
							@Override
							public void OnHttpComplete(String data)
							{
								// An empty response body is treated as no network and only shows a
								// toast.
								if(data.equals("")){
									ToastUtil.showToast(context,"当前网络不可用!");
									return;
								}
								System.out.println("data===="+data);
								try{
									JSONObject dataJson=new JSONObject(data);
									// ret arrives as a string and is parsed; 0 means success,
									// anything else shows the server's desc, and any parse or JSON
									// error only prints a stack trace.
									int code=Integer.parseInt(dataJson.getString("ret"));
									String desc=dataJson.getString("desc");
									if(code==0){
										Gson gson=new Gson();
										HttpPraiseTwit.PraiseTwitResponseJson praiseTwitResponseJson=gson.fromJson(data, HttpPraiseTwit.PraiseTwitResponseJson.class);
										// A positive deduction is shown with a minus sign, e.g. 5
										// becomes -5, before the overlay fades.
										if (praiseTwitResponseJson.data.praise_del_money>0)
										{
											tv_delete_money.setText("-"+praiseTwitResponseJson.data.praise_del_money);
										}
										alphaAnim(rl_Animation);
										twitInfo.praise_num=praiseTwitResponseJson.data.praise_num;
										twitInfo.comment_num=praiseTwitResponseJson.data.comment_num;
										twitInfo.praise_del_money=praiseTwitResponseJson.data.praise_del_money;
										// The captured item takes the server's counts and is
										// marked praised; notifyDataSetChanged then rebinds rows
										// so the praised branch above applies.
										twitInfo.if_praise=1;
										notifyDataSetChanged();
									}else{
										ToastUtil.showToast(context, desc);
									}
								}catch(Exception e){
									e.printStackTrace();
								}
							}
						};
						HttpPraiseTwit httpPraiseTwit=new HttpPraiseTwit(httpCallback, twitInfo.GZone_id,twitInfo.uid);
						httpPraiseTwit.execute();
					}
				});
			}
//				只如果是自己的推，显示删除按钮
			if (twitInfo.uid==XHCApplication.getInstance().getLoginUid())
			{
				btn_delete_twit.setVisibility(View.VISIBLE);
				btn_delete_twit.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						// The positive button only dismisses; deletion is wired to the negative
						// button below.
						builder.setTitle("提示").setMessage("确定删除吗?").setPositiveButton("取消", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which) 
							{
								dialog.dismiss();
							}
						});
						builder.setNegativeButton("删除", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which) 
							{
								dialog.dismiss();
								HttpCallback httpCallback = new HttpCallback() {
									@Override
									public void OnHttpComplete(String data) {
										HttpRetultBase<HttpDeleteTwit.DeleteTwitResponseJson> result;
										if (data.equals("")) {
											ToastUtil.showToast(context,"删除失败, 请检查网络设置");
										} else {
											try {		
												// TypeToken keeps the generic argument so Gson can
												// build HttpRetultBase with its
												// DeleteTwitResponseJson payload.
												Type type = new TypeToken<HttpRetultBase<HttpDeleteTwit.DeleteTwitResponseJson>>() {}.getType();
												Gson gson = new Gson();
												result = gson.fromJson(data, type);
												if (result.ret==0) {
													// On ret 0 the item is removed from the shared list
													// with remove(Object) and the list redraws; non-zero
													// ret and any exception show the same server-error
													// toast.
													listTwitInfo.remove(twitInfo);
													notifyDataSetChanged();
												} 
												else {
													ToastUtil.showToast(context, "删除失败, 服务器异常");
												}
											} catch (Exception e) {
												ToastUtil.showToast(context, "删除失败, 服务器异常");
											}
										}
									}
								};
								HttpDeleteTwit httpDeleteTwit = new HttpDeleteTwit(twitInfo.GZone_id,httpCallback);
								httpDeleteTwit.execute();
							}
						});
						builder.create().show();
					}
				});
			}
			else{
				btn_delete_twit.setVisibility(View.GONE);
			}
		}
		/**
		 * Plays a one-second fade-out on the given overlay; setting INVISIBLE rather than GONE at
		 * the end keeps the overlay's space in the layout.
		 */
		private void alphaAnim(final View view){
			
			AlphaAnimation alphaAnims = new AlphaAnimation(1.0f,0.f);//控制动画的属性 透明度 从1变到0
			alphaAnims.setDuration(1000);//设置动画播放的时间
			
			alphaAnims.setAnimationListener(new Animation.AnimationListener() {//设置对动画的监听
				@Override
				public void onAnimationStart(Animation animation) {//动画开始时触发
					view.setVisibility(RelativeLayout.VISIBLE);//将控件显示
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {//动画结束时触发
					view.setVisibility(RelativeLayout.INVISIBLE);//将控件隐藏
				}
			});
			view.startAnimation(alphaAnims);//启动动画

		}
	}
	
	
	/**
	 * Static, so the record of faded URLs spans every adapter instance and lasts for the process;
	 * synchronizedList serialises access to it.
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// The 300 ms fade runs only the first time a URL completes; later loads of that
				// URL, e.g. after scrolling back, appear at once.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 300);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
