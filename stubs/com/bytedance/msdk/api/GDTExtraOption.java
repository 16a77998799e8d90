// Stand-in for Pangle GroMore's GDTExtraOption (com.bytedance.msdk.api).
package com.bytedance.msdk.api;

public class GDTExtraOption {
    GDTExtraOption() {
    }

    public static class Builder {
        /**
         * Ignored here; GroMore's option keeps it.
         */
        public Builder setFeedExpressType(int feedExpressType) {
            return this;
        }

        public GDTExtraOption build() {
            return new GDTExtraOption();
        }
    }
}
