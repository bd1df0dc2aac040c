/*
 * Shows one post's detail screen: the post is always fetched again by id, then the layout for its
 * type (1 with an image grid, 2 with a single image link) is inflated and its views are bound and
 * filled. Users can praise the post, comment on it, reply to a comment, insert emoji from a paged
 * panel, or delete their own post, each through an HTTP task whose callback updates the shared
 * twitInfo and refreshes the views. The send button uses isCommentToTwit, reply_id and
 * comment_to_uid to decide between a comment and a reply. Those fields are set by the comment icon
 * or by onCommentClick.
 */
package com.garralin.ddzim.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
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
import com.garralin.ddzim.adapter.EmoViewPagerAdapter;
import com.garralin.ddzim.adapter.EmoteAdapter;
import com.garralin.ddzim.adapter.TwitCommentAdapter;
import com.garralin.ddzim.adapter.TwitGrivdviewImgAdapter;
import com.garralin.ddzim.bean.FaceText;
import com.garralin.ddzim.bean.TwitInfo;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpCommentTwit;
import com.garralin.ddzim.http.HttpDeleteTwit;
import com.garralin.ddzim.http.HttpGetTwitInfo;
import com.garralin.ddzim.http.HttpPraiseTwit;
import com.garralin.ddzim.http.HttpReplyComment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garralin.ddzim.util.FaceTextUtils;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.TimeUtil;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.ddzim.view.EmoticonsEditText;
import com.garralin.ddzim.view.NoScrollListView;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the click handler for its own widgets and as the reply listener handed to
 * TwitCommentAdapter. Every widget field stays null until the detail request succeeds and
 * findViews runs.
 */
public class ActivityTwitDetail extends ActivityBase implements View.OnClickListener, TwitInfo.ClickToReplyListener {

	/**
	 * Intent extra keys: the caller passes either a serialized post or just its id.
	 */
	public static final String TWIT_ID = "TWIT_ID";
	public static final String TWIT_INFO = "TWIT_INFO";

	private RelativeLayout rl_Animation1;// 点赞动画layout
	private LinearLayout ll_sex_age;
	private LinearLayout ll_praise_list;
	private TextView tv_name;
	private TextView tv_sex_age;
	private TextView tv_back;
	private TextView tv_delete_money1;// 点赞动画中删除金币的显示
	private TextView tv_twit_time_distance;
	private TextView tv_comment_count;
	private TextView tv_praise_list;
	private TextView tv_twit_text;
	private TextView tv_twit_linkText;// 类型2用
	private TextView tv_praise_count;
	private ImageView iv_twit_img;// 类型2用
	private ImageView iv_click_to_praise;
	private Button btn_comment_send;
	private Button btn_comment_emo;
	private ImageView iv_comment;
	private ImageView iv_head_img;
	private GridView gv_twit_imgs; // 类型1用
	private EmoticonsEditText edit_user_comment;
	private ImageView iv_identified;
	private ImageView iv_vip_rank;
	private NoScrollListView lv_comment_list;
	private ViewPager pager_emo;

	/**
	 * Reply target state, written by onCommentClick and read by replyComment when the send button
	 * fires in reply mode.
	 */
	private int comment_to_uid;
	private int twit_id;
	private int reply_id; // 回复评论的id

