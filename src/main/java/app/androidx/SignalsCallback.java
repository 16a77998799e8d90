package app.androidx;

/**
 * Callback for signal collection.
 */
public interface SignalsCallback {
    /**
     * Called when signals are successfully collected.
     *
     * @param signals The collected signals.
     */
    void onSignalsCollected(String signals);

    /**
     * Called when signal collection fails.
     *
     * @param errorMessage The reason for the failure.
     */
    void onSignalsCollectionFailed(String errorMessage);
}
