// Stand-in for Pangle GroMore's TTVideoOption (com.bytedance.msdk.api).
package com.bytedance.msdk.api;

public class TTVideoOption {
    TTVideoOption() {
    }

    public static class Builder {
        /**
         * Ignored here; GroMore's option keeps it.
         */
        public Builder setGDTExtraOption(GDTExtraOption option) {
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}