	/**
	 * Changed to true by the comment icon and to false by onCommentClick. It stays in reply mode
	 * after a reply is sent, until the comment icon is tapped again.
	 */
	private boolean isCommentToTwit = true; // 是否是直接评论状态, false时回复评论
	private Button btn_delete_twit;
	private LinearLayout ll_twit_link;// 类型2用
	private DisplayImageOptions head_options;
	private TwitCommentAdapter twitCommentAdapter;
	private TwitInfo twitInfo;
	private List<FaceText> emos;
	private LinearLayout layout_emo;
	/**
	 * Shared fade-in listener for avatar loads, so each avatar URI animates only the first time it
	 * is shown.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Avatar options: a default header while loading or for an empty URI, an error image on
		// failure, caching in memory and on disk, and rounded corners of radius 150.
		head_options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_default_header)
				.showImageForEmptyUri(R.drawable.user_default_header)
				.showImageOnFail(R.drawable.img_error_small).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).displayer(new RoundedBitmapDisplayer(150)).build();

		Intent intent = getIntent();
		// A passed TwitInfo only supplies the id. The full detail is still requested below and
		// replaces this object. With neither extra present, the id falls back to 0.
		twitInfo = (TwitInfo) intent.getSerializableExtra(TWIT_INFO);
		if (twitInfo == null) {
			twit_id = intent.getIntExtra(TWIT_ID, 0);
		} else {
			twit_id = twitInfo.GZone_id;
		}
		getTwitDetail();
	}

	@Override
	public void onBackPressed() {
		// Back is handled in priority order: close the emoji panel, then confirm discarding a
		// non-empty draft, then hide the keyboard, and only then leave the screen.
		if (layout_emo != null && layout_emo.getVisibility() == View.VISIBLE) {
			if (layout_emo != null) {
				layout_emo.setVisibility(View.GONE);
			}
		} else if (edit_user_comment != null && !edit_user_comment.getText().toString().equals("")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示").setMessage("确定退出编辑？")
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					finish();
				}
			});
			builder.create().show();
		} else if (getWindow().getAttributes().softInputMode == 0) {
			hideSoftInputView();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Any parse failure of the detail reply is logged and told, and the screen keeps no content view.
	 */
	private void getTwitDetail() {
		// Runs asynchronously. The callback alone sets the content view, so the screen has no
		// layout until a reply arrives. An empty string is this code's signal for a failed
		// request, the same as in every other callback here.
		HttpGetTwitInfo httpGetTwitInfo = new HttpGetTwitInfo(new HttpCallback() {
			@Override
			public void OnHttpComplete(String data) {
				if (data.equals("")) {
					ToastUtil.showToast(ActivityTwitDetail.this, "网络不好, 请重试!");
				} else {
					try {
						Gson gson = new Gson();
						HttpGetTwitInfo.GetTwitInfoResponseJson getTwitInfoResponseJson = gson.fromJson(data,
								HttpGetTwitInfo.GetTwitInfoResponseJson.class);
						// The fetched post replaces any TwitInfo passed in the intent, so all
						// later actions use server data.
						twitInfo = getTwitInfoResponseJson.data.GZoneArray;
						// Only types 1 and 2 pick a layout; findViews and setViews then look up
						// widgets by id in whichever layout was set.
						if (twitInfo.type == 1) {
							setContentView(R.layout.activity_twit_detail_1);
						}
						if (twitInfo.type == 2) {
							setContentView(R.layout.activity_twit_detail_2);
						}
						// Views must be bound before they are filled, and the emoji pager needs
						// pager_emo from this binding.
						findViews(twitInfo.type);
						setViews(twitInfo.type);
						initEmoView();
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.showToast(ActivityTwitDetail.this, "动态加载失败, 请重试!");
					}
				}
			}
		}, twit_id);
		httpGetTwitInfo.execute();
	}

	/**
	 * Binds widgets from the layout just set. The grid exists only in the type 1 layout and the
	 * link row only in the type 2 layout, so those fields stay null for the other type.
	 */
	private void findViews(int type) {
		iv_comment = (ImageView) findViewById(R.id.iv_comment);
		tv_back = (TextView) findViewById(R.id.tv_back);
		iv_head_img = (ImageView) findViewById(R.id.iv_head_img);
		tv_name = (TextView) findViewById(R.id.tv_name);
		ll_sex_age = (LinearLayout) findViewById(R.id.ll_sex_age);
		tv_sex_age = (TextView) findViewById(R.id.tv_sex_age);
		iv_identified = (ImageView) findViewById(R.id.iv_identified);
		iv_vip_rank = (ImageView) findViewById(R.id.iv_vip_rank);
		tv_twit_text = (TextView) findViewById(R.id.tv_twit_text);
		if (type == 1) {
			gv_twit_imgs = (GridView) findViewById(R.id.gv_twit_imgs);
		}
		if (type == 2) {
			tv_twit_linkText = (TextView) findViewById(R.id.tv_twit_linkText);
			ll_twit_link = (LinearLayout) findViewById(R.id.ll_twit_link);
			iv_twit_img = (ImageView) findViewById(R.id.iv_twit_img);
		}
		tv_twit_time_distance = (TextView) findViewById(R.id.tv_twit_time_distance);
		tv_comment_count = (TextView) findViewById(R.id.tv_comment_count);
		tv_praise_count = (TextView) findViewById(R.id.tv_praise_count);
		iv_click_to_praise = (ImageView) findViewById(R.id.iv_click_to_praise);
		rl_Animation1 = (RelativeLayout) findViewById(R.id.rl_Animation1);
		tv_delete_money1 = (TextView) findViewById(R.id.tv_delete_money1);

		ll_praise_list = (LinearLayout) findViewById(R.id.ll_praise_list);
		tv_praise_list = (TextView) findViewById(R.id.tv_praise_list);
		layout_emo = (LinearLayout) findViewById(R.id.layout_emo);
		btn_comment_send = (Button) findViewById(R.id.btn_comment_send);
		btn_comment_emo = (Button) findViewById(R.id.btn_comment_emo);
		pager_emo = (ViewPager) findViewById(R.id.pager_emo);
		edit_user_comment = (EmoticonsEditText) findViewById(R.id.edit_user_comment);
		lv_comment_list = (NoScrollListView) findViewById(R.id.lv_comment_list);
		btn_delete_twit = (Button) findViewById(R.id.btn_delete_twit);

		// All of these clicks go to onClick, which dispatches on the view id.
		tv_back.setOnClickListener(this);
		btn_comment_emo.setOnClickListener(this);
		btn_comment_send.setOnClickListener(this);
		edit_user_comment.setOnClickListener(this);
		iv_comment.setOnClickListener(this);
		btn_delete_twit.setOnClickListener(this);
	}

