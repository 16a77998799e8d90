package app.androidx;

/** Host of the activation observers: told when the SDK is initialised and of every ad result. */
public interface ActiveObserverHost {
    void onSdkInit();

    void onResult(AdResult result);

    /** Callback of an activation observer: the attribution campaign it reads, and its one-time finish. */
    interface ActiveCallback {
        String getCampaign();

        void onFinish();
    }
}
