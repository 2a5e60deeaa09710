package com.zalsaro.game.abc_juzamma;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import res.Ids;
import res.SurahAdapter;
import text.SurahData;
import zenbenex.RuleSpan;
import zenbenex.ZenbenexHighlighter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity.themeIndex = 0;
        MainActivity.surahIndex = 0;
        MainActivity.ayahIndex = 0;
        MainActivity.repeatMode = 0;
        MainActivity.autoPlay = true;
        ZenbenexHighlighter.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private TextView row(int position) {
        ListView ayahs = main.findViewById(Ids.ayahList);
        return (TextView) ayahs.getAdapter().getView(position, null, ayahs);
    }

    private RuleSpan[] spans(int position) {
        CharSequence text = row(position).getText();
        return text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), RuleSpan.class) : new RuleSpan[0];
    }

    private int playingClip() {
        MediaPlayer player = ReflectionHelpers.getField(main, "mediaPlayer");
        return player == null ? 0 : shadowOf(player).getSourceResId();
    }

    private void finishClip() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void opensWithTitleColouredRowsAndLoadedBanner() {
        assertEquals(SurahData.names[0], ((TextView) main.findViewById(Ids.surahTitle)).getText().toString());
        assertEquals(SurahData.audio[0].length, ((ListView) main.findViewById(Ids.ayahList)).getAdapter().getCount());
        assertTrue(spans(0).length > 0);
        assertEquals(SurahAdapter.MARKED_COLOR, ((ColorDrawable) row(0).getBackground()).getColor());
        assertNotNull(main.findViewById(Ids.adView).getBackground());
    }
}
