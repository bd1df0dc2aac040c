/*
 * Builds a full-width share popup. It inflates the layout, titles it with the share reward text or
 * a default label, and fills a grid with four share targets when typeCount is 1 or two otherwise.
 * A tap sends shareInfo to the WeChat or QQ share helper and then dismisses the popup. A shareType
 * of 0 uses the three-argument share call, and any other value also passes shareType and
 * article_id.
 */
package com.garralin.ddzim.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.ShareInfo;
import com.garralin.ddzim.util.QQShareUtil;
import com.garralin.ddzim.util.WxShareUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SharedPopupWindow extends PopupWindow {
	private GridView gridView;
	private TextView popupwindow_shared_title;
	public SharedPopupWindow(final Activity context , final ShareInfo shareInfo , final int article_id , final int typeCount , final int shareType) {
		final View view = LayoutInflater.from(context).inflate(
				R.layout.popupwindow_shared, null);
		gridView=(GridView)view.findViewById(R.id.popupwindow_shared_grid);
		// With four targets the grid gets four columns, one row; otherwise the layout's own column
		// setting stays.
		if(typeCount == 1){
			gridView.setNumColumns(4);
		}
		popupwindow_shared_title = (TextView)view.findViewById(R.id.popupwindow_shared_title);
		// The reward text must be non-null, since equals is called on it; an empty string falls
		// back to the default title.
		if(shareInfo.getShare_reward().equals("")){
			popupwindow_shared_title.setText("分享到");
		}else{
			popupwindow_shared_title.setText(shareInfo.getShare_reward());
		}
		
		setContentView(view);
		setWidth(WindowManager.LayoutParams.FILL_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// A focusable popup takes key input, so the back key reaches it instead of the activity.
		setFocusable(true);
		setAnimationStyle(R.style.popwin_anim_style); //设置动画
		// Every touch on the content view is consumed by returning true, but only a release whose
		// y lies above the view's top offset dismisses the popup.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int height = view.getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});
		// The insertion order below defines grid positions. With typeCount 1 they are 0 WeChat
		// friends, 1 Moments, 2 QQ friends, 3 Qzone; otherwise 0 Moments, 1 Qzone. The "icon" and
		// "text" keys are bound to the item's image and text views by the adapter.
		ArrayList<HashMap<String, Object>> list=new ArrayList<HashMap<String,Object>>();	          
		if(typeCount == 1){
			HashMap<String, Object> map = new HashMap<String,Object>();
			map.put("icon", R.drawable.wx_friends);
			map.put("text", "微信好友");
			list.add(map);
		}
		HashMap<String, Object> map1 = new HashMap<String,Object>();
		map1.put("icon", R.drawable.wx_friends_circle);
		map1.put("text", "微信朋友圈");
		list.add(map1);
		if(typeCount == 1){
			HashMap<String, Object> map2 = new HashMap<String,Object>();
			map2.put("icon", R.drawable.qq_friends);
			map2.put("text", "QQ好友");
			list.add(map2);
		}
		HashMap<String, Object> map3 = new HashMap<String,Object>();
		map3.put("icon", R.drawable.qq_zone);
		map3.put("text", "QQ空间");
		list.add(map3);
		

		SimpleAdapter adapter = new SimpleAdapter(context,list,R.layout.item_share_gridview,
				new String[]{"icon","text"},
				new int[]{R.id.iv_share_icon,R.id.tv_share_text});
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// In the four-item case the second share argument is 1 for WeChat friends and 0
				// for Moments, and 0 for QQ friends and 1 for Qzone.
				if(typeCount == 1){
					switch (position) {
					case 0:
						if(shareType == 0)
							WxShareUtil.INSTANCE().share(context, 1, shareInfo);
						else
							WxShareUtil.INSTANCE().share(context, 1, shareInfo , shareType , article_id);
						break;
					case 1:
						if(shareType == 0)
							WxShareUtil.INSTANCE().share(context, 0, shareInfo);
						else
							WxShareUtil.INSTANCE().share(context, 0, shareInfo , shareType , article_id);
						break;
					case 2:
						if(shareType == 0)
							 QQShareUtil.getInstance().share(context, 0, shareInfo);
						else
							QQShareUtil.getInstance().share(context, 0, shareInfo , shareType , article_id);
						break;
					case 3:
						if(shareType == 0)
							QQShareUtil.getInstance().share(context, 1, shareInfo);
						else
							QQShareUtil.getInstance().share(context, 1, shareInfo , shareType , article_id);
						break;
					default:
						break;
					}
				}
				// Here position 0 is Moments and position 1 is Qzone, with the same second
				// arguments as the four-item case. Any typeCount other than 1 shows these two.
				if(typeCount != 1){
					switch (position) {
					case 0:
						if(shareType == 0)
							WxShareUtil.INSTANCE().share(context, 0, shareInfo);
						else
							WxShareUtil.INSTANCE().share(context, 0, shareInfo , shareType , article_id);
						break;
					case 1:
						if(shareType == 0)
							QQShareUtil.getInstance().share(context, 1, shareInfo);
						else
							QQShareUtil.getInstance().share(context, 1, shareInfo , shareType , article_id);
						break;
					default:
						break;
					}
				}
				// Runs for every click, after the share call of the tapped item.
				dismiss();
			}
		});
	}
}
