/*
 * Edit box that shows each known face code in the text it is given as that face's picture, by way
 * of FaceTextUtils.
 */
package com.garralin.ddzim.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.garralin.ddzim.util.FaceTextUtils;

/**
 * 能显示表情的输入框：设置的文本中的表情代码显示为表情图片
 */
public class EmoticonsEditText extends EditText {

	public EmoticonsEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null or empty text goes to the base class unchanged, so toString is never called on
		// null.
		if (TextUtils.isEmpty(text)) {
			super.setText(text, type);
		} else {
			super.setText(FaceTextUtils.toSpannableString(getContext(), text.toString()), type);
		}
	}
}
