package com.calrovan.editor.ui.mycontent

import android.os.Bundle
import com.calrovan.editor.base.SimpleDialogFragment
import com.calrovan.editor.databinding.DialogContentSucBinding

/** Tells that a record was added to the favourites; a tap on it or outside closes it. */
class ContentSucDialog : SimpleDialogFragment<DialogContentSucBinding>() {

    override fun build(savedInstanceState: Bundle?) {
        binding?.root?.setOnClickListener { dismissAllowingStateLoss() }
    }
}
