/*
 * Abstract binding base that holds a layout's container, action button and title view as final
 * fields set once in the constructor. It leaves setViewModel to subclasses and keeps no view model
 * field of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.viewmodel.AppViewModel;

public abstract class DbfVersionBaseBinding extends ViewDataBinding {

    // static settings
    public static final int defaultId = 0;

    // static binding
    public abstract void setViewModel(AppViewModel data);

    // views
    public final LinearLayoutCompat container;
    public final MaterialButton actionButton;
    public final TextView titleView;

    public DbfVersionBaseBinding(Object component, View root, int ids, final LinearLayoutCompat container, final MaterialButton button0, final TextView title) {
        super(component, root, ids);
        this.container = container;
        this.actionButton = button0;
        this.titleView = title;
    }
}
