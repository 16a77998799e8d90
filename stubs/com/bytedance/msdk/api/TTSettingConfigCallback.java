// Stand-in for Pangle GroMore's TTSettingConfigCallback (com.bytedance.msdk.api; the code calls it by its short name a()).
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void a();
}
