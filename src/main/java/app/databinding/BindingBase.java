package app.databinding;

import android.view.View;

/**
 * Abstract base adding no views of its own, only forwarding construction.
 */
public abstract class BindingBase extends androidx.databinding.ViewDataBinding{

  /**
   * Protected constructor
   * @param _bindingComponent binding component
   * @param _root the root
   * @param _localFieldCount the local field count
   */protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the arguments unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

}
