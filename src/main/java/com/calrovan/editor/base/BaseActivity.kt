package com.calrovan.editor.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

/**
 * Screen base: inflates the binding V and creates the view model M that the subclass names, hands the intent
 * extras to [onBundle], then calls [init].
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseActivity<V : ViewBinding, M : AndroidViewModel> : AppCompatActivity() {
    var binding: V? = null
        private set
    lateinit var viewModel: M
        private set

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun onBundle(bundle: Bundle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.extras?.let { onBundle(it) }
        val binding: V = inflateBinding(this, layoutInflater, null)
        this.binding = binding
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(typeArgument(this, AndroidViewModel::class.java)) as M
        init(savedInstanceState)
    }

    /** Runs [block] once the screen is started (at once if it is). */
    fun scheduleTaskAtStarted(block: () -> Unit) {
        lifecycleScope.launchWhenStarted { block() }
    }
}
