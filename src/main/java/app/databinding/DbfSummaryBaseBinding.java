/*
 * Abstract binding base that exposes a layout's container, action button and title as final
 * fields, and leaves setViewModel to subclasses. inflate hands R.layout.fragment_permission to
 * DataBindingUtil, which builds the binding class that layout generates. The result is returned as
 * this type, so that class must extend this one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import edy.app.valnorex.R;

import app.viewmodel.AppViewModel;

public abstract class DbfSummaryBaseBinding extends ViewDataBinding {

    // static settings
    public static final int defaultId = 0;

    // variables
    public AppViewModel viewModel;

    // static binding
    public abstract void setViewModel(AppViewModel data);

    // views
    public final LinearLayoutCompat container;
    public final MaterialButton actionButton;
    public final TextView titleView;

    public DbfSummaryBaseBinding(Object component, View root, int ids, TextView bind, final LinearLayoutCompat container, final MaterialButton button0, final TextView title) {
        super(component, root, ids);
        this.container = container;
        this.actionButton = button0;
        this.titleView = title;
    }

    public static DbfSummaryBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, adding the inflated view to root is left to the caller, as with
        // LayoutInflater.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_permission, root, attachToRoot);
    }
}
