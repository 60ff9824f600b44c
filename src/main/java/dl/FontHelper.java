/*
 * Lets custom text views choose a font from XML. The caller passes its attribute set, its
 * styleable array and the index of the font attribute. applyFont reads that one string, recycles
 * the attributes and loads the named asset as the view's typeface.
 */
package dl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Sets a text view's typeface from a font attribute that names a font file in the app's assets.
 */
public final class FontHelper {

    private FontHelper() {
    }

    /** A missing attribute, or a font the assets don't hold, leaves the view's typeface as it is. */
    public static void applyFont(TextView view, Context context, AttributeSet attrs, int[] styleable, int fontIndex) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleable);
        String font = a.getString(fontIndex);
        // Recycled right after the read, since the string is already held; the TypedArray must not
        // be used after this point.
        a.recycle();
        // Both null and the empty string return here.
        if (TextUtils.isEmpty(font)) return;
        try {
            // A new Typeface is created from the asset on every call; nothing is cached between
            // views.
            view.setTypeface(Typeface.createFromAsset(context.getAssets(), font));
        } catch (RuntimeException e) {
            // no such font in the assets
        }
    }
}
