/*
 * Abstract binding base for one record row: holds the row's DBFRecord and RecordSelection
 * variables, which subclasses set and read, and the summary text view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import edy.app.valnorex.models.DBFRecord;

import records.RecordSelection;

public abstract class RecordItemBaseBinding extends ViewDataBinding {

    // variables
    public DBFRecord record;
    public RecordSelection selection;

    // views
    public final TextView summaryView;

    public RecordItemBaseBinding(Object component, View root, int ids, TextView summary) {
        super(component, root, ids);
        this.summaryView = summary;
    }
}
