/*
 * Shows one record in a web view with a toolbar, banner and interstitial ads, and relays viewer,
 * network and task callbacks onto the main thread. onCreate binds the layout, configures the web
 * view and writes the intent's dbfRecord to settings as JSON under KEY_MODEL_RECORDS. It then
 * makes sure one task fragment is registered under KEY_TASK_FRAGMENT. After that, prepareWebView
 * loads the page through ViewLoadTask and onEvent hides the loading view once the web view reports
 * it has finished. onStateChanged and showNoInternet run NoInternetNotifier. onDestroy clears and
 * destroys the web view.
 */
package edy.app.valnorex.views.activities;

import aggregation.Aggregator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import ads.BannerAdManager;
import ads.InterstitialAdManager;

import async.AsyncCoroutine;
import async.TaskCallback;

import base.BaseActivity;

import app.databinding.ValnoRexActivityBinding;

import com.novoda.merlin.Merlin;

import edy.app.valnorex.R;

import flags.Bits;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.navargs.NavArgsLazy;

import registry.Registry;

import settings.SettingsStore;

import app.ui.tasks.AdRefreshTask;
import app.ui.tasks.BannerAttachTask;
import app.ui.tasks.ValnoRexActivityArgs;
import app.ui.tasks.NoInternetNotifier;
import app.ui.tasks.ViewLoadTask;

import viewer.AdAdapter;
import viewer.ErrorAdapter;
import viewer.ModelHolder;
import viewer.PresenterProvider;
import viewer.ProgressAdapter;
import viewer.ThreadHelper;
import viewer.ViewerConfig;
import viewer.ViewerPresenter;
import viewer.ViewerState;
import viewer.ViewerStateListener;
import viewer.ViewerView;

public final class ValnoRexActivity extends BaseActivity implements PresenterProvider, ViewerView, ViewerStateListener, TaskCallback {

    /**
     * Set in onCreate. onEvent and onDestroy throw UninitializedPropertyAccessException if it is
     * still null.
     */
    public ValnoRexActivityBinding binding;

    public final String tag = "ValnoRexActivity";

    public BannerAdManager adView;

    /**
     * Resolved on first getValue, in onCreate, through SettingsStore.Companion.get with this
     * activity.
     */
    public final Lazy settings = LazyKt.lazy(new SettingsProvider());

    public InterstitialAdManager interstitialAd;

    /**
     * Created on the first getMainHandler call and shared by every post in this class.
     */
    public final Lazy mainHandler = LazyKt.lazy(HandlerFactory.INSTANCE);

    /**
     * Parses ValnoRexActivityArgs from the intent extras on first getValue. A missing intent or
     * missing extras throws IllegalStateException at that point.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ValnoRexActivityArgs.class), new IntentExtrasProvider(this));

    /**
     * Starts at -1. onSaveInstanceState writes it, and onCreate reads it back with 0 as the
     * default when the key is absent.
     */
    public int interstitialShowing = -1;

    /**
     * Holds either the fragment found under KEY_TASK_FRAGMENT or the new one that onCreate adds.
     */
    public AsyncCoroutine taskFragment;

