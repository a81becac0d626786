/*
 * At startup, chooses the app theme from the stored preference and posts the matching theme
 * runnable to the main thread, then runs AppInitializer. The stored text, or "Default" when the
 * key is missing, is compared with the first three entries of the app_theme array. Entry 1 selects
 * ThemeRunnableFactory.create(1), entry 2 selects create(2), and entry 0 or any other text selects
 * create(0). onCreate itself runs on the main thread, so the posted runnable runs only after
 * onCreate, and therefore AppInitializer.initialize, has returned.
 */
package edy.app.valnorex.views;

import android.content.SharedPreferences;
import android.os.Handler;

import androidx.preference.PreferenceManager;

import application.BaseApplication;

import edy.app.valnorex.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import startup.AppInitializer;

import theme.ThemeRunnableFactory;

public final class MyApplication extends BaseApplication {

    /**
     * The Handler is created on the first getValue, which is the post in onCreate.
     */
    public final Lazy mainHandler = LazyKt.lazy(MainHandlerFactory.INSTANCE);

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(this)");
        String[] stringArray = getResources().getStringArray(R.array.app_theme);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.app_theme)");
        Runnable runnableCreate;
        String string = defaultSharedPreferences.getString(getString(R.string.key_pref_theme), "Default");
        Intrinsics.checkNotNull(string);
        if (Intrinsics.areEqual(string, stringArray[0])) {
            runnableCreate = ThemeRunnableFactory.create(0);
        } else {
            runnableCreate = Intrinsics.areEqual(string, stringArray[1]) ? ThemeRunnableFactory.create(1) : Intrinsics.areEqual(string, stringArray[2]) ? ThemeRunnableFactory.create(2) : ThemeRunnableFactory.create(0);
        }
        ((Handler) this.mainHandler.getValue()).post(runnableCreate);
        AppInitializer.initialize(this);
    }
}
