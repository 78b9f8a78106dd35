/*
 * Drives the app's screens under Robolectric and checks where taps lead, the titles screens show,
 * how interstitial ads are shown and dropped, and the chapter text passed to the full view. The ad
 * classes answer loads and dismissals by posting to the main looper, so tests idle the looper
 * before they read ad fields. The static helpers run pending looper tasks, read which activity a
 * screen started and its action-bar title, map a number to a Novels_List class, and collect the
 * LinearLayouts that have an id, which serve as rows. Each test builds a screen, clicks, then
 * builds the started activity from its class or intent to check it.
 */
package com.zalvero.romanticurdunovels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The screens' jobs (category, lists, novels, full view) and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * JUnit runs this after every test, so PhoneStart.newProcess(null) comes between tests and no
     * test inherits the previous one's launch.
     */
    @After
    public void endProcess() {
        PhoneStart.newProcess(null);
    }


    static void idle() {
        // Runs only the main-looper tasks already due, such as a posted ad-load answer, without
        // moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Class<?> next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start;
        // null means the screen started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    static Class<?> classOf(Intent intent) {
        try {
            // A component naming a class that does not exist fails the test through AssertionError
            // rather than a checked exception.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String title(Activity activity) {
        // Assumes an AppCompatActivity with a support action bar; String.valueOf turns a null
        // title into "null" instead of throwing.
        return String.valueOf(((AppCompatActivity) activity).getSupportActionBar().getTitle());
    }

    @Test
    public void cardsOpenTheListsInReverseAndShowTheLoadedAd() throws Exception {
        CategoryListActivity category = (CategoryListActivity) PhoneStart.launch().get();
        ViewGroup cards = (ViewGroup) ((ViewGroup) category.findViewById(android.R.id.content)).getChildAt(0);
        // Card k sits at child index k-1 and opens the list numbered 7-k, so card 1 opens
        // Novels_List6 and card 6 opens Novels_List1.
        for (int k = 1; k <= 6; k++) {
            // Idling first delivers the pending ad load, so a loaded ad exists before each click.
            idle();
            assertNotNull(category.interstitialAd);
            Button card = (Button) cards.getChildAt(k - 1);
            assertTrue(card.performClick());
            Class<?> list = next(category);
            assertEquals(Class.forName(getClass().getPackage().getName() + ".Novels_List" + (7 - k)), list);
            // The loaded ad was shown, and CategoryAdListener dropped it.
            assertNull(category.interstitialAd);
            Activity opened = Robolectric.buildActivity(list.asSubclass(Activity.class)).setup().get();
            // Reads R.string.category_k_name by reflection; for k = 3 this is category_3_name, and
            // both the card label and the list's title must equal it.
            String name = category.getString(R.string.class.getField("category_" + k + "_name").getInt(null));
            assertEquals(name, card.getText().toString());
            assertEquals(name, title(opened));
            // The reload follows 5 s after the show.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        }
    }

    @Test
    public void everyRowOpensTheNovelOfItsOwnName() {
        // Expected row counts for lists 1 to 6; they add up to 48 + 27 + 36 + 36 + 45 + 54 = 246,
        // the total checked at the end.
        int[] rows = {48, 27, 36, 36, 45, 54};
        int total = 0;
        for (int n = 1; n <= 6; n++) {
            Activity list = Robolectric.buildActivity(listClass(n)).setup().get();
            int count = 0;
            for (LinearLayout row : rows(list.findViewById(android.R.id.content))) {
                // A row's resource entry name must equal the simple name of the activity it opens.
                String name = list.getResources().getResourceEntryName(row.getId());
                assertTrue(row.performClick());
                Class<?> novel = next(list);
                assertEquals(name, novel.getSimpleName());
                Activity opened = Robolectric.buildActivity(novel.asSubclass(Activity.class)).setup().get();
                // These two screens are exempt from the title-equals-name rule; Novel_D1's actual
                // title is checked in aChapterTapOpensTheFullViewWithItsText.
                if (!name.equals("Novel_D1") && !name.equals("Novels_J1")) {
                    assertEquals(name, title(opened));
                }
                count++;
            }
            assertEquals(rows[n - 1], count);
            total += count;
        }
        assertEquals(246, total);
    }

    static Class<? extends Activity> listClass(int n) {
        try {
            return Class.forName(ScreensTest.class.getPackage().getName() + ".Novels_List" + n)
                    .asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first walk that lists a parent before its children; a LinearLayout without an id is
     * not counted, but its descendants still are.
     */
    static java.util.List<LinearLayout> rows(View view) {
        java.util.List<LinearLayout> out = new java.util.ArrayList<>();
        if (view instanceof LinearLayout && view.getId() != View.NO_ID) {
            out.add((LinearLayout) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(rows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void aChapterTapOpensTheFullViewWithItsText() {
        Novel_D1 novel = Robolectric.buildActivity(Novel_D1.class).setup().get();
        // Novel_D1 has 9 chapters and Novels_J1 has 3, so the loop below checks only the first 3
        // of each.
        assertEquals(9, novel.recyclerView.getAdapter().getItemCount());
        assertEquals("تجھے چاہا", title(novel));
        Novels_J1 other = Robolectric.buildActivity(Novels_J1.class).setup().get();
        assertEquals(3, other.recyclerView.getAdapter().getItemCount());
        for (Activity screen : new Activity[] {novel, other}) {
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            // The RecyclerView lays out its rows only after the looper runs; before that,
            // findViewHolderForAdapterPosition would return null.
            idle();
            for (int i = 0; i < 3; i++) {
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                String label = ((TextView) row.findViewById(R.id.title)).getText().toString();
                assertTrue(label.startsWith("قسط نمبر " + (i + 1)));
                assertTrue(row.performClick());
                Intent intent = shadowOf(screen).getNextStartedActivity();
                assertEquals(fullview.class, classOf(intent));
                // The chapter's text travels to fullview in the "text" extra, and must contain the
                // same chapter label as the row.
                String text = intent.getStringExtra("text");
                assertTrue(text.contains("قسط نمبر " + (i + 1)));
                // The full view shows that chapter's text.
                fullview full = Robolectric.buildActivity(fullview.class, intent).setup().get();
                assertEquals(text, ((TextView) full.findViewById(R.id.text)).getText().toString());
            }
        }
    }

    @Test
    public void theFullViewShowsItsAdOnBack() {
        ActivityController<fullview> controller = Robolectric.buildActivity(fullview.class,
                new Intent().putExtra("text", "متن")).setup();
        fullview full = controller.get();
        // Lets the posted load deliver the ad before back is pressed.
        idle();
        assertNotNull(full.interstitialAd);
        full.onBackPressed();
        assertTrue(full.isFinishing());
        assertNull(full.interstitialAd);
        assertTrue(ShadowLog.getLogsForTag("fullview").stream()
                .anyMatch(l -> l.msg.equals("The ad was shown, loading new ad.")));
    }

    @Test
    public void upGoesToTheParentScreen() {
        Class<?>[][] pairs = {
                {Novels_List1.class, CategoryListActivity.class},
                {Novels_List6.class, CategoryListActivity.class},
                {Novel_D1.class, Novels_List1.class},
                {Novels_J1.class, Novels_List4.class}};
        for (Class<?>[] pair : pairs) {
            Activity child = Robolectric.buildActivity(pair[0].asSubclass(Activity.class)).setup().get();
            // clickMenuItem returns true only if the screen handled the home arrow.
            assertTrue(shadowOf(child).clickMenuItem(android.R.id.home));
            // The arrow is handled by navigating up to the manifest's parent.
            assertEquals(pair[1], classOf(((AppCompatActivity) child).getSupportParentActivityIntent()));
        }
    }

    @Test
    public void backLeavesTheScreenWithOrWithoutALoadedAd() {
        Novels_List2 list = Robolectric.buildActivity(Novels_List2.class).setup().get();
        // No ad yet: back leaves, and a load is scheduled 2 s later.
        list.interstitialAd = null;
        list.onBackPressed();
        assertTrue(list.isFinishing());
        // Two simulated seconds let the delayed load run and its posted answer arrive.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNotNull(list.interstitialAd);

        Novels_List5 loaded = Robolectric.buildActivity(Novels_List5.class).setup().get();
        idle();
        assertNotNull(loaded.interstitialAd);
        loaded.onBackPressed();
        assertTrue(loaded.isFinishing());
        // A loaded ad is shown on back and then dropped, like the list cards above.
        assertNull(loaded.interstitialAd);

        CategoryListActivity category = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
        category.onBackPressed();
        assertTrue(category.isFinishing());
    }
}