    public final class SettingsProvider extends Lambda implements Function0 {
        public SettingsProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return SettingsStore.Companion.get(ValnoRexActivity.this);
        }
    }

    public static final int DEFAULT_FLAG = 0;

    public final Handler getMainHandler() {
        return (Handler) this.mainHandler.getValue();
    }

    @Override
    public ViewerPresenter createPresenter() {
        ViewerConfig.Builder builder = new ViewerConfig.Builder();
        // Each of the three holders goes to one adapter and also to the Aggregator, so the
        // adapters handed to Merlin and the aggregator share state through them.
        ModelHolder modelHolder = new ModelHolder();
        ErrorAdapter errorAdapter = new ErrorAdapter(modelHolder);
        ModelHolder modelHolder2 = new ModelHolder();
        ProgressAdapter progressAdapter = new ProgressAdapter(modelHolder2);
        ModelHolder modelHolder3 = new ModelHolder();
        AdAdapter adAdapter = new AdAdapter(modelHolder3);
        Merlin networkMonitor = new Merlin(this, errorAdapter, progressAdapter, adAdapter, ThreadHelper.MAIN, builder);
        Aggregator aggregator = new Aggregator(modelHolder, modelHolder2, modelHolder3);
        return new ViewerPresenter(networkMonitor, aggregator);
    }

    @Override
    public void onEvent(String... values) {
        Intrinsics.checkNotNullParameter(values, "values");
        boolean z8 = true;
        // Empty input does nothing. Only the first value is compared, so any further values are
        // ignored.
        if (values.length != 0) {
            z8 = false;
        }
        if (!z8) {
            String str = values[0];
            Intrinsics.checkNotNull(str);
            if (Intrinsics.areEqual(str, "KEY_WEBVIEW_FINISHED")) {
                ValnoRexActivityBinding valnoRexActivityBinding = this.binding;
                if (valnoRexActivityBinding != null) {
                    // GONE, so the loading view also stops taking layout space.
                    valnoRexActivityBinding.ctt.loadingView.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Stored under the key that onCreate reads when the activity is recreated.
        outState.putInt("KEY_INTERSTITIAL_SHOWING", this.interstitialShowing);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTaskFinished() {

    }

    @Override
    public void showNoInternet() {
        try {
            // runOnUiThread runs the notifier at once on the main thread and posts it otherwise.
            // An exception is logged, not rethrown.
            runOnUiThread(new NoInternetNotifier(this));
        } catch (Exception e) {
            Log.e(tag, e.toString(), e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding;
        super.onCreate(savedInstanceState);

        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_viewer);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(this@ValnoRexActivity, R.layout.activity_viewer)");
        this.binding = (ValnoRexActivityBinding) viewDataBinding;
        // Lets LiveData in the layout update the views while this activity's lifecycle is active.
        this.binding.setLifecycleOwner(this);

        if (savedInstanceState != null) {
            // A restored bundle without the key gives 0, not the field's initial -1.
            this.interstitialShowing = savedInstanceState.getInt("KEY_INTERSTITIAL_SHOWING", 0);
        }
        this.adView = new BannerAdManager(this, getString(R.string.key_adview));
        this.interstitialAd = new InterstitialAdManager(this, getString(R.string.key_interstitial));
        ValnoRexActivityBinding valnoRexActivityBinding = this.binding;
        if (valnoRexActivityBinding != null) {
            setSupportActionBar(valnoRexActivityBinding.toolbar);
            ValnoRexActivityBinding valnoRexActivityBinding2 = this.binding;
            if (valnoRexActivityBinding2 != null) {
                WebView webViewViw = valnoRexActivityBinding2.ctt.webView;
                webViewViw.getSettings().setJavaScriptEnabled(true);
                // 2 is WebSettings.LOAD_NO_CACHE, so loads do not use the web view cache.
                webViewViw.getSettings().setCacheMode(2);
                webViewViw.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorSurface));

                SettingsStore settingsStore = (SettingsStore) this.settings.getValue();
                // First read of args, so missing intent extras throw here.
                String json = new Gson().toJson(((ValnoRexActivityArgs) this.args.getValue()).dbfRecord);
                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(args.dbfRecord)");
                settingsStore.getClass();
                Intrinsics.checkNotNullParameter(json, "json");
                // commit writes synchronously. This runs on every onCreate, including after
                // recreation, so the stored JSON follows the current intent.
                settingsStore.editor.putString("KEY_MODEL_RECORDS", json).commit();

                FragmentManager supportFragmentManager = getSupportFragmentManager();
                // Null when no fragment carries that tag, as on a first launch.
                AsyncCoroutine existingTask = (AsyncCoroutine) supportFragmentManager.findFragmentByTag("KEY_TASK_FRAGMENT");
                AsyncCoroutine task = this.taskFragment;

                // Adds a task fragment under "KEY_TASK_FRAGMENT" when neither this instance nor the
                // fragment manager holds one; one restored after recreation is kept.
                if (task == null) {
                    this.taskFragment = existingTask;
                    if (existingTask != null) {
                        return;
                    }
                    this.taskFragment = new AsyncCoroutine(this);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    AsyncCoroutine task2 = this.taskFragment;
                    Intrinsics.checkNotNull(task2);
                    // Added without a container, so the fragment has no view parent.
                    fragmentManager.beginTransaction().add(task2, "KEY_TASK_FRAGMENT").commit();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroy() {
        // super runs first, then the web view is emptied and destroyed. A null binding throws
        // here, as it does in onEvent.
        super.onDestroy();
        ValnoRexActivityBinding valnoRexActivityBinding = this.binding;
        if (valnoRexActivityBinding != null) {
            WebView webViewViw = valnoRexActivityBinding.ctt.webView;
            Intrinsics.checkNotNullExpressionValue(webViewViw, "binding.ctt.viw");
            // History is cleared and clearCache(true) also removes disk files. removeAllViews
            // detaches the children before destroy releases the view.
            webViewViw.clearHistory();
            webViewViw.clearCache(true);
            webViewViw.removeAllViews();
            webViewViw.destroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this activity for network, event and sensor callbacks on every resume.
        Registry.network().register(this);
        Registry.events().register(this);
        Registry.sensors().register(this);
    }

    @Override
    public void onStateChanged(ViewerState state) {
        Intrinsics.checkNotNull(state);
        // Any state without the AVAILABLE bit, whatever its other flags, shows the no-internet
        // notice.
        if (!Bits.has(state.flags, ViewerState.AVAILABLE)) {
            try {
                runOnUiThread(new NoInternetNotifier(this));
            } catch (Exception e) {
                Log.e(tag, e.toString(), e);
            }
        }
    }

    @Override
    public void prepareWebView(WebViewClient webViewClient) {
        try {
            // Mode 0 runs the load off the main thread. If creating or starting the thread throws,
            // mode 1 is posted to the main handler instead.
            new Thread(new ViewLoadTask(this, webViewClient, 0)).start();
        } catch (Exception e) {
            getMainHandler().post(new ViewLoadTask(this, webViewClient, 1));
        }

        try {
            // Posted whichever path loaded the view. A failure to post is only logged.
            getMainHandler().post(new AdRefreshTask(this));
        } catch (Exception e) {
            Log.e(tag, e.toString(), e);
        }
    }

    @Override
    public void showToast(String str) {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // 1 is Toast.LENGTH_LONG, and the toast is built on the application context.
        Toast makeText = Toast.makeText(applicationContext, str, 1);
        Intrinsics.checkNotNullExpressionValue(makeText, "makeText(context, msg, Toast.LENGTH_LONG)");
        makeText.show();
    }

    @Override
    public void attachBanner() {
        // Posting lets a caller on any thread attach the banner, since BannerAttachTask, given
        // mode 0, runs on the main looper.
        getMainHandler().post(new BannerAttachTask(this, 0));
    }
}
