/*
 * A text view that, after the usual AppCompat setup, passes its XML attributes, the
 * StyleableTextView styleable and the folio_font index to FontHelper.applyFont.
 */
package com.prinelix.novel.app.gallelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.prinelix.novel.R;

import dl.FontHelper;

public class StyleableTextView extends AppCompatTextView {
    public StyleableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so the view is fully built before FontHelper reads the attributes.
        FontHelper.applyFont(
                this, context, attrs, R.styleable.StyleableTextView,
                R.styleable.StyleableTextView_folio_font
        );
    }
}
