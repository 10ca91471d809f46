/*
 * Marks every occurrence of each search key in a text with a blue foreground span and returns the
 * styled copy as a SpannableString.
 */
package com.evredex.zhirun.tools;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class TextHighLight {
    /**
     * 把text中每个key出现的地方标成主题色，key为null时跳过
     */
    public static CharSequence matcherSearchContent(String text, String[] keys) {
        SpannableString s = new SpannableString(text);
        for (String key : keys) {
            if (key == null || key.isEmpty()) {
                continue;
            }
            // Each search resumes where the previous match ended, so matches of one key never
            // overlap: key "aa" in "aaa" marks only the range 0 to 2.
            int start = text.indexOf(key);
            while (start >= 0) {
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#078BFA")), start, start + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(key, start + key.length());
            }
        }
        return s;
    }
}
