package com.prinelix.novel.app.mobile.ui.androidtagview;

/**
 * Holds the listener that the search history's tags report to.
 */
public final class TagItemView {
  /** What the search history's tags tell their listener. */
  public interface TagClickListener {
    void onTagClick(int position, String text);

    void onTagLongClick(int position, String text);

    void onTagDeleted(int position);

    void onTagSelected(int position, String text);
  }

  private TagItemView() {
  }
}
