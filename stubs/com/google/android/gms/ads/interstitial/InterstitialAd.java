// Stands in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdBase;

public class InterstitialAd extends FullScreenAdBase {

    /**
     * The SDK fetches an ad for the request; this stub ignores context and request and answers
     * from the ad unit id's form alone.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        load(adUnitId, loadCallback, new InterstitialAd());
    }
}
