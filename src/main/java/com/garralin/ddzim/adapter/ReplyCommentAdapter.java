/*
 * Builds one styled, clickable line per comment reply in the form "sender 回复 target : content".
 * The two names are coloured and tappable, and each opens PlayInfoActivity with that user's uid.
 * Backslash-f codes with three digits anywhere in the line are swapped for drawable images of the
 * same name. Tapping the row outside the name links forwards the reply's sender to the
 * ClickToReplyListener, unless the sender is the logged-in user. As in the other adapters, the
 * Holder is created once per inflated row and kept in its tag.
 */
package com.garralin.ddzim.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.activity.PlayInfoActivity;
import com.garralin.ddzim.bean.TwitInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获取评论回复的列表
 * 
 */
public class ReplyCommentAdapter extends BaseAdapter {

	private List<TwitInfo.CommentReply> listCommentReply;
	private Context context;
	private TwitInfo.ClickToReplyListener clickToReplyListener;
	/**
	 * The same reply id goes to the listener for every row; it is not taken from the clicked
	 * reply.
	 */
	private int replyId;

	public ReplyCommentAdapter(List<TwitInfo.CommentReply> listComment, Context context, TwitInfo.ClickToReplyListener clickToReplyListener,
			int replyId) {
		listCommentReply = listComment;
		this.context = context;
		this.clickToReplyListener = clickToReplyListener;
		this.replyId = replyId;
	}

	@Override
	public int getCount() {
		return listCommentReply.size();
	}

	@Override
	public TwitInfo.CommentReply getItem(int position) {
		return listCommentReply.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_reply, parent, false);
			holder.findViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.setViews(position, convertView);
		return convertView;
	}

	class Holder {
		TextView tv_comment_reply_text;

		public void findViews(View root) {
			tv_comment_reply_text = (TextView) root.findViewById(R.id.tv_comment_reply_text);
		}

		public void setViews(final int position, View convertView) {

			final TwitInfo.CommentReply commentReply = listCommentReply.get(position);

			final int replyFromId = commentReply.comment_from_uid;
			String replyFrom = commentReply.comment_from_name;
			String textTo = " 回复  ";
			final int replyToId = commentReply.comment_to_uid;
			String replyTo = commentReply.comment_to_name;
			String replyText = " : " + commentReply.comment_content;
			// The span offsets below all come from the lengths of these four parts. For example,
			// with sender "ab" (length 2), textTo (length 5), target "xyz" (length 3) and then the
			// content: sender is 0–2, connector 2–7, target 7–10, and content from 10.
			SpannableString spannableString = new SpannableString(replyFrom + textTo + replyTo + replyText);

			// 设置"回复人的uid"，可点击
			ClickableSpan replyFromClickSpan = new ClickableSpan() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(context, PlayInfoActivity.class);
					intent.putExtra("uid", replyFromId);
					context.startActivity(intent);
				}
				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setUnderlineText(false);
				}
			};
			
			// 设置"回复目标人的uid"，可点击
			ClickableSpan replyToClickSpan = new ClickableSpan() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(context, PlayInfoActivity.class);
					intent.putExtra("uid", replyToId);
					context.startActivity(intent);

				}

				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setUnderlineText(false);
				}
			};
			
			int nameColor = Color.parseColor("#01bc8e");
			int textColor = Color.parseColor("#696969");
			// The click span and the name colour cover exactly the sender characters;
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps them from growing if text is inserted at their edges.
			spannableString.setSpan(replyFromClickSpan, 0, replyFrom.length()
					, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ForegroundColorSpan(nameColor), 0, replyFrom.length()
					, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ForegroundColorSpan(textColor), replyFrom.length(), replyFrom.length() + textTo.length()
					, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The target's click span starts where the connector ends and runs for
			// replyTo.length() characters.
			spannableString.setSpan(replyToClickSpan, replyFrom.length() + textTo.length(), replyFrom.length() + textTo.length()
					+ replyTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			spannableString.setSpan(new ForegroundColorSpan(nameColor), replyFrom.length() + textTo.length(),
					replyFrom.length() + textTo.length() + replyTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ForegroundColorSpan(textColor), replyFrom.length() + textTo.length() + replyTo.length(),
					replyFrom.length() + textTo.length() + replyTo.length() + replyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if(!TextUtils.isEmpty(replyText)) {
				int start = 0;
				// The Java literal compiles to a regex for a literal backslash, then f, then three
				// digits. It is run over the whole line, so such codes inside names are replaced
				// too.
				Pattern pattern = Pattern.compile("\\\\f[0-9]{3}", Pattern.CASE_INSENSITIVE);
				Matcher matcher = pattern.matcher(replyFrom + textTo + replyTo + replyText);
				while(matcher.find()) {
					String tmp = matcher.group();
					// Dropping the leading backslash leaves "f" plus the three digits. For
					// example, a code like backslash-f012 becomes "f012", which is then looked up
					// as a drawable resource name in this package.
					String drawableName=tmp.substring(1);
					BitmapFactory.Options options = new BitmapFactory.Options();
					Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
							 context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName()),options);
					
					ImageSpan span = new ImageSpan(context, bitmap);
					
					// indexOf from start locates the matched text in the combined string. The
					// index check keeps setSpan from receiving -1 if the text is not found.
					int indexStart = (replyFrom + textTo + replyTo + replyText).indexOf(tmp, start);
					int indexEnd = indexStart + tmp.length();
					if(indexStart >= 0 ) {
						spannableString.setSpan(span, indexStart, indexEnd,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					// The next search resumes just before this match's end, so a repeated
					// identical code resolves to its next occurrence rather than this one.
					start = indexEnd - 1;
				}
			}

			tv_comment_reply_text.setText(spannableString);
			// LinkMovementMethod is what routes taps to the ClickableSpans; without it the names
			// would be styled but not clickable.
			tv_comment_reply_text.setMovementMethod(LinkMovementMethod.getInstance());
			tv_comment_reply_text.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Replying to one's own comment is suppressed by comparing the logged-in uid
					// with the reply's sender uid.
					if (XHCApplication.getInstance().getLoginUid() != commentReply.comment_from_uid) {
						clickToReplyListener.onCommentClick(replyId, commentReply.comment_from_uid, commentReply.comment_from_name);
					}
				}
			});
		}
	}
}
