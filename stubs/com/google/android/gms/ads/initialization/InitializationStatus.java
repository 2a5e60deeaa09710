// Stand-in for the ad service's SDK (see MobileAds): the state handed to the init listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
