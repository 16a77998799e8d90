package app.androidx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Result callback for a SKU query; the item list may be null.
 */
public interface SkuInfoResultCallback {

    /**
     * Receives the result of a query together with the items it returned.
     */
    void onResult(@NonNull BillingResult billingResult, @Nullable List<SkuInfo> skuInfoList);
}
