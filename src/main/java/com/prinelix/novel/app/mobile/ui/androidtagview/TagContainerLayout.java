/*
 * Places TagView children left to right and starts a new row when the next tag would pass the
 * inner width, with an 8 dp gap between tags and between rows. setTags rebuilds everything: it
 * clears the lists and the children, then adds one TagView per text with its own colour set or the
 * container's defaults. The tags and tagViews lists stay in step with the children by index, and
 * each view's handlers capture that index. onMeasure and onLayout apply the same wrapping rule, so
 * the rows measured are the rows laid out.
 */
package com.prinelix.novel.app.mobile.ui.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its tags out in rows that wrap, and reports taps on them. A selectable container keeps a
 * selection per tag, which its listener switches with selectTagView and deselectTagView.
 */
public class TagContainerLayout extends ViewGroup {
  private final List<String> tags = new ArrayList<>();
  private final List<TagView> tagViews = new ArrayList<>();
  private int theme;
  /**
   * Defaults that setTags gives any tag without its own colours. Changing one later affects only
   * tags added by the next setTags.
   */
  private int tagBackgroundColor = Color.parseColor("#EEEEEE");
  private int tagBorderColor = Color.parseColor("#CCCCCC");
  private int tagTextColor = Color.parseColor("#333333");
  private int tagSelectedBackgroundColor = Color.parseColor("#CCCCCC");
  private int borderColor;
  /**
   * Off by default; while off, selectTagView and deselectTagView do nothing.
   */
  private boolean tagViewSelectable;
  private Typeface tagTypeface;
  private TagView.OnTagClickListener onTagClickListener;
  private TagItemView.TagClickListener tagClickListener;

  public TagContainerLayout(Context context) {
    super(context);
  }

  public TagContainerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public List<String> getTags() {
    return tags;
  }

  public void setTags(List<String> tags) {
    setTags(tags, null);
  }

  /** Each colour set is background, border, text and selected background. */
  public void setTags(List<String> tags, List<int[]> colors) {
    // Copied before removeAllTags clears the field, so passing this container's own getTags() list
    // still rebuilds from its contents.
    tags = new ArrayList<>(tags);
    removeAllTags();
    for (int i = 0; i < tags.size(); i++) {
      // A null colors, or a set past its end, falls back to the defaults: with three texts and one
      // set, tags 1 and 2 use the defaults. Each set must hold at least four entries.
      int[] c = colors != null && i < colors.size() ? colors.get(i) : new int[] {
          tagBackgroundColor, tagBorderColor, tagTextColor, tagSelectedBackgroundColor};
      addTag(i, tags.get(i), c);
    }
  }

  private void addTag(int position, String text, int[] colors) {
    TagView tagView = new TagView(getContext(), text);
    tagView.setColors(colors[0], colors[1], colors[2], colors[3]);
    if (tagTypeface != null) {
      tagView.setTypeface(tagTypeface);
    }
    // position is fixed when the tag is added. Both listeners may be set and both are called, and
    // TagClickListener also gets onTagSelected on every tap.
    tagView.setOnClickListener(v -> {
      if (onTagClickListener != null) {
        onTagClickListener.onTagClick(position, text);
      }
      if (tagClickListener != null) {
        tagClickListener.onTagClick(position, text);
        tagClickListener.onTagSelected(position, text);
      }
    });
    tagView.setOnLongClickListener(v -> {
      if (onTagClickListener != null) {
        onTagClickListener.onTagLongClick(position, text);
      }
      if (tagClickListener != null) {
        tagClickListener.onTagLongClick(position, text);
      }
      // Returning true when any listener exists consumes the long press, so no click follows it.
      // With no listener, the press falls through to the normal click.
      return onTagClickListener != null || tagClickListener != null;
    });
    // The lists and the child order grow together, so index i in tags, tagViews and the children
    // is the same tag.
    tags.add(text);
    tagViews.add(tagView);
    addView(tagView);
  }

  public void removeAllTags() {
    tags.clear();
    tagViews.clear();
    removeAllViews();
  }

  public TagView getTagView(int position) {
    // An index outside 0 to size minus 1 throws IndexOutOfBoundsException, whereas selectTagView
    // ignores it.
    return tagViews.get(position);
  }

  public void selectTagView(int position) {
    if (tagViewSelectable && position >= 0 && position < tagViews.size()) {
      tagViews.get(position).setIsViewSelected(true);
    }
  }

  public void deselectTagView(int position) {
    if (tagViewSelectable && position >= 0 && position < tagViews.size()) {
      tagViews.get(position).setIsViewSelected(false);
    }
  }

  public void setOnTagClickListener(TagView.OnTagClickListener listener) {
    onTagClickListener = listener;
  }

  public void setOnTagClickListener(TagItemView.TagClickListener listener) {
    tagClickListener = listener;
  }

  public void setTagViewSelectable(boolean selectable) {
    tagViewSelectable = selectable;
  }

  public void setTagTypeface(Typeface typeface) {
    tagTypeface = typeface;
  }

  public int getTheme() {
    return theme;
  }

  public void setTheme(int theme) {
    this.theme = theme;
  }

  public int getTagBackgroundColor() {
    return tagBackgroundColor;
  }

  public void setTagBackgroundColor(int color) {
    tagBackgroundColor = color;
  }

  public int getTagBorderColor() {
    return tagBorderColor;
  }

  public void setTagBorderColor(int color) {
    tagBorderColor = color;
  }

  public int getBorderColor() {
    return borderColor;
  }

  public void setBorderColor(int color) {
    borderColor = color;
  }

  private int gap() {
    // 8 dp in whole pixels: 16 at density 2.0, 21 at 2.625.
    return Math.round(8 * getResources().getDisplayMetrics().density);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    // With no width limit, every tag stays on one row.
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
      maxWidth = Integer.MAX_VALUE;
    }
    int x = 0;
    int y = 0;
    int rowHeight = 0;
    int widest = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      // The x > 0 test gives a tag wider than the row a row of its own. Example, width 300 and gap
      // 8: tags of 120, 120 and 100 sit at 0 and 128, and the third wraps since 256 + 100 > 300.
      if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
        x = 0;
        y += rowHeight + gap();
        rowHeight = 0;
      }
      x += child.getMeasuredWidth() + gap();
      // x minus the gap is the right edge of the tag just placed, so widest is the longest row
      // without its trailing gap: 248 in the example above.
      widest = Math.max(widest, x - gap());
      rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
    }
    // Height is the last row's top plus its height; resolveSize then fits each wanted size to the
    // parent's spec.
    setMeasuredDimension(
        resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Wraps by the same rule as onMeasure, so for the same inner width the rows come out as
    // measured.
    int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
    int x = 0;
    int y = 0;
    int rowHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
        x = 0;
        y += rowHeight + gap();
        rowHeight = 0;
      }
      child.layout(getPaddingLeft() + x, getPaddingTop() + y,
          getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
      x += child.getMeasuredWidth() + gap();
      rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
    }
  }
}
