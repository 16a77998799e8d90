// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTAdDislike (short callback names as the code calls them:
// b(position, value, enforce) is a reason picked).
package com.bytedance.sdk.openadsdk;

public abstract class TTAdDislike {
    public abstract void showDislikeDialog();

    public interface DislikeInteractionCallback {
        void a();

        void b(int position, String value, boolean enforce);

        void c();
    }
}
