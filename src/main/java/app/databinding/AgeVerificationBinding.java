/*
 * Binds an inflated view tree to the view fields inherited from MessageActionBinding and holds no
 * variables, since setVariable and onFieldChange both return false. The public constructor maps
 * tagged views into a five-slot array, and the private one hands slots 1 to 4 to the superclass
 * and keeps slot 0 as the ScrollView. It then calls invalidateAll, which requests a rebind, and
 * executeBindings only clears the flags.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class AgeVerificationBinding extends MessageActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @NonNull
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // The numbers are slots in the array mapBindings fills, and they must agree with the casts
        // in the private constructor: age_image at 1 is the ImageView, name_text at 2 and
        // complete_label at 3 are the TextViews, and continue_button at 4 is the Button.
        viewIdMap.put(R.id.age_image, 1);
        viewIdMap.put(R.id.name_text, 2);
        viewIdMap.put(R.id.complete_label, 3);
        viewIdMap.put(R.id.continue_button, 4);
    }

    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before invalidateAll
     * narrows the value to 0x1; executeBindings then sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public AgeVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private AgeVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (Button) bindings[4]
                , (TextView) bindings[2]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
