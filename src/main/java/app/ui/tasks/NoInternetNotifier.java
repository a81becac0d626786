/*
 * Runnable that shows the internet_not_access message through SnackbarUtils, anchored to the ads
 * container of either ValnoRexActivity or MainActivity depending on the constructor used. Both
 * branches do the same work against their own activity's binding and resources; mode 0 is
 * ValnoRexActivity and any other value is MainActivity.
 */
package app.ui.tasks;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.databinding.ValnoRexActivityBinding;
import app.databinding.MainActivityBinding;

import edy.app.valnorex.R;
import edy.app.valnorex.views.activities.ValnoRexActivity;
import edy.app.valnorex.views.activities.MainActivity;

import utils.SnackbarUtils;

public final class NoInternetNotifier implements Runnable {
    /**
     * Fixed by the constructor: 0 for ValnoRexActivity, 1 for MainActivity.
     */
    public final int mode;
    public final Object target;

    public NoInternetNotifier(ValnoRexActivity valnoRexActivity) {
        this.mode = 0;
        this.target = valnoRexActivity;
    }

    public NoInternetNotifier(MainActivity mainActivity) {
        this.mode = 1;
        this.target = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ValnoRexActivity valnoRexActivity = (ValnoRexActivity)this.target;
                // binding is a lateinit field; reading it before it is assigned throws
                // UninitializedPropertyAccessException here rather than a NullPointerException
                // later.
                ValnoRexActivityBinding binding = valnoRexActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayoutCompat ads = binding.ctt.ads;
                Intrinsics.checkNotNullExpressionValue(ads, "binding.ctt.ads");
                // The binding is read and checked a second time, so ads and ads2 are the same
                // LinearLayoutCompat; SnackbarUtils.show receives that one container for both of
                // its view parameters.
                ValnoRexActivityBinding binding2 = valnoRexActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayoutCompat ads2 = binding2.ctt.ads;
                Intrinsics.checkNotNullExpressionValue(ads2, "binding.ctt.ads");
                // The message comes from the activity's resources, so it follows the activity's
                // current configuration such as locale.
                String string = valnoRexActivity.getString(R.string.internet_not_access);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_not_access)");
                // -2 is handed to SnackbarUtils unchanged; in Material's Snackbar that value is
                // LENGTH_INDEFINITE.
                SnackbarUtils.show(ads, ads2, string, -2);
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity)this.target;
                // Same steps as the ValnoRexActivity branch, against MainActivity's binding and
                // resources.
                MainActivityBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayoutCompat ads = binding.ctt.ads;
                Intrinsics.checkNotNullExpressionValue(ads, "binding.ctt.ads");
                MainActivityBinding binding2 = mainActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayoutCompat ads2 = binding2.ctt.ads;
                Intrinsics.checkNotNullExpressionValue(ads2, "binding.ctt.ads");
                String string = mainActivity.getString(R.string.internet_not_access);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_not_access)");
                SnackbarUtils.show(ads, ads2, string, -2);
                return;
            }
        }
    }
}
