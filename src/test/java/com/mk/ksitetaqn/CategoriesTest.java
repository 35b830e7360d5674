/*
 * Drives the category and word screens of MainActivity under Robolectric, on the default
 * phone-sized screen and on a wide screen set by qualifiers. Taps go through tap, which idles the
 * main looper so the navigation and fragment work a click posts has run before anything is
 * checked. Word rows and the word dialog are checked for picture, both words, sound playback and
 * clipboard copying, with the sound made playable through ShadowMediaPlayer first.
 */
package com.mk.ksitetaqn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity, taken by setup
     * through create, start and resume.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void tap(View view) {
        view.performClick();
        // Without idling, posted navigation and list layout would not have run and the child views
        // read next could be missing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the Numbers category, then the row of its first word by English, "one". */
    private View firstNumberRow() {
        tap(list(R.id.category_recyclerview).getChildAt(0));
        return list(R.id.detail_recyclerview).getChildAt(0);
    }

    /** Lets the raw sound be opened and collects each player the app creates. */
    private List<ShadowMediaPlayer> players(String name) {
        // This URI is the key the shadow player looks up media info by, so it has to match the
        // resource the app opens.
        Uri uri = Uri.parse("android.resource://com.mk.ksitetaqn/raw/" + name);
        // A 1000 ms duration and 0 preparation delay let prepare finish at once, so the player can
        // reach STARTED.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> created = new ArrayList<>();
        // The create listener is static on ShadowMediaPlayer, so each call replaces the previous
        // one; the list fills only as the app creates players.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
        return created;
    }

    private void assertPlayedAndCopied(List<ShadowMediaPlayer> created, View play, View copy) {
        tap(play);
        // Each tap on play must create exactly one player and start it.
        assertEquals(1, created.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, created.get(0).getState());
        tap(copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the translation shown for the word, and the toast names it followed
        // by " copied to Clipboard".
        assertEquals("ne'wt", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("ne'wt copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryRowsShowIconAndTitle() {
        RecyclerView categories = list(R.id.category_recyclerview);
        // Both category rows, Numbers and Animals, must have an icon drawable.
        for (int i = 0; i < 2; i++) {
            assertNotNull(((ImageView) categories.getChildAt(i).findViewById(R.id.category_image)).getDrawable());
        }
        assertEquals("Animals", text(categories.getChildAt(1), R.id.category_name));
    }

    @Test
    public void tapOnPhoneNavigatesToTheCategoryWordsByEnglish() {
        tap(list(R.id.category_recyclerview).getChildAt(1));

        // On a phone the tap replaces the list with detailsFragment in the navigation container.
        assertEquals(R.id.detailsFragment,
            Navigation.findNavController(activity, R.id.fragment_container).getCurrentDestination().getId());
        RecyclerView words = list(R.id.detail_recyclerview);
        // Animals has three words, listed alphabetically by English.
        assertEquals(3, words.getAdapter().getItemCount());
        assertEquals("bear", text(words.getChildAt(0), R.id.eWord));
        assertEquals("dog", text(words.getChildAt(1), R.id.eWord));
        assertEquals("eagle", text(words.getChildAt(2), R.id.eWord));
    }

    @Test
    @Config(qualifiers = "w1000dp-h700dp")
    public void tapOnWideScreenShowsWordsBesideTheList() {
        tap(list(R.id.category_recyclerview).getChildAt(0));

        // On a wide screen the destination stays categoriesFragment and the words appear in
        // item_detail_container beside the still present list, in English order one, three, two.
        assertEquals(R.id.categoriesFragment,
            Navigation.findNavController(activity, R.id.fragment_container).getCurrentDestination().getId());
        assertNotNull(list(R.id.category_recyclerview));
        View container = activity.findViewById(R.id.item_detail_container);
        RecyclerView words = container.findViewById(R.id.detail_recyclerview);
        assertEquals("one", text(words.getChildAt(0), R.id.eWord));
        assertEquals("three", text(words.getChildAt(1), R.id.eWord));
        assertEquals("two", text(words.getChildAt(2), R.id.eWord));
    }

    @Test
    @Config(qualifiers = "w1000dp-h700dp")
    public void backToTheWideScreenShowsTheWordsOnce() {
        tap(list(R.id.category_recyclerview).getChildAt(0));
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.aboutFragment);
        shadowOf(Looper.getMainLooper()).idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        View container = activity.findViewById(R.id.item_detail_container);
        // The count stays at the three Numbers words, so returning to the wide layout does not add
        // the rows a second time.
        assertEquals(3, ((RecyclerView) container.findViewById(R.id.detail_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void wordRowShowsPictureAndWordsAndPlaysAndCopies() {
        List<ShadowMediaPlayer> created = players("one");
        View row = firstNumberRow();

        assertNotNull(((ImageView) row.findViewById(R.id.wordImage)).getDrawable());
        assertEquals("one", text(row, R.id.eWord));
        assertEquals("ne'wt", text(row, R.id.mWord));
        assertPlayedAndCopied(created, row.findViewById(R.id.playSound), row.findViewById(R.id.copyToClip));
    }

    @Test
    public void tapOnWordOpensTheWordDialog() {
        List<ShadowMediaPlayer> created = players("one");
        View row = firstNumberRow();
        // Tapping the row itself, not its play or copy button, opens the word dialog.
        tap(row);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("ne'wt", text(dialog.getWindow().getDecorView(), R.id.dialog_mTrans));
        assertEquals("one", text(dialog.getWindow().getDecorView(), R.id.dialog_eTrans));
        assertNotNull(((ImageView) dialog.findViewById(R.id.dialog_image)).getDrawable());
        // The dialog's own buttons must behave like the row's, with one started player and the
        // same clipboard text.
        assertPlayedAndCopied(created, dialog.findViewById(R.id.dialog_playBtn), dialog.findViewById(R.id.dialog_copyBtn));
    }
}
