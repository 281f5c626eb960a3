/*
 * Binds the menu screen: mapBindings fills a fifteen-slot array with the root ScrollView and the
 * fourteen views in sViewsWithIds. The private constructor casts each slot into the superclass
 * field for it, and keeps the root in the private mboundView0 because FragmentMenuBinding has no
 * field for it. After construction the root carries this binding as its tag and a rebind is
 * pending. mDirtyFlags, guarded by the instance lock, is the only state that changes afterwards.
 */
package bee.bee.worldyouthforum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;

/**
 * fragment_menu declares no variables or observable fields. Binding state is reduced to one
 * pending-rebind flag.
 */
public class FragmentMenuBindingImpl extends FragmentMenuBinding  {

    /**
     * Null because fragment_menu includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root, found by its tag; the views with ids take 1 to 14. The
        // constructor reads the same indexes.
        sViewsWithIds.put(R.id.btnGoProfile, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.avatarProgress, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvEmail, 5);
        sViewsWithIds.put(R.id.btnSeeProfile, 6);
        sViewsWithIds.put(R.id.cvSpeaker, 7);
        sViewsWithIds.put(R.id.cvSponsors, 8);
        sViewsWithIds.put(R.id.cvMyAgenda, 9);
        sViewsWithIds.put(R.id.cvPolls, 10);
        sViewsWithIds.put(R.id.cvNotes, 11);
        sViewsWithIds.put(R.id.cvFavorites, 12);
        sViewsWithIds.put(R.id.cvLocation, 13);
        sViewsWithIds.put(R.id.cvAnnouncement, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, covering indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, so slots appear out of sequence. For
     * example, avatarProgress takes slot 3, btnGoProfile slot 1 and cvAnnouncement slot 14.
     */
    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 must hold a ScrollView; any other root type fails this cast with a
        // ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
        // Runs after the lock is released, so scheduling never holds this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is taken under the same lock that invalidateAll and executeBindings use to
            // write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is used, and the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observable, so change notices never cause a rebind.
        return false;
    }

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
