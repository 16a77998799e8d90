package app.androidx;

/** Decides whether the ad SDK's active (policy-governed) features are on. */
public interface AdPolicy {
    boolean isActive();
}
