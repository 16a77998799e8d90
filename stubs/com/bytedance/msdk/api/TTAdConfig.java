// Stand-in for Pangle GroMore's TTAdConfig (com.bytedance.msdk.api): the SDK's start settings.
package com.bytedance.msdk.api;

import com.bytedance.sdk.openadsdk.TTCustomController;

public class TTAdConfig {
    TTAdConfig() {
    }

    public static class Builder {
        /**
         * Every setting is dropped here, so build yields an empty config; GroMore's builder keeps
         * them.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder usePangleTextureView(boolean use) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder setPangleTitleBarTheme(int theme) {
            return this;
        }

        public Builder allowPangleShowNotify(boolean allow) {
            return this;
        }

        public Builder allowPangleShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder openDebugLog(boolean open) {
            return this;
        }

        public Builder setPangleDirectDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
