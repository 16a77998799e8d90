/*
 * Runnable that, when run, reports BillingResults.PRESET_RESULT to the stored callback through
 * onResponse.
 */
package app.androidx;

public final class BillingStartRunnable implements Runnable {
    public final AcknowledgeCallback client;

    @Override
    public final void run() {
        this.client.onResponse(BillingResults.PRESET_RESULT);
    }

    public BillingStartRunnable(AcknowledgeCallback client) {
        super();
        this.client = client;
    }
}
