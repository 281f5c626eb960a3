/*
 * Builds the concrete fragment_register binding from a single pass that gathers the layout's views
 * into a 15-slot array. The entries become the parent's fields, with the included success layout
 * wrapped in its own binding. There are no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear one dirty flag. That flag starts
 * as all ones.
 */
package bee.bee.worldyouthforum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 14 come from view ids. Slot 0 is the root ScrollView and slot 1 is an unnamed
        // LinearLayout, so the array needs 15 slots, the size passed to mapBindings.
        sViewsWithIds.put(R.id.successLayout, 2);
        sViewsWithIds.put(R.id.parentLinear, 3);
        sViewsWithIds.put(R.id.etNameLayout, 4);
        sViewsWithIds.put(R.id.etName, 5);
        sViewsWithIds.put(R.id.etEmailLayout, 6);
        sViewsWithIds.put(R.id.etEmail, 7);
        sViewsWithIds.put(R.id.etPasswordLayout, 8);
        sViewsWithIds.put(R.id.etPassword, 9);
        sViewsWithIds.put(R.id.etRePasswordLayout, 10);
        sViewsWithIds.put(R.id.etRePassword, 11);
        sViewsWithIds.put(R.id.btnRegister, 12);
        sViewsWithIds.put(R.id.btnGoogle, 13);
        sViewsWithIds.put(R.id.btnFacebook, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Values are passed in parameter order, not slot order; for example, btnFacebook comes
        // from slot 14 and etEmail from slot 7. The layout field receives slot 0, the root itself,
        // and a missing successLayout slot leaves that field null.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[13]
            , (MaterialButton) bindings[12]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[8]
            , (TextInputEditText) bindings[11]
            , (TextInputLayout) bindings[10]
            , (ScrollView) bindings[0]
            , (LinearLayout) bindings[3]
            , bindings[2] != null ? bee.bee.worldyouthforum.databinding.RegisterSuccessLayoutBinding.bind((android.view.View) bindings[2]) : null
            );
        // layout was set by super to the root ScrollView, so its tag can be cleared through the
        // parent field here.
        this.layout.setTag(null);
        // The LinearLayout in slot 1 is not exposed by the parent, so this class keeps it
        // privately.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view, so a repeated bind on that view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single dirty bit. Setting it schedules the one pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has reset the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, but nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always declines a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bind pass only resets the flag and changes no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
