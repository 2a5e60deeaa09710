// Stand-in for the ad service's SDK, which is not rebuilt here: it keeps the request settings and
// reports itself initialized at once, so the app's banner code runs. No ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public abstract class MobileAds {
    private static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // This calls back before returning, unlike the SDK.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
