/*
 * Builds the forgot-password binding from an inflated tree whose only bound view is its
 * LinearLayout root. mapBindings fills a one-slot array and the constructor keeps slot 0.
 * mDirtyFlags, guarded by this object's monitor, tracks a pending rebind that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads.
 */
package bee.bee.worldyouthforum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;

/**
 * fragment_forget_password declares no variables or observable fields. Binding state is reduced to one
 * pending-rebind flag.
 */
public class FragmentForgetPasswordBindingImpl extends FragmentForgetPasswordBinding  {

    /**
     * Null: there are no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the root is bound, found by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the array size, the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root view; the cast fails if the layout root stops being a LinearLayout.
     */
    private FragmentForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields and no views to pass up.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices with no variables. Any nonzero value means pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules a later executeBindings pass.
        requestRebind();
    }

    /**
     * mDirtyFlags is 1 after construction, so this reports true until the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so neither argument is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observable, so change notices never cause a rebind.
        return false;
    }

    /**
     * Holds the lock only to reset the flag, since no view work follows.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values to set. Only the pending flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
