/*
 * Holds three TextViews, an avatar text, an invite button and an invite user name, passed by
 * position from a subclass. Since all three share one type, a swapped order compiles but wires the
 * wrong field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBinding extends ViewDataBinding {
  public final TextView generatedAvatar;

  public final TextView inviteBtn;

  public final TextView inviteUserName;

  protected TextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView generatedAvatar, TextView inviteBtn, TextView inviteUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generatedAvatar = generatedAvatar;
    this.inviteBtn = inviteBtn;
    this.inviteUserName = inviteUserName;
  }
}
