// Stand-in for Pangle GroMore's TTDislikeCallback (com.bytedance.msdk.api; short names as the code calls them:
// c(position, value) is a reason picked).
package com.bytedance.msdk.api;

public interface TTDislikeCallback {
    void a();

    void b();

    void c(int position, String value);

    void d();
}
