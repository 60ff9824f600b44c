/*
 * A text view that, after AppCompat initialisation, hands its layout attributes with the
 * StyleableTextView styleable and folio_font index to FontHelper.applyFont.
 */
package com.prinelix.novel.app.gallelio.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.prinelix.novel.R;

import dl.FontHelper;

public class StyleableTextView extends AppCompatTextView {
    public StyleableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FontHelper gets this view plus the raw attributes, so it works with the folio_font value
        // given in XML.
        FontHelper.applyFont(
                this, context, attrs, R.styleable.StyleableTextView,
                R.styleable.StyleableTextView_folio_font
        );
    }
}
