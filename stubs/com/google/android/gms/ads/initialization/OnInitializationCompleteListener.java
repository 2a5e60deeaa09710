// Stand-in for the ad service's SDK (see MobileAds): called back when the SDK is ready.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
