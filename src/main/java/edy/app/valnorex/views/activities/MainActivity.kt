/*
 * Hosts the navigation graph and toolbar and, on first launch, picks the start destination from
 * the Android version, the granted permissions and whether the intent carries a URI. Connectivity
 * changes come in through the presenter built in createConnectivityComponent; a state without the
 * AVAILABLE flag leads to showNoInternet, which clears the validating flag that attachBanner sets.
 */
package edy.app.valnorex.views.activities

import ads.BannerAdManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import base.ConnectivityActivity
import com.novoda.merlin.Merlin
import app.databinding.MainActivityBinding
import edy.app.valnorex.R
import aggregation.Aggregator
import flags.Bits
import logging.AdLogger
import registry.Registry
import viewer.AdAdapter
import viewer.ErrorAdapter
import viewer.ModelHolder
import viewer.ProgressAdapter
import viewer.ThreadHelper
import viewer.ViewerConfig
import viewer.ViewerPresenter
import viewer.ViewerState
import viewer.ViewerStateListener
import viewer.ViewerView
import app.ui.tasks.AdRefreshTask
import app.ui.tasks.NoInternetNotifier
import utils.PermissionUtils
import app.viewmodel.AppViewModel

class MainActivity : ConnectivityActivity(), ViewerStateListener, ViewerView {
    companion object {
        const val DEFAULT_STATE = 0
    }
    private val tag = "MainActivity"
    /**
     * Created on first use; posted tasks always run on the main thread, whatever thread posts
     * them.
     */
    private val mMainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val viewModel: AppViewModel by viewModels()
    /**
     * The adapters given to Merlin and the Aggregator share the three holders, which is how the
     * two are linked here.
     */
    override fun createConnectivityComponent(): ViewerPresenter {
        // Each callback gets its own ModelHolder, and the same three instances go to Aggregator in
        // the same order.
        val builder = ViewerConfig.Builder()
        val modelHolder = ModelHolder()
        val errorAdapter = ErrorAdapter(modelHolder)
        val modelHolder2 = ModelHolder()
        val progressAdapter = ProgressAdapter(modelHolder2)
        val modelHolder3 = ModelHolder()
        val adAdapter = AdAdapter(modelHolder3)
        return ViewerPresenter(
            Merlin(
                this,
                errorAdapter,
                progressAdapter,
                adAdapter,
                ThreadHelper.MAIN,
                builder),
            Aggregator(
                modelHolder,
                modelHolder2,
                modelHolder3
            )
        )
    }
    /**
     * Only a state lacking the AVAILABLE flag triggers the notice; r is asserted non-null, so a
     * null state throws NullPointerException.
     */
    override fun onStateChanged(r: ViewerState?) {
        if (!Bits.has(r!!.flags, ViewerState.AVAILABLE)) {
            showNoInternet()
        }
    }
    override fun attachBanner() {
        // validating goes true before the refresh task is posted; showNoInternet sets it back to
        // false.
        viewModel.validating.value = true
        mMainHandler.post(AdRefreshTask(this))
    }
    lateinit var binding: MainActivityBinding
    lateinit var banner: BannerAdManager

    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme is set before super.onCreate so it is in effect when the views are inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this

        // onDestroy reads adView from this manager, so it must exist before the activity can be
        // destroyed.
        this.banner = BannerAdManager(this, getString(R.string.key_adview))

        setSupportActionBar(binding.toolbar)

        // Define a top-level destination (or set of destinations that are siblings) that don't
        // show the 'Up' arrow.

        val topLevelDestinations = setOf(R.id.fpermission, R.id.fhome, R.id.fdbf)
        val configuration = AppBarConfiguration(topLevelDestinations)

        // The cast fails unless the layout holds a NavHostFragment with id nav_host.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        val navGraph = navController.graph ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")

        // The start destination is chosen only on first creation; on recreation this block is
        // skipped.
        if(savedInstanceState == null){
            // Below API 23 there are no runtime permissions, so home starts directly and any
            // incoming file URI is dropped with a warning toast.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                navGraph.setStartDestination(R.id.fhome)
                navController.setGraph(navGraph, null)
                if(intent.data != null){
                    Toast.makeText(this, getString(R.string.war_selection_compatibility), Toast.LENGTH_LONG).show()
                }
            }else{
                // Count granted runtime permissions; MANAGE_EXTERNAL_STORAGE is checked separately
                val requestedPermissions = PermissionUtils.requestedPermissions
                // takeWhile stops at the first denied permission, so this counts only the leading
                // run of granted ones; e.g. [A granted, B denied, C granted] gives 1.
                val granted = requestedPermissions
                    .filter { it != "android.permission.MANAGE_EXTERNAL_STORAGE" }
                    .takeWhile { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
                    .size
                val needsStorageManager = requestedPermissions
                    .filter { it == "android.permission.MANAGE_EXTERNAL_STORAGE" }
                    .isNotEmpty()
                // One is added for MANAGE_EXTERNAL_STORAGE when it was requested and, on API 30 or
                // later, the app has manager access; e.g. 3 requested including it and 2 granted
                // gives 2 + 1 == 3.
                val allGranted = (if (needsStorageManager && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && Environment.isExternalStorageManager()) granted + 1 else granted) == requestedPermissions.size
                if(allGranted){
                    // Opening the intent's file is handled only from API 29, where fdbf starts
                    // with the URI string as filepath.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        if(intent.data == null){
                            navGraph.setStartDestination(R.id.fhome)
                            navController.setGraph(navGraph, null)
                        }else{
                            navGraph.setStartDestination(R.id.fdbf)
                            navController.setGraph(navGraph, bundleOf("filepath" to intent.data.toString()))
                        }
                    }else{
                        navGraph.setStartDestination(R.id.fhome)
                        navController.setGraph(navGraph, null)
                        if(intent.data != null){
                            Toast.makeText(this, getString(R.string.war_selection_compatibility), Toast.LENGTH_LONG).show()
                        }
                    }
                }else{//Necesario obtener permisos
                    // Without every permission the permission screen starts; from API 29 it
                    // receives the URI as arg_intent, or the text "null" when there is none.
                    navGraph.setStartDestination(R.id.fpermission)
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                        navController.setGraph(navGraph, null)
                        if(intent.data != null){
                            Toast.makeText(this, getString(R.string.war_selection_compatibility), Toast.LENGTH_LONG).show()
                        }
                    }else{
                        navController.setGraph(navGraph, bundleOf("arg_intent" to (intent.data?.toString() ?: "null")))
                    }
                }
            }
        }

        val navigation = binding.toolbar
        // The toolbar shows the destination label, with an Up arrow everywhere except the three
        // top-level destinations.
        navigation.setupWithNavController(navController, configuration)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the banner's ad view if one exists; a RemoteException from it is logged instead
        // of ending teardown.
        banner.adView?.let { adView ->
            try {
                adView.destroy()
            } catch (e: RemoteException) {
                AdLogger.error("#007 Could not call remote method.", e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity with the network, events and sensor registries on every resume.
        Registry.network().register(this)
        Registry.events().register(this)
        Registry.sensors().register(this)
    }



    /**
     * Clears validating and posts the notice to the UI thread; any exception while doing so is
     * only logged under tag.
     */
    override fun showNoInternet() {
        viewModel.validating.value = false
        try {
            this.runOnUiThread(NoInternetNotifier(this))
        } catch (e: Exception) {
            Log.e(tag, "onDisconnect() [Error]: $e")
        }
    }
}
