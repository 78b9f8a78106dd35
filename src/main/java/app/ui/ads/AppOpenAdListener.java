package app.ui.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zalvero.romanticurdunovels.AppOpenManager;

public class AppOpenAdListener extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenAdListener(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Clear the ad reference and load a new one.
        manager.appOpenAd = null;
        // isShowingAd is static, so it is shared by every AppOpenManager. It stays true from
        // onAdShowedFullScreenContent until dismissal. A failed show never sets it.
        AppOpenManager.isShowingAd = false;

        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        AppOpenManager.isShowingAd = true;
    }
}
