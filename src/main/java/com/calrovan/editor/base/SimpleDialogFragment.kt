/*
 * Base for plain dialogs that take their settings from a DialogConfig annotation on the concrete
 * class. Each setting is applied where the framework allows it: style and cancelability in
 * onCreate, outside-touch cancelling when the dialog is built, and gravity, window animation and
 * dim in onStart once a window exists. Without the annotation the defaults are used and onStart
 * leaves the window alone.
 */
package com.calrovan.editor.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.androidx.DialogConfig

/**
 * Dialog base without a view model: inflates the binding V, applies the class's [DialogConfig] (style, animation,
 * gravity, cancelling, dim) and calls [build] once the view exists.
 */
abstract class SimpleDialogFragment<V : ViewBinding> : DialogFragment() {
    var binding: V? = null
        private set
    /**
     * Read once per instance from the runtime subclass, because javaClass is the concrete class;
     * null when that class carries no annotation.
     */
    private val config: DialogConfig? = javaClass.getAnnotation(DialogConfig::class.java)

    abstract fun build(savedInstanceState: Bundle?)

    /** Runs [block] on the dialog's content view. */
    fun onView(block: View.() -> Unit) {
        requireView().block()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is looked up by name in the app's package; a name with no matching style
        // resource gives 0, and the dialog then keeps its default style.
        val style = resources.getIdentifier(config?.styleName ?: "BaseDialogStyle", "style", requireContext().packageName)
        if (style != 0) setStyle(STYLE_NO_TITLE, style)
        isCancelable = config?.canceled ?: true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(config?.outSideCanceled ?: true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: V = inflateBinding(this, inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        build(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val config = config ?: return
        window.setGravity(config.gravity)
        // An animRes of -1 and a negative dimAmount both mean the window keeps its own setting.
        if (config.animRes != -1) window.setWindowAnimations(config.animRes)
        if (config.dimAmount >= 0f) window.setDimAmount(config.dimAmount)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
