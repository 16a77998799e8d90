/*
 * Base for sheets shown in a CustomBottomSheetDialog. onCreateDialog returns that dialog, so
 * behavior and bottomSheetBehavior reach its CustomBottomSheetBehavior. The binding is inflated
 * from the subclass's type argument and dropped in onDestroyView, and onBundle gets the arguments
 * before init runs.
 */
package com.calrovan.editor.base.vpbs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.AndroidViewModel
import androidx.viewbinding.ViewBinding
import com.calrovan.editor.base.inflateBinding

/** Bottom-sheet fragment on [CustomBottomSheetDialog], for sheets that hold a pager of scrolling pages. */
abstract class BaseCustomSheetDialogFragment<V : ViewBinding, M : AndroidViewModel> : AppCompatDialogFragment() {
    var binding: V? = null
        private set

    /**
     * Null while there is no dialog and until the dialog has been given its content, because
     * CustomBottomSheetDialog creates the behavior when it wraps that content.
     */
    val behavior: CustomBottomSheetBehavior<*>?
        get() = (dialog as? CustomBottomSheetDialog)?.behavior

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun onBundle(bundle: Bundle)

    /** Runs [block] on the behavior of this sheet's dialog. */
    fun bottomSheetBehavior(block: CustomBottomSheetBehavior<*>.() -> Unit) {
        behavior?.block()
    }

    /**
     * theme is the style chosen through setStyle, or 0 when none was set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = CustomBottomSheetDialog(requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: V = inflateBinding(this, inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { onBundle(it) }
        init(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
