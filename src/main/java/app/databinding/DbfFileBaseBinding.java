/*
 * Holds the views of the fragment_dbf layout and its AppViewModel variable. Being abstract, it
 * exists only as a subclass, which supplies every view through the constructor and implements
 * setViewModel. Callers get it through inflate, which goes through DataBindingUtil so that the
 * binding mapper picks that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import edy.app.valnorex.R;

import app.viewmodel.AppViewModel;

/**
 * Base for the DBF file screen binding: the invalid view with its back button, and the content
 * with the file summary and the pages grid.
 */
public abstract class DbfFileBaseBinding extends ViewDataBinding {

    // variables
    public AppViewModel viewModel;

    // static binding
    public abstract void setViewModel(AppViewModel data);

    // views
    public final MaterialButton backButton;
    public final NestedScrollView contentView;
    public final TextView loadingText;
    public final LinearLayoutCompat invalidView;
    public final ProgressBar progressBar;
    public final MaterialCardView pagesCard;
    public final TextView recordsView;
    public final TextView selectedView;
    public final RecyclerView recyclerView;
    public final TextView versionView;

    /**
     * ids goes to ViewDataBinding as its count of observed local fields; each view argument is
     * stored as given, so one passed as null stays null.
     */
    public DbfFileBaseBinding(Object component, View root, int ids, MaterialButton back, NestedScrollView content,
            TextView loading, LinearLayoutCompat invalid, ProgressBar progress, MaterialCardView pages, TextView records,
            TextView selected, RecyclerView recycler, TextView version) {
        super(component, root, ids);
        this.backButton = back;
        this.contentView = content;
        this.loadingText = loading;
        this.invalidView = invalid;
        this.progressBar = progress;
        this.pagesCard = pages;
        this.recordsView = records;
        this.selectedView = selected;
        this.recyclerView = recycler;
        this.versionView = version;
    }

    /**
     * The generic result is cast to this type, so the mapper must return a subclass of it for
     * fragment_dbf; with attachToRoot true the inflated view is also added to root.
     */
    public static DbfFileBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dbf, root, attachToRoot);
    }
}
