// Stand-in for the ad service's SDK (see MobileAds): a banner that, once loaded, shows a plain
// grey box where the ad would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
    }
}
