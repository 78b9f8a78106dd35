/*
 * Exercises the interstitial and banner ads of the novel screens. Tests build screens, move the
 * paused main looper with idleFor so that ad callbacks and the reloads they post after a delay
 * run, and count log lines by tag and message to see which callback ran. NoUnitList can blank the
 * interstitial ad unit id, which makes loads fail, to test the retry every 5 s and that retries
 * stop with the screen.
 */
package com.zalvero.romanticurdunovels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The interstitial and banner ads as the screens join them, on the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Counts exact matches only, so the message must equal what the screen logs.
     */
    static long logs(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(message)).count();
    }

    @Test
    public void aListLoadsItsInterstitialAndShowsItAfterARowTap() {
        Novels_List2 list = Robolectric.buildActivity(Novels_List2.class).setup().get();
        // A zero-length idle runs only tasks already due, which is enough for the load started
        // during setup to store its ad.
        idleFor(0);
        InterstitialAd first = list.interstitialAd;
        assertNotNull(first);

        // One row tap both starts Novels_F4 and shows the loaded interstitial.
        list.findViewById(R.id.Novels_F4).performClick();
        assertEquals(Novels_F4.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Shown: NovelsList2AdListener drops it and reloads 5 s later.
        assertNull(list.interstitialAd);
        assertEquals(1, logs("Novels_List2", "The ad was shown, loading new ad."));
        // At 4 s the reload is not yet due; at 5 s it stores an ad object other than the first.
        idleFor(4);
        assertNull(list.interstitialAd);
        idleFor(1);
        assertNotNull(list.interstitialAd);
        assertNotSame(first, list.interstitialAd);
        assertEquals(1, logs("Novels_List2", "The ad was dismissed."));
    }

    @Test
    public void everyScreenHandsItsBannerARequest() {
        Class<?>[] screens = {CategoryListActivity.class, Novels_List1.class, Novels_List2.class,
                Novels_List3.class, Novels_List4.class, Novels_List5.class, Novels_List6.class,
                Novel_D1.class, Novels_J1.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // Each screen's banner holds a request after setup; the simple name labels the screen
            // that fails.
            assertNotNull(screen.getSimpleName(), ((AdView) activity.findViewById(R.id.adView)).lastRequest);
        }
    }

    /** A list whose ad unit id can be made empty, so that its loads fail. */
    public static class NoUnitList extends Novels_List3 {
        /**
         * getResources reads this on every call, so setting it affects later loads only.
         */
        public boolean noUnit;

        @Override
        public Resources getResources() {
            Resources res = super.getResources();
            return !noUnit ? res : new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                @Override
                public String getString(int id) {
                    // Only the interstitial unit id is blanked; every other string comes from the
                    // real resources.
                    return id == R.string.interstitial_ad ? "" : super.getString(id);
                }
            };
        }
    }

    @Test
    public void aFailedLoadClearsTheAdAndRetries() {
        NoUnitList list = Robolectric.buildActivity(NoUnitList.class).setup().get();
        idleFor(0);
        assertNotNull(list.interstitialAd);
        list.noUnit = true;
        Novels_List3.retryLoadInterstitialAd(list);
        idleFor(0);
        assertNull(list.interstitialAd);
        assertEquals(1, logs("Novels_List3", "Ad unit id is empty"));
        // Every failure tries again 5 s later; once the id is back, the ad loads.
        idleFor(5);
        // One line at 0 s, a second from the retry at 5 s; the id returns before the attempt at 10
        // s, which then loads.
        assertEquals(2, logs("Novels_List3", "Ad unit id is empty"));
        list.noUnit = false;
        idleFor(5);
        assertNotNull(list.interstitialAd);
    }

    @Test
    public void failedLoadsStopRetryingOnceTheScreenIsDestroyed() {
        ActivityController<NoUnitList> controller = Robolectric.buildActivity(NoUnitList.class).setup();
        controller.get().noUnit = true;
        idleFor(0);
        Novels_List3.retryLoadInterstitialAd(controller.get());
        idleFor(0);
        controller.pause().stop().destroy();
        // The retry already posted still runs; its failure posts no other.
        idleFor(30);
        // Two lines: the failure before destroy and the retry it had posted; at one per 5 s, 30 s
        // would have added six more if retries went on.
        assertEquals(2, logs("Novels_List3", "Ad unit id is empty"));
    }

    @Test
    public void aFailedShowReloadsFiveSecondsLater() {
        Novels_List6 list = Robolectric.buildActivity(Novels_List6.class).setup().get();
        idleFor(0);
        InterstitialAd ad = list.interstitialAd;
        // Showing with a null activity takes the failed-to-show path here, which keeps the current
        // ad until the reload.
        ad.show(null);
        assertEquals(1, logs("Novels_List6", "The ad failed to show, loading new ad."));
        assertEquals(ad, list.interstitialAd);
        long loads = logs("Novels_List6", "interstitialAd loadInterstitialAd called");
        idleFor(5);
        assertEquals(loads + 1, logs("Novels_List6", "interstitialAd loadInterstitialAd called"));
        assertNotSame(ad, list.interstitialAd);
        assertTrue(list.interstitialAd != null);
    }
}
