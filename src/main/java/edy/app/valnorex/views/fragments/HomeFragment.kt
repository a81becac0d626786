/*
 * The home screen: its action button opens the system document picker for any openable file, whose
 * result goes to FragmentResultObserver, and openFile moves to the DBF screen with a path. It
 * shares the activity's AppViewModel and watches its validating state while the view exists.
 */
package edy.app.valnorex.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.NavHostFragment
import app.databinding.DbfVersionBaseBinding
import app.valnorex.handlers.FragmentResultObserver
import app.valnorex.handlers.HomeBackCallback
import app.valnorex.handlers.HomeObserver
import app.viewmodel.AppViewModel
import edy.app.valnorex.R

class HomeFragment : Fragment() {

    private lateinit var binding : DbfVersionBaseBinding

    /**
     * The system's file picker; FragmentResultObserver opens a picked DBF file.
     */
    @Suppress("UNCHECKED_CAST")
    private val filePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        FragmentResultObserver(this) as ActivityResultCallback<ActivityResult>)

    /**
     * Scoped to the activity's store, so every fragment of the activity that does the same gets
     * the same AppViewModel; it is created on the first read of viewModel, which needs an attached
     * fragment.
     */
    private val viewModelDelegate = createViewModelLazy(AppViewModel::class,
        { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

    val viewModel get() = viewModelDelegate.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.lifecycleOwner = this
        binding.actionButton.setOnClickListener {
            filePicker.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"))
        }
        // Back on the home screen finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, HomeBackCallback(this))
        // Tied to the view's lifecycle, so the observer is dropped when the view is destroyed and
        // added again with a new view.
        viewModel.validating.observe(viewLifecycleOwner, HomeObserver.INSTANCE)
        return binding.root
    }

    fun openFile(path: String) {
        // The path travels as the filepath argument of destination fdbf.
        NavHostFragment.findNavController(this).navigate(R.id.fdbf, bundleOf("filepath" to path))
    }
}
