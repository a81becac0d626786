/*
 * Opens the file whose location arrives as a navigation argument and hands its stream to the
 * activity-wide AppViewModel for DBF validation. Observer classes bound to this fragment watch
 * both the view model's validating state and the returned result. onCreateView must run first: it
 * inflates the binding, starts observing and gives the view model either the restored model or a
 * fresh one. onViewCreated then resolves the path to a Uri, opens it and starts validation. On
 * save, the model is written to the Bundle so that a recreated fragment resumes with it.
 */
package edy.app.valnorex.views.fragments

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.google.android.material.snackbar.Snackbar
import app.navargs.NavArgsLazy
import app.databinding.DbfFileBaseBinding
import edy.app.valnorex.R
import edy.app.valnorex.models.DBFModel
import app.valnorex.handlers.DBFFragmentArgs
import app.valnorex.handlers.DBFFragmentObserver
import app.valnorex.handlers.FragmentResultObserver
import java.io.File
import utils.showSnackbar
import app.viewmodel.AppViewModel

class DBFFragment : Fragment() {

    lateinit var model : DBFModel
    lateinit var binding : DbfFileBaseBinding

    /**
     * Arguments are parsed only on the first read of navArgs; reading them when the fragment has
     * no arguments throws IllegalStateException.
     */
    private val argsDelegate = NavArgsLazy<DBFFragmentArgs>(DBFFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    val navArgs get() = argsDelegate.value

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Both lambdas use the hosting activity, so other fragments of that activity get this same
     * AppViewModel instance from its store.
     */
    private val viewModelDelegate = createViewModelLazy(AppViewModel::class,
        { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

    val viewModel get() = viewModelDelegate.value

    // View Creation
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                     savedInstanceState: Bundle?): View {

        binding = DbfFileBaseBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // Observe Result
        viewModel.validating.observe(viewLifecycleOwner, DBFFragmentObserver(this))
        // Instance State
        model = savedInstanceState?.let { it.getSerializable(KEY_MODEL_DBF) as DBFModel } ?: DBFModel()
        binding.viewModel = viewModel
        viewModel.updateModel(model)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {

            // Below Android 10 the argument is treated as a plain file system path; from Android
            // 10 on it is parsed as a Uri string, such as a content Uri.
            val uri : Uri =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Uri.fromFile(File(navArgs.filepath!!))
                }else {
                    Uri.parse(navArgs.filepath!!)
                }

            val inputStream = requireContext().contentResolver.openInputStream(uri)!!
            viewModel.dbfValidation(inputStream,
                navArgs.filepath).observe(viewLifecycleOwner, FragmentResultObserver(this))

        }catch (ex: Exception) {
            // Any failure here is shown in an indefinite snackbar on the R.id.ads view. That
            // includes a null filepath or a stream the resolver cannot open; a failure without a
            // message shows its class name.
            val activity = requireActivity()
            (ex.message ?: ex.toString()).let {
                val contentView = activity.findViewById<ViewGroup>(R.id.ads)
                showSnackbar(contentView, contentView, it, Snackbar.LENGTH_INDEFINITE)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    // Saving
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(KEY_MODEL_DBF, model)
    }

    companion object {
        const val NO_FLAGS = 0
        const val KEY_MODEL_DBF = "KEY_MODEL_DBF"
    }
}
