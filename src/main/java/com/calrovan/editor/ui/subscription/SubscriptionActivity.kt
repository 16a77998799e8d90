/*
 * Shows the plans, lets the user pick one and buys it through the shared SubscriptionViewModel.
 * The extras read in onBundle decide the enter animation, the preselected plan and whether closing
 * offers the retain dialog. init builds one row per plan, keeps the rows in planRows and dims
 * every row but the one held in selectedSku. Prices arrive later from an asynchronous store query,
 * and the purchase outcome comes back through the PurchaseCallback registered in init rather than
 * through the purchase stream.
 */
package com.calrovan.editor.ui.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import app.androidx.Analytics
import app.androidx.ConnectToGPException
import app.androidx.ConnectionResponse
import app.androidx.PurchaseCallback
import app.androidx.PurchaseResult
import app.androidx.SkuDetailsResponse
import app.androidx.VipBilling
import app.androidx.click
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseActivity
import com.calrovan.editor.billing.data.SkuItem
import com.calrovan.editor.databinding.ActivitySubscriptionBinding
import com.calrovan.editor.databinding.ItemSubscriptionSkuMulBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The subscription page: the Pro features, the plans with their store prices and the purchase
 * button. It finishes with RESULT_OK once a subscription is purchased, else with RESULT_CANCELED.
 */
class SubscriptionActivity : BaseActivity<ActivitySubscriptionBinding, SubscriptionViewModel>() {

    /**
     * Extra keys that createIntent writes and onBundle reads back, plus the fragment tag of the
     * retain dialog.
     */
    companion object {
        const val K_AUTO_SHOW_ANIM = "auto_show_anim"
        const val K_ONE_TIME = "one_time"
        const val K_SOURCE = "source"
        const val K_SKU = "sku"
        const val TAG_RETAIN = "sub_retain"

        /**
         * [autoShowAnim]: the page plays its own enter animation (false when the caller gives one).
         * [oneTime]: the page is offered this one time, without the retain offer when it is closed.
         * [source]: the entrance that opened the page. [sku]: the plan to preselect.
         */
        fun createIntent(context: Context, autoShowAnim: Boolean, oneTime: Boolean, source: String, sku: String? = null): Intent =
            Intent(context, SubscriptionActivity::class.java)
                .putExtra(K_AUTO_SHOW_ANIM, autoShowAnim)
                .putExtra(K_ONE_TIME, oneTime)
                .putExtra(K_SOURCE, source)
                .putExtra(K_SKU, sku)

        /**
         * Plain startActivity, so whatever result the page sets reaches no caller.
         */
        fun start(context: Context, autoShowAnim: Boolean, oneTime: Boolean, source: String, sku: String? = null) {
            context.startActivity(createIntent(context, autoShowAnim, oneTime, source, sku))
        }

        /** Opens the page through [launch], so that the caller gets its result. */
        fun launch(context: Context, autoShowAnim: Boolean, oneTime: Boolean, source: String, launch: ActivityResultLauncher<Intent>) {
            launch.launch(createIntent(context, autoShowAnim, oneTime, source))
        }
    }

    /**
     * Collects the Rx subscriptions of the price query and of each purchase tap.
     */
    private val disposables = CompositeDisposable()
    private var autoShowAnim = false
    private var oneTime = false
    private var source = ""
    private var presetSku: String? = null
    /**
     * Set once the retain dialog has been offered, so the next back press closes the page.
     */
    private var retainShown = false
    /**
     * Each plan paired with its inflated row; read to dim the unselected rows and to find the row
     * for each price the store returns.
     */
    private val planRows = mutableListOf<Pair<SkuItem, ItemSubscriptionSkuMulBinding>>()

    override fun onBundle(bundle: Bundle) {
        autoShowAnim = bundle.getBoolean(K_AUTO_SHOW_ANIM)
        oneTime = bundle.getBoolean(K_ONE_TIME)
        // A missing source becomes an empty string, so the analytics event still gets a value.
        source = bundle.getString(K_SOURCE) ?: ""
        // Null when the caller names no plan; init then falls back to the first plan.
        presetSku = bundle.getString(K_SKU)
    }

