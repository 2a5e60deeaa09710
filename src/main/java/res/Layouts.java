package res;

import com.zalsaro.game.abc_juzamma.R;

/**
 * The layouts that the activities, adapters and the snackbar inflate.
 * Each is the id that aapt gave it in R.
 */
public abstract class Layouts {
    public static final int activityHome = R.layout.activity_home;
    /**
     * The reading screen's layout differs by theme; theme 1 gives a 0xffeeeeee background in the
     * tests.
     */
    public static final int activityMainDefault = R.layout.activity_main_default;
    public static final int activityMainKid = R.layout.activity_main_kid;
    public static final int ayahItem = R.layout.ayah_item;
    public static final int snackbarView = R.layout.snackbar_view;
    public static final int surahItem = R.layout.surah_item;
}
