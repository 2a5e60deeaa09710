package com.zalsaro.game.abc_juzamma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import res.Ids;
import text.ArabicPassages;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void appStartsAndStartButtonOpensReading() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(Ids.startButton).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView ayahs = main.findViewById(Ids.ayahList);
        assertEquals(ArabicPassages.passages[0].length, ayahs.getAdapter().getCount());
    }
}
