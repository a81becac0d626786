/*
 * Binds one record row: the record's min and max are formatted into the summary text, and a click
 * on the row hands the record to the current selection. setVariable stores the record (key 2, bit
 * 1) or the selection (key 1, bit 2) and requests a rebind, while invalidateAll sets bit 4.
 * executeBindings rewrites the text on bit 1 or 4 and attaches the click listener only on bit 4.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import edy.app.valnorex.R;
import edy.app.valnorex.models.DBFRecord;

import callback.RecordClickHandler;
import callback.RecordClickHandler.RecordClickListener;
import records.RecordSelection;

public class RecordItemBinding extends RecordItemBaseBinding implements RecordClickListener {

    // views
    public final LinearLayoutCompat rootLayout;
    /**
     * Created once in the constructor with this binding and source id 1, so every bind attaches
     * the same instance.
     */
    public final View.OnClickListener clickListener;
    // variables
    public long dirtyFlags = -1;

    public RecordItemBinding(DataBindingComponent component, View root) {
        // No ID table is passed; the root layout fills slot 0 and the summary fills slot 1.
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private RecordItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1]);

        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);

        summaryView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        clickListener = new RecordClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // initialize
        DBFRecord target = record;

        String _dbfRecords = null;
        int _tempMin = 0;
        int _tempMax = 0;

        // Mask 5 means record change or full invalidation; a selection change alone (bit 2) keeps
        // the text, since the selection is read only on click.
        if ((flags & 5L) != 0) {

            // get misc
            if (target != null) {
                // With no record both bounds stay 0; otherwise, for example, min 1 and max 50
                // become the two format arguments of R.string.items_record.
                _tempMin = target.getMin();
                _tempMax = target.getMax();
            }

            // get target
            Resources resources = summaryView.getResources();

            // put values
            _dbfRecords = resources.getString(R.string.items_record, _tempMin, _tempMax);
        }

        // populate values
        if ((flags & 5L) != 0) {
            TextViewBindingAdapter.setText(summaryView, _dbfRecords);
        }
        // Bit 4 comes only from invalidateAll, which the constructor calls, so the listener is
        // attached on the first bind and again only after another invalidateAll.
        if ((flags & 4L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * A click on the row hands the row's record to the selection, when one is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read at click time, so the latest record and selection from setVariable apply
        // even before a rebind; a null record is still passed on.
        DBFRecord target = record;
        RecordSelection selectionTarget = selection;
        if (selectionTarget != null) {
            selectionTarget.select(callbackArg_0, target);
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index0, Object data, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int key, Object data) {

        boolean exhaust0 = true;

        // type-casting
        if (2 == key) {
            this.record = (DBFRecord) data;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }

        // type-casting
        else if (1 == key) {
            this.selection = (RecordSelection) data;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }

        else {
            exhaust0 = false;
        }

        return exhaust0;
    }
}
