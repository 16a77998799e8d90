// Stand-in for Pangle GroMore's AdSlot (com.bytedance.msdk.api): what an ad load asks for.
package com.bytedance.msdk.api;

public class AdSlot {
    private final int adStyleType;
    private final int imageWidth;
    private final int imageHeight;

    AdSlot(Builder builder) {
        this.adStyleType = builder.adStyleType;
        this.imageWidth = builder.imageWidth;
        this.imageHeight = builder.imageHeight;
    }

    /** 1 asks for an express (template) ad, 2 for a native one. */
    public int getAdStyleType() {
        return adStyleType;
    }

    public int getImgAcceptedWidth() {
        return imageWidth;
    }

    public int getImgAcceptedHeight() {
        return imageHeight;
    }

    public static class Builder {
        private int adStyleType;
        private int imageWidth;
        private int imageHeight;

        /**
         * This stub drops supportDeepLink, ad count, download type, orientation, video option and
         * reward settings; GroMore's AdSlot keeps them for the request.
         */
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            return this;
        }

        public Builder setAdStyleType(int adStyleType) {
            this.adStyleType = adStyleType;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            this.imageWidth = width;
            this.imageHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setTTVideoOption(TTVideoOption videoOption) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
