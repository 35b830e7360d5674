/*
 * Checks the screens reached from the bottom navigation of MainActivity: the title each puts in
 * the action bar, the pronunciation guide with its letter buttons and sound, and the about screen
 * with its policy link, contact mail and way to the credits. The helpers select a navigation item
 * or click a view and then idle the main looper, so the navigation they start has finished before
 * the destination or views are read.
 */
package com.mk.ksitetaqn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.URLSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void open(int destination) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(destination);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int destination() {
        return Navigation.findNavController(activity, R.id.fragment_container).getCurrentDestination().getId();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void bottomNavigationOpensEachScreenWithItsTitle() {
        // Ending on categoriesFragment checks that the bottom navigation also returns to the start
        // screen with the app title.
        int[] destinations = {R.id.pronunciationFragment, R.id.aboutFragment, R.id.categoriesFragment};
        String[] titles = {"Pronunciation Guide", "About", "Ksite'taqn"};
        for (int i = 0; i < destinations.length; i++) {
            open(destinations[i]);
            assertEquals(destinations[i], destination());
            assertEquals(titles[i], activity.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void pronunciationGuideListsTheLettersAndPlaysOne() {
        Uri uri = Uri.parse("android.resource://com.mk.ksitetaqn/raw/a_long");
        // Only the a_long sound gets media info, a 1000 ms duration and no preparation delay, so a
        // player opened on it can prepare and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> created = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
        open(R.id.pronunciationFragment);

        assertTrue(text(R.id.pronunciation_textview).getText().toString().startsWith("Apps developed by"));
        GridLayout grid = activity.findViewById(R.id.pronunciation_button_layout);
        // The grid holds 22 letter buttons, the first P and the last U'.
        assertEquals(22, grid.getChildCount());
        assertEquals("P", ((Button) grid.getChildAt(0)).getText().toString());
        assertEquals("ɨ", ((Button) grid.getChildAt(11)).getText().toString());
        assertEquals("U'", ((Button) grid.getChildAt(21)).getText().toString());

        // No looper idle follows the click, so the player must be created and started within the
        // click itself; the button at index 13 is the one expected to play a_long.
        grid.getChildAt(13).performClick();
        assertEquals(1, created.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, created.get(0).getState());
    }

    @Test
    public void aboutShowsVersionPolicyContactAndCredits() {
        open(R.id.aboutFragment);

        assertTrue(text(R.id.about_text).getText().toString().startsWith("We appreciate the support"));
        assertEquals("Version 1.0", text(R.id.version_name).getText().toString());
        TextView policy = text(R.id.privacyPolicy);
        assertTrue(policy.getMovementMethod() instanceof LinkMovementMethod);
        Spanned link = (Spanned) policy.getText();
        URLSpan[] spans = link.getSpans(0, link.length(), URLSpan.class);
        // Clicking the first link span of the policy text starts a view intent, which Robolectric
        // records rather than opening.
        spans[0].onClick(policy);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        tap(R.id.contact);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The send intent carries a single recipient and a subject built from the app name and the
        // same version shown on the screen.
        assertArrayEquals(new String[]{"support@mailhost.example"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Ksite'taqn Feedback (Android version 1.0)", sent.getStringExtra(Intent.EXTRA_SUBJECT));

        tap(R.id.credits_button);
        assertEquals(R.id.creditsFragment, destination());
    }

    @Test
    public void creditsShowScrollableText() {
        open(R.id.aboutFragment);
        tap(R.id.credits_button);

        TextView credits = text(R.id.credits_textview);
        assertTrue(credits.getText().toString().startsWith("All Content © 2021"));
        // The credits text scrolls inside its own view through a ScrollingMovementMethod, and the
        // screen has its own Credits title.
        assertTrue(credits.getMovementMethod() instanceof ScrollingMovementMethod);
        assertEquals("Credits", activity.getSupportActionBar().getTitle().toString());
    }
}
