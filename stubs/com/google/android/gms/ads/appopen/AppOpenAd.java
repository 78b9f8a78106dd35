// Stands in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdBase;

public class AppOpenAd extends FullScreenAdBase {

    /**
     * This stub ignores context, request and orientation, unlike the SDK, which fetches a real ad;
     * here only the id's form decides between loaded and failed.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback loadCallback) {
        load(adUnitId, loadCallback, new AppOpenAd());
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
