// Stand-in for the ad service's SDK (see MobileAds): a request for one banner.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
