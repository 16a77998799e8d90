package app.androidx

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/** The subscription to buy and, if any, the purchase it replaces. */
data class SubscriptionUpdate(val skuDetails: SkuDetails, val oldPurchase: Purchase?)
