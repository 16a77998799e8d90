package app.androidx;

import androidx.annotation.NonNull;
import com.android.billingclient.api.BillingResult;

/**
 * Callback that receives the billing library's BillingResult for an operation.
 */
public interface ResultCallback2 {
    void onResult(@NonNull BillingResult result);
}
