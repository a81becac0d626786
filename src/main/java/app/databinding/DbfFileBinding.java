/*
 * Binds a DBF file screen to an AppViewModel, formatting the model's version, record count and
 * file name through string resources into three text views. Each change sets one dirty bit: a new
 * model value sets 1 (via onFieldChange), a new view model sets 2 (via setViewModel), and a full
 * invalidation sets 4. requestRebind then schedules executeBindings, which takes and clears the
 * bits under the lock and, if any is set, re-reads the model and rewrites all three texts.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import edy.app.valnorex.R;
import edy.app.valnorex.models.DBFModel;

import app.viewmodel.AppViewModel;

public class DbfFileBinding extends DbfFileBaseBinding {

    /**
     * Maps layout view IDs to array slots; slots 4 to 10 are found this way, while slot 0 and
     * slots 1 to 3 are not listed.
     */
    public static final SparseIntArray viewsWithIds;

    // variables
    public long dirtyFlags = -1L;

    public DbfFileBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 11, null, viewsWithIds));
    }

    private DbfFileBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots; executeBindings registers the model
        // LiveData in slot 0.
        super(component, root, 1, (MaterialButton) bindings[5], (NestedScrollView) bindings[6], (TextView) bindings[9],
                (LinearLayoutCompat) bindings[4], (ProgressBar) bindings[10], (MaterialCardView) bindings[8], (TextView) bindings[3],
                (TextView) bindings[1], (RecyclerView) bindings[7], (TextView) bindings[2]);

        ((LinearLayoutCompat) bindings[0]).setTag(null);

        recordsView.setTag(null);
        selectedView.setTag(null);
        versionView.setTag(null);

        // Registers this binding on the root so DataBindingUtil.getBinding can return it from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 4 and requests the first bind, so the texts are filled even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long flags;
        // Copying and clearing together under the lock means a change flagged during a bind sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // initialize
        AppViewModel target = viewModel;

        String _dbfVersion = null;
        String _dbfRecords = null;
        String _dbfSelected = null;
        String _tempVersion = null;
        int _tempRecords = 0;
        String _tempSelected = null;
        DBFModel _dbfModel = null;

        if ((flags & 7L) != 0) {

            // get model
            LiveData<DBFModel> model = target != null ? target.getModel() : null;
            // Re-registering slot 0 on each pass moves the observer to the current view model's
            // LiveData, or drops it when there is none.
            updateLiveDataRegistration(0, model);

            // With no view model or no model value, version and file name stay null and records
            // stay 0, and the strings are still formatted with them.
            _dbfModel = model != null ? model.getValue() : null;

            // get misc
            if (_dbfModel != null) {
                _tempVersion = _dbfModel.getVersion();
                _tempRecords = _dbfModel.getRecords();
                _tempSelected = _dbfModel.getFilename();
            }

            // get target
            Resources resources = versionView.getResources();
            Resources resources_0 = recordsView.getResources();
            Resources resources_1 = selectedView.getResources();

            // put values
            _dbfVersion = resources.getString(R.string.dbf_version, _tempVersion);
            // Example: a model with 120 records passes 120 as the format argument of
            // R.string.dbf_records.
            _dbfRecords = resources_0.getString(R.string.dbf_records, _tempRecords);
            _dbfSelected = resources_1.getString(R.string.dbf_selected, _tempSelected);
        }

        // populate values
        if ((flags & 7L) != 0) {
            TextViewBindingAdapter.setText(recordsView, _dbfRecords);
            TextViewBindingAdapter.setText(selectedView, _dbfSelected);
            TextViewBindingAdapter.setText(versionView, _dbfVersion);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of OR-ing them; mask 7 recomputes everything, so other
            // pending bits add nothing.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index0, Object data, int field) {

        switch (index0) {
            case 0 :
                // Slot 0 is the only observed slot; any other slot reports no change.
                return onDbfModelChange((LiveData<DBFModel>) data, field);
        }

        return false;
    }

    // dirty values
    private boolean onDbfModelChange(LiveData<DBFModel> mode, int field) {

        // Field 0 means the whole LiveData value changed; setting bit 1 and returning true has the
        // library schedule a rebind.
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int key, Object data) {

        boolean exhaust0 = true;

        // type-casting
        if (3 == key) {
            // Key 3 is the id setViewModel announces through notifyPropertyChanged; other keys
            // return false so the caller knows the variable was not taken.
            setViewModel((AppViewModel) data);
        }

        else {
            exhaust0 = false;
        }

        return exhaust0;
    }

    @Override
    public void setViewModel(AppViewModel data) {
        viewModel = data;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    // static globals
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.not, 4);
        viewsWithIds.put(R.id.bak, 5);
        viewsWithIds.put(R.id.ctt, 6);
        viewsWithIds.put(R.id.tcs, 7);
        viewsWithIds.put(R.id.pgs, 8);
        viewsWithIds.put(R.id.ldg, 9);
        viewsWithIds.put(R.id.pbr, 10);
    }
}
