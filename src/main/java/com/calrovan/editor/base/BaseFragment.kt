package com.calrovan.editor.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Page base: inflates the binding V, creates the view model M, hands the arguments to [onBundle], then calls
 * [init]. [onVisible] runs whenever the page is resumed while shown, or shown again.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseFragment<V : ViewBinding, M : AndroidViewModel> : Fragment() {
    var binding: V? = null
        private set
    lateinit var viewModel: M
        private set

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun onBundle(bundle: Bundle)

    open fun onVisible() {}

    /** Runs [block] with the binding (null once the view is gone). */
    fun binding(block: (V?) -> Unit) = block(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: V = inflateBinding(this, inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { onBundle(it) }
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(typeArgument(this, AndroidViewModel::class.java)) as M
        init(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) onVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) onVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
