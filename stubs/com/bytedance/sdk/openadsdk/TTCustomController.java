// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTCustomController; a() (called so by the code) gives the OAID.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public String a() {
        return null;
    }
}
