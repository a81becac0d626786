package edy.app.valnorex.views.activities

import ads.BannerAdManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import base.ConnectivityActivity
import app.databinding.MainActivityBinding
import edy.app.valnorex.R
import i6.b_2
import i6.c_2
import i6.d_2
import i6.e_2
import i6.g_2
import i6.i_2
import i6.j_2
import i6.k_2
import i6.o_2
import i6.r_2
import i6.z_2
import app.ui.tasks.AdRefreshTask
import app.ui.tasks.NoInternetNotifier
import utils.LogUtils
import utils.PermissionUtils
import app.viewmodel.AppViewModel

class MainActivity : ConnectivityActivity(), e_2, j_2, c_2 {
    companion object {
        const val DEFAULT_STATE = 0
    }
    private val tag = "MainActivity"
    private val mMainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val viewModel: AppViewModel by viewModels()
    override fun createConnectivityComponent(): o_2 {
        // Each callback gets its own g_2, and the same three instances go to y0.r_2 in the same
        // order.
        val ONLINE = z_2.a_2()
        val previousState: g_2 = g_2()
        val onNext = d_2(previousState)
        val previousState1: g_2 = g_2()
        val onNext1 = i_2(previousState1)
        val previousState2: g_2 = g_2()
        val onNext2 = b_2 (previousState2)
        return o_2(
            com.novoda.merlin.e_2(
                this,
                onNext,
                onNext1,
                onNext2,
                k_2.b_4,
                ONLINE),
            y0.r_2(
                previousState,
                previousState1,
                previousState2
            )
        )
    }
    override fun h(r: r_2?) {
        // r must be non-null; a null throws NullPointerException here.
        if (!w.g_2.a(r!!.a, 1)) {
            q()
        }
    }
    override fun i() {
        // validating is set before the refresh task is posted.
        viewModel.validating.value = true
        mMainHandler.post(AdRefreshTask(this))
    }
    private lateinit var binding: MainActivityBinding
    private lateinit var banner: BannerAdManager

    override fun onCreate(savedInstanceState: Bundle?) {

        // Must run before super.onCreate so the theme applies before any view is inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.o(this)

        this.banner = BannerAdManager(this, getString(R.string.key_adview))

        setSupportActionBar(binding.toolbar)

        // Define a top-level destination (or set of destinations that are siblings) that don't
        // show the 'Up' arrow.

        val topLevelDestinations = setOf(R.id.fpermission, R.id.fhome, R.id.fdbf)
        val configuration = AppBarConfiguration(topLevelDestinations)

        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        val navGraph = navController.graph ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")

        // The start destination is chosen only on first creation; on recreation the NavController
        // restores its own state.
        if(savedInstanceState == null){
            // Below M there are no runtime permissions, so the app goes straight home. Opening a
            // file from the intent is not offered there.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                navGraph.setStartDestination(R.id.fhome)
                navController.setGraph(navGraph, null)
                if(intent.data != null){
                    Toast.makeText(this, getString(R.string.war_selection_compatibility), Toast.LENGTH_LONG).show()
                }
            }else{
                // Count granted runtime permissions; MANAGE_EXTERNAL_STORAGE is checked separately
                val requestedPermissions = PermissionUtils.requestedPermissions
                // takeWhile stops at the first permission that is not granted, so this equals the
                // filtered count only when all of them are granted.
                val granted = requestedPermissions
                    .filter { it != "android.permission.MANAGE_EXTERNAL_STORAGE" }
                    .takeWhile { e0.a_2.a(this, it) == PackageManager.PERMISSION_GRANTED }
                    .size
                val needsStorageManager = requestedPermissions
                    .filter { it == "android.permission.MANAGE_EXTERNAL_STORAGE" }
                    .isNotEmpty()
                // MANAGE_EXTERNAL_STORAGE counts only on R and above, through
                // isExternalStorageManager. With 3 requested, 2 others granted and manager access
                // held, 2 + 1 == 3.
                val allGranted = (if (needsStorageManager && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && Environment.isExternalStorageManager()) granted + 1 else granted) == requestedPermissions.size
                if(allGranted){
                    // Opening the intent's file directly happens only on Q and above; lower
                    // versions go home with a warning.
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
                    navGraph.setStartDestination(R.id.fpermission)
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                        navController.setGraph(navGraph, null)
                        Toast.makeText(this, getString(R.string.war_selection_compatibility), Toast.LENGTH_LONG).show()
                    }else{
                        // When intent.data is null, the argument is the string "null".
                        navController.setGraph(navGraph, bundleOf("arg_intent" to intent.data.toString()))
                    }
                }
            }
        }

        val navigation = binding.toolbar
        navigation.setupWithNavController(navController, configuration)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A RemoteException is logged instead of propagating out of onDestroy.
        banner.adView?.let { adView ->
            try {
                adView.g.i?.d()
            } catch (e: RemoteException) {
                f.i_2.p("#007 Could not call remote method.", e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        v.b.c().b(this)
        v.b.e().b(this)
        v.b.g().b(this)
    }



    override fun q() {
        // validating is cleared first. Any exception from posting the notifier is logged, not
        // rethrown.
        viewModel.validating.value = false
        try {
            this.runOnUiThread(NoInternetNotifier(this))
        } catch (e: Exception) {
            LogUtils.error(tag, "onDisconnect() [Error]: $e")
        }
    }
}
