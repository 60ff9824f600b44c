// Stand-in for com.volokh.danylo:hashtaghelper's HashTagHelper (served by no registry): the
// creator and handle(TextView) that the show upload screen calls. It colours the #tags of the
// handled text in the given colour as the text changes.
package com.volokh.danylo.hashtaghelper;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HashTagHelper {
    public interface OnHashTagClickListener {
        void onHashTagClicked(String hashTag);
    }

    public static final class Creator {
        /**
         * The listener is ignored, so the tags are coloured but never clickable, unlike the real
         * helper.
         */
        public static HashTagHelper create(int color, OnHashTagClickListener listener) {
            return new HashTagHelper(color);
        }
    }

    private static final Pattern TAG = Pattern.compile("#\\S+");
    private final int color;

    private HashTagHelper(int color) {
        this.color = color;
    }

    public void handle(TextView textView) {
        textView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(Editable s) {
                for (ForegroundColorSpan span : s.getSpans(0, s.length(), ForegroundColorSpan.class)) s.removeSpan(span);
                Matcher m = TAG.matcher(s);
                while (m.find()) s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });
    }
}
