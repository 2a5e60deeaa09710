/*
 * Gathers the app's view and menu resource ids under readable names, each copied from the matching
 * field of the R class in the app package, so views and menu items can be looked up from any
 * package through one class.
 */
package res;

import com.zalsaro.game.abc_juzamma.R;

/**
 * The view and menu ids that the code looks up; final, so they serve as case labels.
 * Each is the id that aapt gave it in R.
 */
public abstract class Ids {
    public static final int adView = R.id.ad_view;
    public static final int ayahList = R.id.ayah_list;
    public static final int bookmarkButton = R.id.bookmark_button;
    public static final int bookmarkSaveButton = R.id.bookmark_save_button;
    public static final int displayModeButton = R.id.display_mode_button;
    public static final int drawerLayout = R.id.drawer_layout;
    public static final int menuButton = R.id.menu_button;
    /**
     * The navigation drawer's menu items; the home tests fire them with performIdentifierAction on
     * the drawer menu.
     */
    public static final int navExit = R.id.nav_exit;
    public static final int navThemes = R.id.nav_themes;
    public static final int navigationView = R.id.navigation_view;
    public static final int playAltButton = R.id.play_alt_button;
    public static final int playButton = R.id.play_button;
    public static final int repeatButton = R.id.repeat_button;
    /**
     * This id and the six after it name the custom snackbar and its child views; tests find the
     * children through the snackbar view itself.
     */
    public static final int snackbar = R.id.snackbar;
    public static final int snackbarActionButton = R.id.snackbar_action_button;
    public static final int snackbarActionContainer = R.id.snackbar_action_container;
    public static final int snackbarBackground = R.id.snackbar_background;
    public static final int snackbarDismissButton = R.id.snackbar_dismiss_button;
    public static final int snackbarIcon = R.id.snackbar_icon;
    public static final int snackbarMessage = R.id.snackbar_message;
    public static final int soundButton = R.id.sound_button;
    public static final int startButton = R.id.start_button;
    public static final int surahList = R.id.surah_list;
    public static final int surahSubtitle = R.id.surah_subtitle;
    public static final int surahTitle = R.id.surah_title;
}
