// Stand-in for the ad service's SDK (see MobileAds): the settings that ad requests are made with.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    private final List<String> testDeviceIds;
    private final int tagForChildDirectedTreatment;

    private RequestConfiguration(List<String> testDeviceIds, int tagForChildDirectedTreatment) {
        this.testDeviceIds = testDeviceIds;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }

    public static final class Builder {
        private List<String> testDeviceIds;
        /**
         * Stays 0 when never set, whereas the SDK's builder starts at -1, its unspecified value.
         */
        private int tagForChildDirectedTreatment;

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds = ids;
            return this;
        }

        public Builder setTagForChildDirectedTreatment(int tag) {
            tagForChildDirectedTreatment = tag;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds, tagForChildDirectedTreatment);
        }
    }
}
