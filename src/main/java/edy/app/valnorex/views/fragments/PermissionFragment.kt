/*
 * Shows a screen whose action button starts a storage permission check and, once access is
 * confirmed, navigates on through PermissionNavigationTask. onClick compares each permission in
 * Permissions.STORAGE_PERMISSION with the current grants; on Android 11 and later, a request for
 * all files access is routed to the system settings screen instead. Permission requests and the
 * settings screen go through permissionLauncher and settingsLauncher from BasePermissionFragment.
 * This class supplies that base with a rationale snackbar and the retry step, which runs on the
 * main looper after a short delay.
 */
package edy.app.valnorex.views.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import base.BasePermissionFragment
import com.google.android.material.snackbar.Snackbar
import config.Permissions
import app.navargs.NavArgsLazy
import app.databinding.DbfSummaryBaseBinding
import edy.app.valnorex.R
import app.valnorex.handlers.PermissionFragmentArgs
import listeners.PermissionRequestListener
import app.ui.tasks.PermissionNavigationTask
import utils.makeSnackbar
import app.viewmodel.AppViewModel

class PermissionFragment : BasePermissionFragment(), View.OnClickListener {

    private lateinit var binding : DbfSummaryBaseBinding

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val argsDelegate = NavArgsLazy<PermissionFragmentArgs>(PermissionFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    val args get() = argsDelegate.value

    private val viewModelDelegate = createViewModelLazy(AppViewModel::class,
        { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

    val viewModel get() = viewModelDelegate.value

    /**
     * The indefinite snackbar is anchored to the activity's R.id.ads view; its OK action is
     * handled by a PermissionRequestListener that holds this fragment and the permissions passed
     * in, which may be null.
     */
    override fun showPermissionRationale(permissions: Array<out String>?) {
        val listener = PermissionRequestListener(this, permissions)
        val context = requireActivity()
        val textContent = getString(android.R.string.ok)
        val snackText = getString(R.string.war_permission_enable)
        val contentView = context.findViewById<ViewGroup>(R.id.ads)
        val duration = Snackbar.LENGTH_INDEFINITE

        makeSnackbar(contentView, snackText, duration).apply {
            setAction(textContent, listener)
            setAnchorView(contentView)
            show()
        }
    }

    override fun retryPermissionCheck() {
        try {
            val task = PermissionNavigationTask(this)
            // The task runs on the main thread 500 ms later, so the catch only covers creating and
            // posting it, not failures inside the task itself.
            handler.postDelayed(task, 500L)
        }catch (ex: Exception) {
            val context = requireContext()
            ex.message!!.let {
                Toast.makeText(context, it, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DbfSummaryBaseBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Fills the placeholder in the version string resource with a fixed literal, not a value
        // read from the installed package.
        binding.titleView.text = String.format(getString(R.string.war_version), "4.1.2")
        binding.actionButton.setOnClickListener(this)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)

    }

    override fun onClick(v: View?) {
        if (v?.id != R.id.per) return

        var isAllPermissionGranted: Boolean

        val reqPermission = Permissions.STORAGE_PERMISSION
        val notGrantedPermissions : MutableList<String> = ArrayList()

        // Check each requested permission
        var allGranted = true
        // map is used only for its side effect, so every permission is checked without stopping at
        // the first denial, and notGrantedPermissions ends up holding all of them.
        reqPermission.map { permission ->
            if (ContextCompat.checkSelfPermission(requireContext(), permission)
                != PackageManager.PERMISSION_GRANTED)
            {
                // Request Permission
                notGrantedPermissions.add(permission)

                allGranted = false
            }
        }

        // All files access on Android 11 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Check whether all files access is requested
            val accessFiles = reqPermission.filter { perms ->
                perms == Manifest.permission.MANAGE_EXTERNAL_STORAGE
            }

            // All File Access settings
            isAllPermissionGranted =
                if (accessFiles.isNotEmpty()) {
                    if (!Environment.isExternalStorageManager()) {

                        try {
                            // Manage All Files on Permission Settings
                            val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                                .addCategory(Intent.CATEGORY_DEFAULT).apply {
                                    // The package: Uri points the settings screen at this app's
                                    // own entry.
                                    val packName = String.format("package:%s", requireContext().packageName)
                                    data = Uri.parse(packName)
                                }
                            settingsLauncher.launch(intent, null)
                        }catch (ex: Exception) {
                            // Fall back to the settings screen without a package
                            val intent = Intent().apply {
                                action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                            }
                            settingsLauncher.launch(intent, null)
                        }

                        // The settings screen answers later: access is checked again when it
                        // returns (BasePermissionFragment.settingsLauncher).
                        false
                    } else {
                        true
                    }
                }else {
                    allGranted
                }
        }else {
            isAllPermissionGranted = allGranted
        }

        // Any false outcome, including the one after opening settings, launches the runtime
        // request for the permissions collected above; when every check passes, the delayed
        // navigation task is posted instead.
        if (isAllPermissionGranted) {
            retryPermissionCheck()
        } else {
            permissionLauncher.launch(notGrantedPermissions.toTypedArray(), null)
        }

    }

    companion object {
        const val NO_FLAGS = 0
    }

}
