/*
 * Implementers return styled text from format and get each collapsed-state change as a boolean.
 */
package readmore;

import android.text.SpannableStringBuilder;

/**
 * Formats the text of a TextViewReadMore and hears when it collapses or expands.
 */
public interface ReadMoreCallback {
  SpannableStringBuilder format(String text);

  void onCollapsedChanged(boolean collapsed);
}
