/*
 * Bottom-sheet page base on the material BottomSheetDialogFragment. onCreateView inflates the
 * binding class found by reflection from the subclass's type arguments. onViewCreated passes the
 * arguments to onBundle, resolves the view model class the same way and calls init last.
 * onDestroyView drops the binding.
 */
package com.calrovan.editor.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Bottom-sheet base: binding V and view model M as in [BaseFragment]; [bottomSheetBehavior] sets up the sheet. */
@Suppress("UNCHECKED_CAST")
abstract class BaseSheetDialogFragment<V : ViewBinding, M : AndroidViewModel> : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * read it through binding { } or check for null.
     */
    var binding: V? = null
        private set
    lateinit var viewModel: M
        private set

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun onBundle(bundle: Bundle)

    fun binding(block: (V?) -> Unit) = block(binding)

    /** Runs [block] on the behavior of this sheet's dialog. */
    fun bottomSheetBehavior(block: BottomSheetBehavior<*>.() -> Unit) {
        (dialog as? BottomSheetDialog)?.behavior?.block()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: V = inflateBinding(this, inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onBundle runs before viewModel is assigned, so it must not read viewModel; init comes
        // last and may use both.
        arguments?.let { onBundle(it) }
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(typeArgument(this, AndroidViewModel::class.java)) as M
        init(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
