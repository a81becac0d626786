/*
 * Runnable for two UI steps, chosen by constructor. For MainActivity (mode 0) it puts the banner
 * view into the ads container, the step AdRefreshTask posts after starting a banner load. For
 * PermissionFragment (mode 1) it thanks the user with a long toast and then leaves the permission
 * screen, either for the file screen with the path from the fragment arguments or for home.
 */
package app.ui.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ads.BannerAdManager;

import app.databinding.MainActivityBinding;

import edy.app.valnorex.R;
import edy.app.valnorex.views.activities.MainActivity;
import edy.app.valnorex.views.fragments.PermissionFragment;

public final class PermissionNavigationTask implements Runnable {
    public final int mode;
    public final Object target;

    public PermissionNavigationTask(MainActivity mainActivity) {
        this.mode = 0;
        this.target = mainActivity;
    }

    public PermissionNavigationTask(PermissionFragment permissionFragment) {
        this.mode = 1;
        this.target = permissionFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity)this.target;
                MainActivityBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup ads = binding.ctt.ads;
                // Emptying the container first keeps the banner the only child and avoids
                // re-adding an adView that is still a child here, which addView would reject.
                ads.removeAllViews();
                ads.setVisibility(View.VISIBLE);
                BannerAdManager bl = mainActivity.banner;
                if (bl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("banner");
                    throw null;
                }
                ads.addView(bl.adView);
                return;
            }
            default: {
                PermissionFragment fragment = (PermissionFragment)this.target;
                // requireContext() throws IllegalStateException if the fragment is not attached,
                // so this branch must run while it is.
                Context context = fragment.requireContext();
                String string = fragment.getString(R.string.war_permission_thanks);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.war_permission_thanks)");
                Toast toast = Toast.makeText(context, string, Toast.LENGTH_LONG);
                Intrinsics.checkNotNullExpressionValue(toast, "makeText(context, msg, Toast.LENGTH_LONG)");
                toast.show();
                // Open the file given in the arguments, otherwise go to the home screen
                String string2 = fragment.getArgs().argIntent;
                // A null or empty argIntent skips straight to home; for example "" goes home.
                boolean bl = string2 != null && string2.length() != 0;
                if (bl) {
                    String string3 = fragment.getArgs().argIntent;
                    // The literal text "null" also counts as no file: "null" goes home, while
                    // "/sdcard/a.dbf" goes to the file screen.
                    boolean bl2 = string3 != null ? !string3.equals("null") : true;
                    if (bl2) {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                        String string4 = fragment.getArgs().argIntent;
                        Bundle bundle = new Bundle();
                        // The path travels under the key "filepath"; the return below stops the
                        // home navigation from also running.
                        bundle.putString("filepath", string4);
                        navController.navigate(R.id.action_fpermission_to_fdbf, bundle);
                        return;
                    }
                }
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                // Home navigation carries an empty Bundle, so no arguments are passed.
                navController.navigate(R.id.action_fpermission_to_fhome, new Bundle());
                return;
            }
        }
    }
}
