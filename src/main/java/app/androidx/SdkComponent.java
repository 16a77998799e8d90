package app.androidx;

/** A component of the ad SDK; registered once the SDK is initialised. */
public class SdkComponent {
    public String getName() {
        return "CommerceAdSdk";
    }
}
