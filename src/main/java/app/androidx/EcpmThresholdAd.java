/*
 * Watches ad impressions and sends the unbind-key action when a shown ad's eCPM reaches a
 * threshold. The threshold is parsed from the task's demarcate string.
 */
package app.androidx;

public class EcpmThresholdAd extends ClientValueObserver {

    public float ecpmThreshold;

    public EcpmThresholdAd(float ecpmThreshold, ClientValueTasks.TaskParam taskParam) {
        super(10800000L, taskParam);
        this.ecpmThreshold = ecpmThreshold;
    }

    /**
     * Returns null when demarcate is null or cannot be parsed as a float, for example "abc", so no
     * observer is created.
     */
    public static EcpmThresholdAd create(ClientValueTasks.TaskParam taskParam) {
        String demarcate = taskParam.getDemarcate();
        if (demarcate == null) {
            return null;
        }

        try {
            float value = Float.parseFloat(demarcate);
            return new EcpmThresholdAd(value, taskParam);
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public void onAdShow(AdContainer adContainer) {
        try {
            float ecpm = EcpmUtils.getEcpm(adContainer);
            // Ads with a zero or negative eCPM are ignored.
            if (ecpm <= 0) {
                return;
            }

            CommerceLogger.debug("ClientValueObserver#Ecpm#onAdShow()  ecpm=" + ecpm + "， "
                    + " demarcate=" + ecpmThreshold);

            // Example: with a threshold of 1.5, an eCPM of 1.5 or 2.0 sends the action, but 1.2
            // does not.
            if (ecpm >= ecpmThreshold) {
                this.sendUnbindKeyAction();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
