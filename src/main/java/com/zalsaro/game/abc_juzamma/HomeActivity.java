/*
 * Home screen that lists every surah: it fills a list with surah indices, records the chosen one
 * in SurahAdapter.selectedSurah, and shows that surah's name and meaning in the header. The start
 * and bookmark buttons pass a surah and an ayah to MainActivity through its static fields before
 * starting it. The drawer offers exit and a theme picker that writes MainActivity.themeIndex.
 * setupViews must run before setupList, because selectSurah uses listView and the header views
 * that setupViews binds.
 */
package com.zalsaro.game.abc_juzamma;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import res.Ids;
import res.Layouts;
import res.SurahAdapter;

import text.SurahData;

public class HomeActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Static so MainActivity can give its title the same font; it is set in setupViews.
     */
    public static Typeface typeface;
    private DrawerLayout drawerLayout;
    private ListView listView;
    private NavigationView navigationView;
    /**
     * Holds Integer indices from 0 to surahs.length - 1, one per row, and is handed to the
     * adapter.
     */
    private List surahItems;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Layouts.activityHome);

        // setupViews comes first because setupList ends with selectSurah(0), which needs listView
        // and the title views bound there.
        setupViews();
        setupDrawer();
        setupList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The row position is the surah index, because each row holds its own index.
        selectSurah(position);
    }

    private void setupViews() {
        // The font is loaded from the app assets each time this screen is created.
        typeface = Typeface.createFromAsset(getAssets(), "formal.ttf");
        ((TextView) findViewById(Ids.surahTitle)).setTypeface(typeface);
        ((TextView) findViewById(Ids.surahSubtitle)).setTypeface(typeface);
        listView = findViewById(Ids.surahList);

        findViewById(Ids.menuButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDrawer();
            }
        });
        findViewById(Ids.bookmarkButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openBookmark();
            }
        });
        findViewById(Ids.startButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Reads whichever surah was last selected and starts it from its first ayah.
                startReading(SurahAdapter.selectedSurah);
            }
        });
    }

    private void setupDrawer() {
        drawerLayout = findViewById(Ids.drawerLayout);
        navigationView = findViewById(Ids.navigationView);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // The drawer closes before any action runs, so it is not left open behind the
                // theme dialog.
                closeDrawerIfOpen();
                switch (menuItem.getItemId()) {
                    case Ids.navExit:
                        finish();
                        break;
                    case Ids.navThemes:
                        showThemeDialog();
                        break;
                }
                return true;
            }
        });
    }

    private void closeDrawerIfOpen() {
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
        }
    }

    private void openDrawer() {
        if (!drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.openDrawer(navigationView);
        }
    }

    private void showThemeDialog() {
        final String[] themes = {"Kid Theme", "Default Theme"};
        // The current themeIndex preselects its option; index 0 is the kid theme and 1 is the
        // default theme, matching the order of MainActivity.themeLayouts.
        new AlertDialog.Builder(this).setTitle("Themes").setSingleChoiceItems(themes, MainActivity.themeIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the static index changes; MainActivity picks its layout and icons from it
                // in its next onCreate, and this screen keeps its look.
                MainActivity.themeIndex = which;
                Toast.makeText(getApplicationContext(), themes[which] + " is selected", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }).setNegativeButton("Cancel", null).show();
    }

    private void startReading(int surah) {
        // The Intent carries no extras, so these statics are how the choice reaches MainActivity
        // and they must be set before startActivity.
        MainActivity.surahIndex = surah;
        MainActivity.ayahIndex = 0;
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * position indexes names and meanings directly, so it must be a valid surah position.
     */
    private void selectSurah(int position) {
        // The selection is stored in the adapter class's static field, and the adapter is then
        // told to redraw its rows.
        SurahAdapter.selectedSurah = position;
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        if (listView.getFirstVisiblePosition() < position || listView.getLastVisiblePosition() >= position) {
            listView.smoothScrollToPosition(position);
        }
        ((TextView) findViewById(Ids.surahTitle)).setText(SurahData.names[position]);
        ((TextView) findViewById(Ids.surahSubtitle)).setText(SurahData.meanings[position]);
    }

    public void openBookmark() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // -1 is the value returned when a key is missing, and reading resumes only when both keys
        // exist. Example: stored surat 3 and ayat 5 select row 3, then MainActivity opens on surah
        // 3 with ayah 5 highlighted.
        int surah = prefs.getInt("surat", -1);
        int ayah = prefs.getInt("ayat", -1);
        if (surah != -1 && ayah != -1) {
            MainActivity.surahIndex = surah;
            MainActivity.ayahIndex = ayah;
            Toast.makeText(getApplicationContext(), "Reading Bookmark...", Toast.LENGTH_SHORT).show();
            // Selecting the row here also updates this screen, so returning from MainActivity
            // shows the bookmarked surah.
            selectSurah(MainActivity.surahIndex);
            startActivity(new Intent(this, MainActivity.class));
            return;
        }
        Toast.makeText(getApplicationContext(), "Bookmark not found...", Toast.LENGTH_SHORT).show();
    }

    protected void setupList() {
        // Example: with three entries in SurahData.surahs the list holds 0, 1 and 2.
        surahItems = new ArrayList();
        int i = 0;
        while (i < SurahData.surahs.length) {
            surahItems.add(Integer.valueOf(i));
            i++;
        }
        listView.setAdapter(new SurahAdapter(this, Layouts.surahItem, surahItems));
        listView.setOnItemClickListener(this);
        // Row 0 is selected at start, so the header and the start button have a surah before any
        // tap.
        selectSurah(0);
    }
}
