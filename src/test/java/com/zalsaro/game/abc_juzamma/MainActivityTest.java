/*
 * Robolectric tests of the reading screen: theme and header, the ayah rows and their rule spans,
 * playback of the recordings, repeat, play-twice, sound and display modes, bookmarks, and the rule
 * snackbar. Each test sets static fields of MainActivity, AyahAdapter and ZenbenexHighlighter,
 * builds the activity with open, then clicks views and reads state back. Playback runs on
 * ShadowMediaPlayer with every clip lasting 1000 ms, so advancing the main looper by that much
 * ends one clip and lets the test see which clip follows.
 */
package com.zalsaro.game.abc_juzamma;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import res.Drawables;
import res.Ids;
import res.SurahAdapter;
import text.ArabicPassages;
import text.HtmlText;
import text.SurahData;
import zenbenex.RuleKind;
import zenbenex.RuleSpan;
import zenbenex.ZenbenexHighlighter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // Every clip reports a 1000 ms duration and no preparation delay, the length finishClip
        // waits for.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // These fields are static, so values left by an earlier test would otherwise carry into
        // the next activity; the highlighter's state is reset for the same reason.
        MainActivity.themeIndex = 0;
        MainActivity.surahIndex = 0;
        MainActivity.ayahIndex = 0;
        MainActivity.repeatMode = 0;
        MainActivity.autoPlay = true;
        ZenbenexHighlighter.reset();
    }

    /**
     * Builds the activity without an intent, so it opens whatever the static fields above say.
     */
    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    private TextView row(int position) {
        ListView ayahs = main.findViewById(Ids.ayahList);
        return (TextView) ayahs.getAdapter().getView(position, null, ayahs);
    }

    /**
     * Gives an empty array when the row's text is not Spanned, so plain mode counts as zero spans.
     */
    private RuleSpan[] spans(int position) {
        CharSequence text = row(position).getText();
        return text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), RuleSpan.class) : new RuleSpan[0];
    }

    /**
     * Reads the private mediaPlayer field by reflection; 0 means no player, otherwise the raw
     * resource id the shadow was given as source, comparable with SurahData.audio.
     */
    private int playingClip() {
        MediaPlayer player = ReflectionHelpers.getField(main, "mediaPlayer");
        return player == null ? 0 : shadowOf(player).getSourceResId();
    }

    private void finishClip() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /**
     * The resource id the ImageView's drawable was created from, to compare with Drawables
     * constants.
     */
    private int icon(int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private AlertDialog clickButtonForDialog(int id) {
        click(id);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void opensWithThemeTitleColouredRowsAndLoadedBanner() {
        // Theme 1 gives the root the same 0xffeeeeee background the home test expects; surah 1
        // ayah 2 opens Al-Falaq with row 2 marked.
        MainActivity.themeIndex = 1;
        MainActivity.surahIndex = 1;
        MainActivity.ayahIndex = 2;
        open();
        assertEquals(0xffeeeeee, ((ColorDrawable) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor());
        assertEquals(SurahData.names[1], ((TextView) main.findViewById(Ids.surahTitle)).getText().toString());
        assertEquals(ArabicPassages.passages[1].length, ((ListView) main.findViewById(Ids.ayahList)).getAdapter().getCount());
        assertEquals(ArabicPassages.passages[1][2], row(2).getText().toString());
        assertEquals(2, AyahAdapter.currentAyah);
        assertEquals(SurahAdapter.MARKED_COLOR, ((ColorDrawable) row(2).getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) row(0).getBackground()).getColor());
        assertTrue(spans(2).length > 0);
        assertEquals(Drawables.playIcon, icon(Ids.playButton));
        assertEquals(Drawables.playAltIcon, icon(Ids.playAltButton));
        assertNotNull(main.findViewById(Ids.adView).getBackground());
    }

    @Test
    public void playFollowsTheAyahsAndStopsAtTheEndOrWhenPressedAgain() {
        open();
        // The first click starts ayah 0, the second stops it, the third starts again; then each
        // finished clip moves the mark and plays the next, and after the fourth ayah nothing plays
        // and the play icon comes back.
        click(Ids.playButton);
        assertEquals(SurahData.audio[0][0], playingClip());
        click(Ids.playButton);
        assertEquals(0, playingClip());
        click(Ids.playButton);
        for (int ayah = 1; ayah < SurahData.audio[0].length; ayah++) {
            finishClip();
            assertEquals(ayah, AyahAdapter.currentAyah);
            assertEquals(SurahData.audio[0][ayah], playingClip());
        }
        finishClip();
        assertEquals(0, playingClip());
        assertEquals(Drawables.playIcon, icon(Ids.playButton));
    }

    @Test
    public void repeatStartsTheSurahAgainOrMovesOnWrappingAfterTheLast() {
        // Mode 1 on An-Nas: six finishes end the last ayah and playback returns to ayah 0. Mode 2
        // is set while playing, so it is read at the next completion: six more finishes end the
        // surah and position 2 wraps to 0, swapping title and rows.
        MainActivity.repeatMode = 1;
        MainActivity.surahIndex = 2;
        open();
        click(Ids.playButton);
        for (int ayah = 0; ayah < SurahData.audio[2].length; ayah++) {
            finishClip();
        }
        assertEquals(0, AyahAdapter.currentAyah);
        assertEquals(SurahData.audio[2][0], playingClip());
        MainActivity.repeatMode = 2;
        for (int ayah = 0; ayah < SurahData.audio[2].length; ayah++) {
            finishClip();
        }
        assertEquals(0, MainActivity.surahIndex);
        assertEquals(SurahData.names[0], ((TextView) main.findViewById(Ids.surahTitle)).getText().toString());
        assertEquals(ArabicPassages.passages[0].length, ((ListView) main.findViewById(Ids.ayahList)).getAdapter().getCount());
        assertEquals(SurahData.audio[0][0], playingClip());
    }

    @Test
    public void playTwicePlaysTheAlternateRecordingBeforeTheNextAyah() {
        open();
        // Each ayah plays its main then its alternate clip, and the mark stays on the ayah through
        // both. Four ayahs make eight clips; two have finished before the loop, which finishes
        // clips 3 to 8, six more.
        click(Ids.playAltButton);
        assertEquals(SurahData.audio[0][0], playingClip());
        finishClip();
        assertEquals(SurahData.alternateAudio[0][0], playingClip());
        assertEquals(0, AyahAdapter.currentAyah);
        finishClip();
        assertEquals(SurahData.audio[0][1], playingClip());
        assertEquals(1, AyahAdapter.currentAyah);
        for (int clip = 3; clip <= 2 * SurahData.audio[0].length; clip++) {
            finishClip();
        }
        assertEquals(0, playingClip());
        assertEquals(Drawables.playAltIcon, icon(Ids.playAltButton));
    }

    @Test
    public void tappingAnAyahPlaysItThenStopsButNotWhilePlaying() {
        open();
        ListView ayahs = main.findViewById(Ids.ayahList);
        // Tapping row 2 plays only that ayah; a tap on row 3 while it plays is ignored, and when
        // the clip ends playback stops with the mark left on 2.
        ayahs.performItemClick(null, 2, 2);
        assertEquals(SurahData.audio[0][2], playingClip());
        assertEquals(2, AyahAdapter.currentAyah);
        ayahs.performItemClick(null, 3, 3);
        assertEquals(SurahData.audio[0][2], playingClip());
        finishClip();
        assertEquals(0, playingClip());
        assertEquals(2, AyahAdapter.currentAyah);
    }

    @Test
    public void soundOffOnlyMarksTheAyah() {
        // Opened at ayah 2; with sound off, play moves the mark to ayah 0 without starting a
        // player or changing the play icon.
        MainActivity.ayahIndex = 2;
        open();
        click(Ids.soundButton);
        assertEquals(Drawables.soundOffIcon, icon(Ids.soundButton));
        click(Ids.playButton);
        assertEquals(0, AyahAdapter.currentAyah);
        assertEquals(0, playingClip());
        assertEquals(Drawables.playIcon, icon(Ids.playButton));
        click(Ids.soundButton);
        assertEquals(Drawables.soundOnIcon, icon(Ids.soundButton));
        click(Ids.playButton);
        assertEquals(SurahData.audio[0][0], playingClip());
    }

    @Test
    public void repeatDialogSetsTheModeAndIcon() {
        open();
        // The dialog's checked item shows the current mode, 0 at first and 2 after it is chosen.
        AlertDialog dialog = clickButtonForDialog(Ids.repeatButton);
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(2);
        assertEquals(2, MainActivity.repeatMode);
        assertEquals("Repeat All Surat is selected", ShadowToast.getTextOfLatestToast());
        assertEquals(Drawables.repeatOnIcon, icon(Ids.repeatButton));
        dialog = clickButtonForDialog(Ids.repeatButton);
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(0);
        assertEquals(Drawables.repeatOffIcon, icon(Ids.repeatButton));
    }

    @Test
    public void displayModeStepsFromTappableToColouredToPlainAndBack() {
        open();
        // Each click steps displayMode 0, 1, 2 and back to 0. In mode 1 spans are still drawn but
        // AyahAdapter gives them no click listener, so a tap marks nothing; in mode 2 the
        // highlighter is off and rows carry no spans.
        click(Ids.displayModeButton);
        assertEquals(1, AyahAdapter.displayMode);
        RuleSpan[] coloured = spans(0);
        assertTrue(coloured.length > 0);
        coloured[0].onClick(row(0));
        assertNull(ZenbenexHighlighter.getHighlighted());
        click(Ids.displayModeButton);
        assertEquals(0, spans(0).length);
        click(Ids.displayModeButton);
        assertEquals(0, AyahAdapter.displayMode);
        spans(0)[0].onClick(row(0));
        assertNotNull(ZenbenexHighlighter.getHighlighted());
    }

    @Test
    public void savedBookmarkOpensFromHomeAtTheMarkedAyah() {
        MainActivity.surahIndex = 1;
        open();
        ((ListView) main.findViewById(Ids.ayahList)).performItemClick(null, 3, 3);
        // The tap on row 3 above marked it, so saving stores surah 1 and ayah 3 under "surat" and
        // "ayat".
        click(Ids.bookmarkSaveButton);
        assertEquals("Saving Bookmark...", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        assertEquals(1, prefs.getInt("surat", -1));
        assertEquals(3, prefs.getInt("ayat", -1));
        // The reading screen is torn down and surahIndex cleared, so reaching Al-Falaq again can
        // only come from the saved bookmark.
        controller.pause().stop().destroy();
        MainActivity.surahIndex = 0;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(Ids.bookmarkButton).performClick();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(SurahData.names[1], ((TextView) main.findViewById(Ids.surahTitle)).getText().toString());
        assertEquals(3, AyahAdapter.currentAyah);
    }

    @Test
    public void tappingARuleMarksItAndExplainsItUntilOk() {
        open();
        // The first span of ayah 0 is a qalqalah rule, as the snackbar checks below show.
        RuleSpan tapped = spans(0)[0];
        tapped.onClick(row(0));
        // Every row is checked, so only spans whose text equals the tapped span's get a white
        // background and all others none.
        for (int position = 0; position < ArabicPassages.passages[0].length; position++) {
            for (RuleSpan span : spans(position)) {
                TextPaint paint = new TextPaint();
                span.updateDrawState(paint);
                assertEquals(span.getText().equals(tapped.getText()) ? Color.WHITE : 0, paint.bgColor);
            }
        }
        SnackbarView snackbar = main.findViewById(Ids.snackbar);
        assertEquals(View.VISIBLE, snackbar.getVisibility());
        assertEquals(HtmlText.toSpanned(RuleKind.QALQALAH.description).toString(),
                ((TextView) snackbar.findViewById(Ids.snackbarMessage)).getText().toString());
        // The snackbar takes its colour from the rule's colorHex.
        assertEquals(Color.parseColor(RuleKind.QALQALAH.colorHex),
                ((ColorDrawable) snackbar.findViewById(Ids.snackbarBackground).getBackground()).getColor());
        snackbar.findViewById(Ids.snackbarActionButton).performClick();
        // Half a second of looper time lets the hiding finish before the highlight and visibility
        // are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(ZenbenexHighlighter.getHighlighted());
        assertEquals(View.GONE, snackbar.getVisibility());
    }
}