	/**
	 * Fills the bound views from twitInfo and installs the per-post listeners. It runs once per
	 * successful fetch, and type selects which type-specific views are touched.
	 */
	private void setViews(int type) {
		if (this.twitInfo != null) {
			// 设置动态
			ImageLoader.getInstance().displayImage(twitInfo.head_url, iv_head_img, head_options,
					animateFirstListener);
			tv_name.setText(twitInfo.name);
			// Tapping the author's avatar opens that user's profile, keyed by uid.
			iv_head_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {// 动态头像
					Intent intent = new Intent(ActivityTwitDetail.this, PlayInfoActivity.class);
					intent.putExtra("uid", twitInfo.uid);
					startActivity(intent);
				}
			});

			// Any sex value other than 1 gets the female symbol and background.
			if (twitInfo.sex == 1) {
				tv_sex_age.setText(" ♂ " + twitInfo.age);
				ll_sex_age.setBackgroundResource(R.drawable.nan);
			} else {
				tv_sex_age.setText(" ♀ " + twitInfo.age);
				ll_sex_age.setBackgroundResource(R.drawable.nv);
			}

			// 0 hides the badge, 1 shows the common badge, and any other value shows the senior
			// badge.
			if (twitInfo.if_RZ == 0) {
				if (iv_identified.getVisibility() != View.GONE) {
					iv_identified.setVisibility(View.GONE);
				}
			} else if (twitInfo.if_RZ == 1) {
				iv_identified.setVisibility(View.VISIBLE);
				iv_identified.setBackgroundResource(R.drawable.iv_common_identified);
			} else {
				iv_identified.setVisibility(View.VISIBLE);
				iv_identified.setBackgroundResource(R.drawable.iv_senior_identified);
			}
			if (twitInfo.vip == 0) {
				tv_name.setTextColor(getResources().getColor(R.color.black));
			} else {
				// The drawable is looked up by name from the level, so vip 3 resolves to a
				// drawable named "vip3". Android returns 0 when no such resource exists.
				int resourceID = getResources().getIdentifier("vip" + twitInfo.vip, "drawable",
						getPackageName());
				iv_vip_rank.setImageResource(resourceID);
				tv_name.setTextColor(getResources().getColor(R.color.tv_red));
			}
			tv_twit_text.setText(this.twitInfo.TextContent);
			// Plain text is set first; findLinkString may then replace it with a spanned version
			// when the text opens with a #tag#.
			if (twitInfo.TextContent == null || twitInfo.TextContent.length() == 0) {
				tv_twit_text.setVisibility(View.GONE);
			} else {
				tv_twit_text.setVisibility(View.VISIBLE);
				findLinkString(twitInfo.TextContent);
			}