    override fun init(savedInstanceState: Bundle?) {
        // With its own animation the page slides in with that resource; the 0 leaves the page
        // underneath without an exit animation.
        if (autoShowAnim) overridePendingTransition(R.anim.subscription_activity_enter, 0)
        Analytics.logEventWithParams("subscription_show", mapOf("function_entrance" to source))
        // Without a binding nothing below is set up: no rows, no purchase callback and no click
        // handlers.
        val binding = binding ?: return
        // Binds plans[0] to the year row and plans[1] to the month row, so the plan list must hold
        // at least two items.
        bindPlan(binding.linearYearSub, VipBilling.plans[0], R.string.sub_plan_year)
        bindPlan(binding.linearMonthSub, VipBilling.plans[1], R.string.sub_plan_month)
        // On every selection change the row whose skuId matches stays opaque and all others drop
        // to half alpha.
        viewModel.selectedSku.observe(this) { selected ->
            planRows.forEach { (item, row) -> row.root.alpha = if (item.skuId == selected.skuId) 1f else 0.5f }
        }
        // Preselects the plan named by the extra; a null or unknown sku picks plans[0].
        viewModel.selectedSku.value = VipBilling.plans.firstOrNull { it.skuId == presetSku } ?: VipBilling.plans[0]
        viewModel.waitingLiveData.observe(this) { binding.flSubscriptionLoading.visibility = if (it) View.VISIBLE else View.GONE }
        // A purchase finishes the page; pending and cancelled purchases are ignored, and an error
        // only shows a toast, leaving the page open.
        viewModel.startPurchase(this, object : PurchaseCallback {
            override fun onPurchased(it: PurchaseResult) {
                setResult(RESULT_OK)
                finish()
            }

            override fun onPurchaseCancelled(it: PurchaseResult) {}

            override fun onError(exception: Throwable) {
                Toast.makeText(this@SubscriptionActivity, R.string.sub_subcription_failed, Toast.LENGTH_SHORT).show()
            }

            override fun onPurchasing(it: PurchaseResult) {}
        })
        // A cancelled flow is ignored; any other failed flow shows the same failure toast.
        viewModel.observePaymentCancel(this, {}, {
            Toast.makeText(this, R.string.sub_subcription_failed, Toast.LENGTH_SHORT).show()
        })
        binding.subSubscription.click { purchase() }
        binding.subClose.click { onBackPressed() }
        // The price lookup writes into the rows collected in planRows, which bindPlan has filled
        // by now.
        loadPrices()
    }

    private fun bindPlan(container: LinearLayout, item: SkuItem, nameRes: Int) {
        // Inflates the row and attaches it to the container in the same call.
        val row = ItemSubscriptionSkuMulBinding.inflate(layoutInflater, container, true)
        row.tvSubVaildType.setText(nameRes)
        // A tap only selects the plan; buying waits for the purchase button.
        row.root.click { viewModel.selectedSku.value = item }
        planRows.add(item to row)
    }

    /** Shows the store's price of each plan; without a store the prices stay empty. */
    private fun loadPrices() {
        val billing = VipBilling.billingClient
        // Reuses a ready store connection, else connects first; the SKU query runs once the
        // connection emits.
        val connection = if (billing.isReady()) Observable.just<ConnectionResponse>(ConnectionResponse.Success) else billing.connect()
        disposables.add(connection
            .flatMapSingle { billing.querySubsSkuDetails(VipBilling.plans.map { it.skuId }) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response is SkuDetailsResponse.Success) {
                    // Each returned price goes to the row with the same skuId; details for an
                    // unknown sku are dropped, a row the store doesn't mention keeps its layout
                    // text, and query errors are ignored.
                    response.skuDetailsList.forEach { details ->
                        planRows.firstOrNull { it.first.skuId == details.sku }?.second?.tvSubAmount?.text = details.price
                    }
                }
            }, {}))
    }

    private fun purchase() {
        // Returns when no plan is selected.
        val item = viewModel.selectedSku.value ?: return
        // This stream only covers opening the store's flow; the purchase itself is reported later
        // through the callback registered in init.
        disposables.add(viewModel.purchaseSubscription(item.skuId, this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {
                // A failed store connection gets its own message; every other error, a refused
                // flow included, gets the generic failure text.
                val message = if (it is ConnectToGPException) R.string.sub_connect_gp_failed else R.string.sub_subcription_failed
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }))
    }

    /** Closing the page offers the retain dialog once, unless the page is a one-time offer. */
    override fun onBackPressed() {
        // E.g. on a normal page the first back press shows the dialog and the second closes; with
        // oneTime the first press closes.
        if (!oneTime && !retainShown) {
            retainShown = true
            SubscriptionRetainDialog().show(supportFragmentManager, TAG_RETAIN)
        } else {
            finish()
        }
    }

    /** The retain dialog was closed: the page closes with it. */
    fun onDismissRetain() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the pending price query and purchase streams so their callbacks never reach the
        // destroyed page.
        disposables.clear()
    }
}
