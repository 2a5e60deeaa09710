/*
 * Robolectric tests of the home screen: the surah list and its marked row, the header's name and
 * meaning, the start button, the bookmark button reading the "surat" and "ayat" keys from default
 * shared preferences, and the drawer's theme dialog and exit item. Home and reading screens share
 * state through static fields of MainActivity and SurahAdapter, so the tests check those fields
 * directly and build MainActivity from the intent home started to see what it opens.
 */
package com.zalsaro.game.abc_juzamma;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import res.Ids;
import res.SurahAdapter;
import text.ArabicPassages;
import text.SurahData;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        // themeIndex is static and drawerPicksTheThemeOrExits sets it to 1, so it is put back
        // before home is built; setup() drives the activity through create, start and resume.
        MainActivity.themeIndex = 0;
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Asks the adapter for a fresh row with no recycled view, so the colour reflects selectedSurah
     * at the time of the call; SurahAdapter sets a plain colour, hence the ColorDrawable cast.
     */
    private int rowColor(int position) {
        ListView surahs = home.findViewById(Ids.surahList);
        return ((ColorDrawable) surahs.getAdapter().getView(position, null, surahs).getBackground()).getColor();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric records startActivity instead of launching, so the reading screen is built by
     * hand from the recorded intent.
     */
    private MainActivity startedReading() {
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * The drawer slides by animation; 100 frames of 16 ms advance the main looper 1.6 s, and
     * computeScroll each frame moves the drawer so it ends fully open or closed.
     */
    private void settle(DrawerLayout drawer) {
        for (int frame = 0; frame < 100; frame++) {
            drawer.computeScroll();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void appStartsAndStartButtonOpensReading() {
        home.findViewById(Ids.startButton).performClick();
        ListView ayahs = startedReading().findViewById(Ids.ayahList);
        // Al-Ikhlas is surah position 0, so its four ayahs give four rows.
        assertEquals(ArabicPassages.passages[0].length, ayahs.getAdapter().getCount());
    }

    @Test
    public void opensWithTheFirstSurahSelected() {
        assertEquals(SurahData.surahs.length, ((ListView) home.findViewById(Ids.surahList)).getAdapter().getCount());
        assertEquals(0, SurahAdapter.selectedSurah);
        assertEquals(SurahAdapter.MARKED_COLOR, rowColor(0));
        assertEquals(SurahData.names[0], text(Ids.surahTitle));
        assertEquals(SurahData.meanings[0], text(Ids.surahSubtitle));
        assertSame(HomeActivity.typeface, ((TextView) home.findViewById(Ids.surahTitle)).getTypeface());
    }

    @Test
    public void tappingARowSelectsItAndStartOpensIt() {
        ListView surahs = home.findViewById(Ids.surahList);
        // Taps position 2, An-Nas, the last of the three surahs.
        surahs.performItemClick(null, 2, 2);
        assertEquals(SurahAdapter.MARKED_COLOR, rowColor(2));
        assertEquals(Color.TRANSPARENT, rowColor(0));
        assertEquals(SurahData.names[2], text(Ids.surahTitle));
        assertEquals(SurahData.meanings[2], text(Ids.surahSubtitle));
        // A leftover ayah index is set first, so the assertion below shows that starting a chosen
        // surah puts the ayah back to 0.
        MainActivity.ayahIndex = 3;
        home.findViewById(Ids.startButton).performClick();
        startedReading();
        assertEquals(2, MainActivity.surahIndex);
        assertEquals(0, MainActivity.ayahIndex);
    }

    @Test
    public void bookmarkOpensOnlyWhenSurahAndAyahAreSaved() {
        home.findViewById(Ids.bookmarkButton).performClick();
        assertEquals("Bookmark not found...", ShadowToast.getTextOfLatestToast());
        // With only "surat" saved the button starts nothing; "ayat" must be saved too.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putInt("surat", 1).commit();
        home.findViewById(Ids.bookmarkButton).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        PreferenceManager.getDefaultSharedPreferences(home).edit().putInt("ayat", 4).commit();
        home.findViewById(Ids.bookmarkButton).performClick();
        assertEquals("Reading Bookmark...", ShadowToast.getTextOfLatestToast());
        // Loading the bookmark selects surah 1, Al-Falaq, and the reading screen marks ayah 4, its
        // fifth and last.
        assertEquals(1, SurahAdapter.selectedSurah);
        startedReading();
        assertEquals(1, MainActivity.surahIndex);
        assertEquals(4, AyahAdapter.currentAyah);
    }

    @Test
    public void drawerPicksTheThemeOrExits() {
        home.findViewById(Ids.menuButton).performClick();
        DrawerLayout drawer = home.findViewById(Ids.drawerLayout);
        NavigationView navigation = home.findViewById(Ids.navigationView);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(navigation));
        navigation.getMenu().performIdentifierAction(Ids.navThemes, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(0, MainActivity.themeIndex);
        // Picking item 1 takes effect at once, and the reading screen started next shows that
        // theme's background.
        navigation.getMenu().performIdentifierAction(Ids.navThemes, 0);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Default Theme is selected", ShadowToast.getTextOfLatestToast());
        home.findViewById(Ids.startButton).performClick();
        View reading = ((ViewGroup) startedReading().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0xffeeeeee, ((ColorDrawable) reading.getBackground()).getColor());
        home.findViewById(Ids.menuButton).performClick();
        settle(drawer);
        // Opening the drawer alone does not finish home; the exit item closes the drawer and then
        // finishes it.
        assertFalse(home.isFinishing());
        navigation.getMenu().performIdentifierAction(Ids.navExit, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(navigation));
        assertTrue(home.isFinishing());
    }
}