			if (type == 1) {
				if (this.twitInfo.picture_url_array == null || this.twitInfo.picture_url_array.size() == 0) {
					gv_twit_imgs.setVisibility(View.GONE);
				} else {
					gv_twit_imgs.setVisibility(View.VISIBLE);
					gv_twit_imgs.setAdapter(new TwitGrivdviewImgAdapter(this.twitInfo.picture_url_array,
							ActivityTwitDetail.this));
					// A tap opens the full-screen viewer with the original-size URLs of all
					// pictures, starting at the tapped index, while the grid itself shows the
					// adapter's images.
					gv_twit_imgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							ArrayList<String> orgImgList = new ArrayList<>();
							for (int i = 0; i < twitInfo.picture_url_array.size(); i++) {
								orgImgList.add(twitInfo.picture_url_array.get(i).original_picture_url);
							}
							Intent intent = new Intent(ActivityTwitDetail.this, ViewPagerActivity.class);
							intent.putExtra("VIEW_PAGE_IMG_URL_LIST", orgImgList);
							intent.putExtra("VIEW_PAGE_IMG_POSITION", position);
							intent.putExtra("VIEW_PAGE_IS_TRANSLUCENT", false);
							startActivity(intent);
						}
					});
				}
			}

			if (type == 2) {
				// Type 2 shows only the first picture's compressed URL, so this relies on the list
				// having at least one entry. The link row opens the game screen through onClick.
				ImageLoader.getInstance().displayImage(
						twitInfo.picture_url_array.get(0).compress_picture_url, iv_twit_img);
				ll_twit_link.setOnClickListener(this);
				tv_twit_linkText.setText(twitInfo.link_text);
			}
			// Distance is shown with exactly two decimals, for example 1.5 becomes "1.50km / "
			// followed by the time. Zero or negative distance shows the unknown label instead.
			DecimalFormat df = new DecimalFormat("######0.00");
			String timeDescription = TimeUtil.getChatTime(twitInfo.create_time);
			if (twitInfo.distance > 0) {
				tv_twit_time_distance.setText(df.format(twitInfo.distance) + "km / " + timeDescription);
			} else {
				tv_twit_time_distance.setText("未知 / " + timeDescription);
			}
			tv_praise_count.setText(String.valueOf(twitInfo.praise_num));
			tv_comment_count.setText(String.valueOf(twitInfo.comment_num));

			if (twitInfo.comment_array != null && twitInfo.comment_array.size() > 0) {
				lv_comment_list.setVisibility(View.VISIBLE);
				// The adapter is built once over comment_array and later only notified, so later
				// changes to that same list appear on refresh.
				if (twitCommentAdapter == null) {
					twitCommentAdapter = new TwitCommentAdapter(twitInfo.comment_array, this, this);
					lv_comment_list.setAdapter(twitCommentAdapter);
				} else {
					twitCommentAdapter.notifyDataSetChanged();
				}
				lv_comment_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						TwitInfo.Comment comment = twitInfo.comment_array.get(position);
						// Tapping your own comment does nothing; any other comment switches the
						// input into reply mode aimed at its author.
						if (XHCApplication.getInstance().getLoginUid() != comment.comment_from_uid) {
							onCommentClick(comment.reply_id, comment.comment_from_uid,
									comment.comment_from_name);
						}
					}
				});
			} else {
				lv_comment_list.setVisibility(View.GONE);
			}

			// An already praised post gets the filled heart and no click listener, so it can't be
			// praised twice from here.
			if (this.twitInfo.if_praise != 0) {// 如果是点过赞就显示成实心的心形
				iv_click_to_praise.setImageResource(R.drawable.iv_click_to_praise);
			} else {
				iv_click_to_praise.setImageResource(R.drawable.rank_list_praise_heart_icon);
				iv_click_to_praise.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						HttpCallback httpCallback = new HttpCallback() {
							@Override
							public void OnHttpComplete(String data) {
								if (data.equals("")) {
									ToastUtil.showToast(ActivityTwitDetail.this, "当前网络不可用!");
								} else {
									try {
										// The ret field is read before the full parse: 0 is
										// success, 304 means not enough coins, and any other code
										// is ignored without a message.
										int code = Integer.parseInt(new JSONObject(data).getString("ret"));
										if (code == 0) {
											Gson gson = new Gson();
											HttpPraiseTwit.PraiseTwitResponseJson praiseTwitResponseJson = gson.fromJson(data,
													HttpPraiseTwit.PraiseTwitResponseJson.class);
											twitInfo.praise_num = praiseTwitResponseJson.data.praise_num;
											twitInfo.comment_num = praiseTwitResponseJson.data.comment_num;
											twitInfo.if_praise = 1;
											iv_click_to_praise.setImageResource(R.drawable.iv_click_to_praise);
											// The listener is removed at once, so a second tap
											// can't send another praise request for the same post.
											iv_click_to_praise.setOnClickListener(null);
											// The coin deduction text is only rewritten when the
											// server reports a positive amount; otherwise the
											// label keeps its previous text while the fade runs.
											if (praiseTwitResponseJson.data.praise_del_money > 0) {
												tv_delete_money1.setText("-"
														+ praiseTwitResponseJson.data.praise_del_money);
											}
											alphaAnim(rl_Animation1);

											tv_praise_count.setText(String.valueOf(twitInfo.praise_num));
											tv_comment_count.setText(String.valueOf(twitInfo.comment_num));
											// The current user is appended locally as a praiser,
											// and setPraiseList rebuilds the whole name line from
											// the updated list.
											if (twitInfo.praise_array == null) {
												twitInfo.praise_array = new ArrayList<TwitInfo.Praiser>();
											}
											TwitInfo.Praiser praiser = new TwitInfo.Praiser();
											praiser.praise_from_name = XHCApplication.getInstance()
													.getLoginUser().name;
											praiser.praise_from_uid = XHCApplication.getInstance()
													.getLoginUid();
											twitInfo.praise_array.add(praiser);
											setPraiseList();
										} else if (code == 304) {
											ToastUtil.showToast(ActivityTwitDetail.this, "抱歉，金币不足");
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
						};
						// The praise goes to this post id and also carries the author's uid.
						HttpPraiseTwit httpPraiseTwit = new HttpPraiseTwit(httpCallback,
								twitInfo.GZone_id, twitInfo.uid);
						httpPraiseTwit.execute();
					}
				});
			}

			setPraiseList(); // 设置点赞列表

			if (twitInfo.uid == XHCApplication.getInstance().getLoginUid()) {// 如果是自己的动态就显示删除按钮
				btn_delete_twit.setVisibility(View.VISIBLE);
			} else {
				btn_delete_twit.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Turns a leading #tag# into a clickable span that opens the publish screen with the tag text.
	 * For "#abc#hi", end is 4, linkStr is "abc" and chars 1 to 4 are clickable. Text without a
	 * leading '#' is left as set.
	 */
	private void findLinkString(String str) {
		if (str.charAt(0) == '#') {
			int end = str.indexOf("#", 1);
			// A missing closing '#' or an empty tag such as "##" (end 1) leaves the plain text
			// unchanged.
			if (end == -1 || end < 2) {
				return;
			} else {
				SpannableString spannableString = new SpannableString(str);
				final String linkStr = str.substring(1, end);
				spannableString.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View arg0) {
						Log.d("link", "onclick");

						Intent intent = new Intent(ActivityTwitDetail.this, ActivityPublishTwit.class);
						intent.putExtra("LINK", linkStr);
						startActivity(intent);
					}

					public void updateDrawState(TextPaint ds) {// 重写此方法是将超链接的下划线去除
						super.updateDrawState(ds);
						ds.setUnderlineText(false);
					}
				}, 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				tv_twit_text.setText(spannableString);
				// LinkMovementMethod is what makes the ClickableSpan react to taps in a TextView.
				tv_twit_text.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}
	}

	/**
	 * 动态的点赞列表
	 */
	private void setPraiseList() {
		// Joins the praiser names, each followed by two spaces, then colours each name and makes
		// it open that user's profile. For names "Al" and "Bo" the text is "Al  Bo  ", with spans
		// at 0 to 2 and 4 to 6.
		if (twitInfo.praise_array != null && twitInfo.praise_array.size() > 0) {
			ll_praise_list.setVisibility(View.VISIBLE);
			String str = "";
			String middle = "  ";
			int nameColor = Color.parseColor("#01bc8e");
			for (TwitInfo.Praiser praiser : twitInfo.praise_array) {
				str += praiser.praise_from_name + middle;
			}
			SpannableString spannableString = new SpannableString(str);
			int begin = 0;
			int end = 0;
			for (final TwitInfo.Praiser praiser : twitInfo.praise_array) {
				final int praise_from_uid = praiser.praise_from_uid;
				spannableString.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(ActivityTwitDetail.this, PlayInfoActivity.class);
						intent.putExtra("uid", praise_from_uid);
						startActivity(intent);
					}

					public void updateDrawState(TextPaint ds) {// 重写此方法是将超链接的下划线去除
						super.updateDrawState(ds);
						ds.setUnderlineText(false);
					}
				}, end, end + praiser.praise_from_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				spannableString.setSpan(new ForegroundColorSpan(nameColor), begin, begin
						+ praiser.praise_from_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Advances past the name and its two-space separator. begin and end always hold
				// the same value at the start of each pass, so both spans cover the same range.
				end = begin + praiser.praise_from_name.length() + middle.length();
				begin = end;
			}
			tv_praise_list.setText(spannableString);
			tv_praise_list.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			ll_praise_list.setVisibility(View.GONE);
		}
	}

	/**
	 * Splits the global face list into pages of 21 for the emoji pager. The page count is size /
	 * 21 + 1, so 50 faces give 3 pages holding 21, 21 and 8.
	 */
	private void initEmoView() {
		emos = FaceTextUtils.faceTexts;
		List<View> views = new ArrayList<View>();
		for (int i = 1; i <= emos.size() / 21 + 1; i++) {
			views.add(getGridView(i));
		}
		pager_emo.setAdapter(new EmoViewPagerAdapter(views));
	}

	/**
	 * Builds page i, counting from 1. It takes faces (i - 1) * 21 up to i * 21, or up to the list
	 * end when that bound reaches past it.
	 */
	private View getGridView(final int i) {
		View view = View.inflate(this, R.layout.include_emo_gridview, null);
		GridView gridview = (GridView) view.findViewById(R.id.gridview);
		List<FaceText> list = new ArrayList<FaceText>();
		if (i * 21 < emos.size()) {
			list.addAll(emos.subList((i - 1) * 21, i * 21));
		} else {
			list.addAll(emos.subList((i - 1) * 21, emos.size()));
		}
		final EmoteAdapter gridAdapter = new EmoteAdapter(this, list);

		gridview.setAdapter(gridAdapter);
		// 单击表情执行的操作
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				FaceText faceText = gridAdapter.getItem(position);
				String key = faceText.text.toString();
				try {
					if (edit_user_comment != null && !TextUtils.isEmpty(key)) {
						// The face text is inserted at the cursor, and the cursor is then moved
						// after it. With the cursor at 3 and a 4-character key, it lands at 7.
						int start = edit_user_comment.getSelectionStart();
						CharSequence content = edit_user_comment.getText().insert(start, key);
						// Setting the text again lets the emoticon edit text render the inserted
						// key. That resets the cursor, which is why it is moved again below.
						edit_user_comment.setText(content);
						// 定位光标位置
						CharSequence info = edit_user_comment.getText();
						if (info instanceof Spannable) {
							Spannable spanText = (Spannable) info;
							Selection.setSelection(spanText, start + key.length());
						}
					}
				} catch (Exception e) {
				}
			}
		});
		return view;
	}

	/**
	 * 透明动画效果制作 ----透明度变化
	 */
	private void alphaAnim(final View view) {
		// Shows the praise overlay and fades it from opaque to clear over one second. The listener
		// makes it visible on start and invisible at the end, so the overlay is shown only during
		// the fade.
		AlphaAnimation alphaAnims = new AlphaAnimation(1.0f, 0.0f); // 透明度变化的动画
		alphaAnims.setDuration(1000); // 动画执行时间，单位为毫秒(ms) 为1秒
		alphaAnims.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.INVISIBLE);
			}
		});
		view.startAnimation(alphaAnims); // 开始 时间相关动画
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			// Goes through onBackPressed so the emoji panel and draft confirmation rules also
			// apply to the on-screen back control.
			onBackPressed();
			break;
		case R.id.btn_delete_twit:// 删除动态
			deleteTwit();
			break;

		case R.id.iv_comment:// 评论动态
			// Switches back to commenting on the post itself and clears any draft, including a
			// reply in progress.
			isCommentToTwit = true;
			edit_user_comment.setText("");
			edit_user_comment.setHint("评论主题");
			showSoftInputView(edit_user_comment);
			break;
		case R.id.btn_comment_emo:// 显示表情
			// Toggles the emoji panel. The keyboard is hidden in both cases so it does not overlap
			// the panel.
			if (layout_emo.getVisibility() == View.GONE) {
				edit_user_comment.requestFocus();

				layout_emo.setVisibility(View.VISIBLE);
			} else {
				layout_emo.setVisibility(View.GONE);
			}
			hideSoftInputView();
			break;
		case R.id.edit_user_comment:// 点击输入框隐藏emo
			layout_emo.setVisibility(View.GONE);
			break;
		case R.id.btn_comment_send:// 评论发送
			String commentText = edit_user_comment.getText().toString();
			// Empty text is refused before any request. Otherwise the mode flag picks a comment on
			// the post or a reply to the chosen comment.
			if (commentText.equals("")) {
				showToast("请输入评论内容!");
				return;
			}
			hideSoftInputView();
			if (layout_emo.getVisibility() == View.VISIBLE) {
				layout_emo.setVisibility(View.GONE);
			}
			if (isCommentToTwit) {
				commentTwit(commentText);
			} else {
				replyComment(commentText);
			}
			break;

		case R.id.ll_twit_link:// 游戏链接
			Intent intent = new Intent(this, ActivityGameActivity.class);
			// This id only exists in the type 2 layout, so this branch always has link data and a
			// first picture to pass on.
			intent.putExtra("twit_linkUrl", twitInfo.link_url);
			intent.putExtra("twit_imgUrl", twitInfo.picture_url_array.get(0).compress_picture_url);
			intent.putExtra("twit_linkText", twitInfo.link_text);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Asks for confirmation, then deletes the post by id and closes the screen when ret is 0. The
	 * labels sit on swapped buttons: the positive button cancels and the negative button deletes.
	 */
	private void deleteTwit() {// 删除动态
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示").setMessage("确定删除吗?")
				.setPositiveButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setNegativeButton("删除", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				HttpCallback httpCallback = new HttpCallback() {
					@Override
					public void OnHttpComplete(String data) {
						if (data.equals("")) {
							ToastUtil.showToast(ActivityTwitDetail.this, "删除失败, 请检查网络设置");
						} else {
							try {

								// The TypeToken keeps the generic response type so Gson can fill
								// the typed result and its ret code.
								Type type = new TypeToken<HttpRetultBase<HttpDeleteTwit.DeleteTwitResponseJson>>() {
								}.getType();
								Gson gson = new Gson();
								HttpRetultBase<HttpDeleteTwit.DeleteTwitResponseJson> httpRetultBase = gson.fromJson(data,
										type);
								if (httpRetultBase.ret == 0) {
									ToastUtil.showToast(ActivityTwitDetail.this, "删除成功");
									finish();
								} else {
									ToastUtil.showToast(ActivityTwitDetail.this, "删除失败, 服务器异常");
								}

							} catch (Exception e) {
								ToastUtil.showToast(ActivityTwitDetail.this, "删除失败, 服务器异常");
							}
						}
					}
				};
				HttpDeleteTwit httpDeleteTwit = new HttpDeleteTwit(twitInfo.GZone_id, httpCallback);
				httpDeleteTwit.execute();
			}
		});
		builder.create().show();
	}

	/**
	 * Sends a comment on the post, addressed to the post author's uid. On reply it adds a local
	 * Comment built from the server's reply_id and content plus the logged-in user's data. The
	 * reply's ret is not checked, and a parse failure is only printed.
	 */
	private void commentTwit(String commentText) {
		HttpCallback httpCallback = new HttpCallback() {
			@Override
			public void OnHttpComplete(String data) {
				if (data.equals("")) {
					showToast("网络错误!");
				} else {
					try {
						Gson gson = new Gson();
						HttpCommentTwit.CommentTwitResponseJson json = gson.fromJson(data,
								HttpCommentTwit.CommentTwitResponseJson.class);
						TwitInfo.Comment comment = new TwitInfo.Comment();
						comment.reply_id = json.data.reply_id;
						comment.comment_content = json.data.comment_content;
						comment.comment_from_compress_head_url = XHCApplication.getInstance().getLoginUser().compress_head_url;
						comment.comment_from_name = XHCApplication.getInstance().getLoginUser().name;
						comment.comment_from_uid = XHCApplication.getInstance().getLoginUid();
						// Time is stored in seconds, matching the server's comment_time, so the
						// list formats it the same way as fetched comments.
						comment.comment_time = System.currentTimeMillis() / 1000;
						// An empty reply list is set so later replies to this new comment can be
						// appended in replyComment.
						comment.reply_data = new ArrayList<TwitInfo.CommentReply>();
						comment.reply_id = json.data.reply_id;
						if (twitInfo.comment_array == null) {
							twitInfo.comment_array = new ArrayList<TwitInfo.Comment>();
						}
						twitInfo.comment_array.add(comment);
						if (twitCommentAdapter == null) {
							twitCommentAdapter = new TwitCommentAdapter(twitInfo.comment_array,
									ActivityTwitDetail.this, ActivityTwitDetail.this);
							lv_comment_list.setAdapter(twitCommentAdapter);
						} else {
							twitCommentAdapter.notifyDataSetChanged();
						}
						lv_comment_list.setVisibility(View.VISIBLE);
						edit_user_comment.setText("");
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		};
		HttpCommentTwit httpCommentTwit = new HttpCommentTwit(httpCallback, twitInfo.GZone_id,
				twitInfo.uid, commentText);
		httpCommentTwit.execute();

	}

	/**
	 * Sends a reply to the comment chosen in onCommentClick, using the stored reply_id and target
	 * uid. The server's desc is always shown. On ret 0 the reply is added locally under that
	 * comment.
	 */
	private void replyComment(String commentText) {
		HttpCallback httpCallback = new HttpCallback() {
			@Override
			public void OnHttpComplete(String data) {
				if (data.equals("")) {
					ToastUtil.showToast(ActivityTwitDetail.this, "评论失败, 请检查网络设置!");
				} else {
					try {
						Gson gson = new Gson();
						HttpReplyComment.ReplyCommentResponseJson responseJson = gson.fromJson(data,
								HttpReplyComment.ReplyCommentResponseJson.class);
						ToastUtil.showToast(ActivityTwitDetail.this, responseJson.desc);
						if (responseJson.ret == 0) {
							TwitInfo.CommentReply commentReply = new TwitInfo.CommentReply();
							commentReply.comment_content = responseJson.data.comment_content;
							commentReply.comment_from_name = XHCApplication.getInstance().getLoginUser().name;
							commentReply.comment_from_uid = XHCApplication.getInstance().getLoginUid();
							commentReply.comment_to_uid = responseJson.data.comment_to_uid;
							commentReply.comment_to_name = responseJson.data.comment_to_name;
							// Only the first comment whose reply_id matches the returned one gets
							// the reply. If none matches, nothing is added locally, though the
							// input is still cleared below.
							for (TwitInfo.Comment comment : twitInfo.comment_array) {
								if (comment.reply_id == responseJson.data.reply_id) {
									comment.reply_data.add(commentReply);
									break;
								}
							}
							if (twitCommentAdapter == null) {
								twitCommentAdapter = new TwitCommentAdapter(twitInfo.comment_array,
										ActivityTwitDetail.this, ActivityTwitDetail.this);
								lv_comment_list.setAdapter(twitCommentAdapter);
							} else {
								twitCommentAdapter.notifyDataSetChanged();
							}
							lv_comment_list.setVisibility(View.VISIBLE);
							edit_user_comment.setText("");
						}
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.showToast(ActivityTwitDetail.this, "评论失败, 请检查网络设置!");
					}
				}
			}
		};
		HttpReplyComment httpReplyComment = new HttpReplyComment(twitInfo.GZone_id, comment_to_uid,
				commentText, reply_id, httpCallback);
		httpReplyComment.execute();
	}

	/**
	 * Called by TwitCommentAdapter and by the comment list's item click. It only stores the target
	 * and enters reply mode; the draft text is kept, and sending happens later through the send
	 * button.
	 */
	@Override
	public void onCommentClick(int reply_id, int comment_to_uid, String reply_to_name) {

		isCommentToTwit = false;
		this.reply_id = reply_id;
		this.comment_to_uid = comment_to_uid;
		edit_user_comment.setHint("回复 " + reply_to_name);
		showSoftInputView(edit_user_comment);

	}

	/**
	 * Fades in an image the first time its URI finishes loading. The URI list is static and
	 * synchronized, so it is shared by every instance and every thread that loads images through
	 * this listener.
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// A URI already in the list is shown without animation, so revisiting the same
				// avatar does not fade again.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 300);
					displayedImages.add(imageUri);
				}
			}
		}
	}

}
