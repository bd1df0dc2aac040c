/*
 * Turns face codes in chat text into pictures. faceTexts lists every code in index order, and
 * toSpannableString lays an ImageSpan over each code it finds in a string. A code's three digits
 * are its index into FACE_DRAWABLES, so the codes and the drawables line up only while they keep
 * that shared order.
 */
package com.garralin.ddzim.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.FaceText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情: a face code is a backslash, an f and three digits ("\f013"); it shows the drawable of the
 * same name without the backslash (R.drawable.f013).
 */
public class FaceTextUtils {

	/**
	 * Indexed by a code's number: entry i is the picture for the code whose digits are i, so these
	 * 61 entries cover 000 to 060.
	 */
	private static final int[] FACE_DRAWABLES = {
			R.drawable.f000, R.drawable.f001, R.drawable.f002, R.drawable.f003, R.drawable.f004, R.drawable.f005, R.drawable.f006, R.drawable.f007,
			R.drawable.f008, R.drawable.f009, R.drawable.f010, R.drawable.f011, R.drawable.f012, R.drawable.f013, R.drawable.f014, R.drawable.f015,
			R.drawable.f016, R.drawable.f017, R.drawable.f018, R.drawable.f019, R.drawable.f020, R.drawable.f021, R.drawable.f022, R.drawable.f023,
			R.drawable.f024, R.drawable.f025, R.drawable.f026, R.drawable.f027, R.drawable.f028, R.drawable.f029, R.drawable.f030, R.drawable.f031,
			R.drawable.f032, R.drawable.f033, R.drawable.f034, R.drawable.f035, R.drawable.f036, R.drawable.f037, R.drawable.f038, R.drawable.f039,
			R.drawable.f040, R.drawable.f041, R.drawable.f042, R.drawable.f043, R.drawable.f044, R.drawable.f045, R.drawable.f046, R.drawable.f047,
			R.drawable.f048, R.drawable.f049, R.drawable.f050, R.drawable.f051, R.drawable.f052, R.drawable.f053, R.drawable.f054, R.drawable.f055,
			R.drawable.f056, R.drawable.f057, R.drawable.f058, R.drawable.f059, R.drawable.f060 };

	/** all faces in order, "\f000" to "\f060" */
	public static List<FaceText> faceTexts = new ArrayList<FaceText>();

	static {
		for (int i = 0; i < FACE_DRAWABLES.length; i++) {
			// The doubled backslash in the format gives one literal backslash, so i = 7 gives
			// "\f007".
			faceTexts.add(new FaceText(String.format("\\f%03d", i)));
		}
	}

	/**
	 * Matches a literal backslash, then f or F, then exactly three digits, so "\F013" matches as
	 * well.
	 */
	private static final Pattern FACE_PATTERN = Pattern.compile("\\\\f[0-9]{3}", Pattern.CASE_INSENSITIVE);

	/**
	 * The text with each known face code shown as its picture.
	 */
	public static SpannableString toSpannableString(Context context, String text) {
		SpannableString spannableString = new SpannableString(text);
		Matcher matcher = FACE_PATTERN.matcher(text);
		while (matcher.find()) {
			// Dropping the first two characters leaves the digits: "\f013" gives 13.
			int index = Integer.parseInt(matcher.group().substring(2));
			// A code beyond the table, such as "\f099", matches but stays plain text.
			if (index < FACE_DRAWABLES.length) {
				spannableString.setSpan(new ImageSpan(context, FACE_DRAWABLES[index]), matcher.start(), matcher.end(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableString;
	}
}
