package com.calrovan.editor.ui.subscription

import android.os.Bundle
import app.androidx.click
import com.calrovan.editor.base.SimpleDialogFragment
import com.calrovan.editor.databinding.FragmentSubscriptionSucBinding

/** Tells the user that the subscription succeeded; a tap closes it. */
class SubscriptionSucDialog : SimpleDialogFragment<FragmentSubscriptionSucBinding>() {

    override fun build(savedInstanceState: Bundle?) {
        onView {
            click { dismissAllowingStateLoss() }
        }
    }
}
