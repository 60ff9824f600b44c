/*
 * Wraps a single FAQ row layout and hands back its question and answer TextViews as final fields
 * after inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class FaqItemBinding extends ViewDataBinding {
   public final TextView faqQuestion;
   public final TextView faqAnswer;

   protected FaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView faqQuestion, TextView faqAnswer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.faqQuestion = faqQuestion;
      this.faqAnswer = faqAnswer;
   }

   /**
    * For a RecyclerView row, pass the parent with attachToRoot false. The RecyclerView attaches
    * item views itself, and adding a view that already has a parent throws.
    */
   public static FaqItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (FaqItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.faq_item_view, root, attachToRoot, component);
   }

   /**
    * Forwards with a null binding component.
    */
   public static FaqItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }
}
