/*
 * Reading and playback screen for one surah: it lists the ayahs of the surah given by the static
 * surahIndex, marks the current one through AyahAdapter.currentAyah, and plays bundled audio ayah
 * by ayah. Two playback chains exist: playAyahChain plays each ayah's main recording in turn,
 * while playAyah plays the main and then the alternate recording of each ayah before moving on.
 * Each chain advances from the MediaPlayer completion callback after releasing the previous
 * player, and at the end of a surah repeatMode decides whether to stop, restart the surah or go on
 * to the next one. Theme, repeat, auto-play and position are static, so they outlive this activity
 * and are shared with HomeActivity.
 */
package com.zalsaro.game.abc_juzamma;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Arrays;

import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;

import zenbenex.RuleKind;
import zenbenex.ZenbenexHighlighter;

import text.ArabicPassages;
import text.HtmlText;
import text.SurahData;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * When false, both play chains still highlight the ayah but create no player and stop at once.
     */
    public static boolean autoPlay = true;
    /**
     * Each of these icon tables is indexed by themeIndex, so every table needs one entry per theme
     * choice offered by HomeActivity, which is two.
     */
    public static final int[] soundOffIcons = {Drawables.soundOffIcon, Drawables.soundOffIcon};
    public static final int[] playAltOnFrames = {Drawables.playAltFrameOn, Drawables.playAltFrameOn};
    public static final int[] playButtonAnimIcons = {Drawables.playIconActive, Drawables.playIconActive};
    public static final int[] playButtonIcons = {Drawables.playIcon, Drawables.playIcon};
    public static final int[] soundOnIcons = {Drawables.soundOnIcon, Drawables.soundOnIcon};
    public static final int[] repeatOnIcons = {Drawables.repeatOnIcon, Drawables.repeatOnIcon};
    public static final int[] repeatOffIcons = {Drawables.repeatOffIcon, Drawables.repeatOffIcon};
    /**
     * 0 stops at the end of a surah, 1 restarts the same surah, and 2 moves to the next surah,
     * wrapping to the first; the values match the order of the showRepeatDialog options.
     */
    public static int repeatMode = 0;
    public static final int[] playAltOffFrames = {Drawables.playAltFrameOff, Drawables.playAltFrameOff};
    public static final int[] playAltButtonIcons = {Drawables.playAltIcon, Drawables.playAltIcon};
    public static final int[] themeLayouts = {Layouts.activityMainKid, Layouts.activityMainDefault};
    /**
     * themeIndex is set by HomeActivity's theme dialog and takes effect at the next onCreate;
     * surahIndex and ayahIndex are set by HomeActivity before it starts this screen.
     */
    public static int themeIndex = 0;
    public static int surahIndex = 0;
    public static int ayahIndex = 0;
    private AnimationDrawable playAltAnimation;
    private AnimationDrawable playAnimation;
    private ListView ayahList;
    /**
     * True while a chain should go on; each chain step checks it, so once stopPlayback clears it
     * the chain ends at its next step.
     */
    private boolean playing = false;
    private SnackbarView snackbar;
    private MediaPlayer mediaPlayer = null;

    /**
     * Lets showSnackbar pass a null listener without a NullPointerException.
     */
    private static void dispatchClick(View.OnClickListener onClickListener, View view) {
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    private void initAds() {
        // The child-directed tag applies to every ad request made after this call.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(new String[]{"YOUR_TEST_DEVICE_ID", getString(Strings.testDeviceId)})).setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build());
        // The banner is requested only after the ads SDK reports that initialization is complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                ((AdView) findViewById(Ids.adView)).loadAd(new AdRequest.Builder().build());
            }
        });
    }

    private void initViews() {
        // displayMode is static, so it is reset to 0 each time this screen is created.
        AyahAdapter.displayMode = 0;
        this.ayahList = findViewById(Ids.ayahList);
        this.snackbar = findViewById(Ids.snackbar);
        findViewById(Ids.playButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!playing) {
                    // The main button starts the single-recording chain at the first ayah, with 1
                    // as the next index.
                    startPlayback(0, 1);
                } else {
                    stopPlayback();
                }
            }
        });
        findViewById(Ids.playAltButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!playing) {
                    // The alternate button starts the two-recording chain at the first ayah.
                    playFromAyah(0, 1);
                } else {
                    stopPlayback();
                }
            }
        });
        findViewById(Ids.soundButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                toggleAutoPlay();
            }
        });
        findViewById(Ids.repeatButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showRepeatDialog();
            }
        });
        findViewById(Ids.displayModeButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Steps the adapter display mode through 0, 1, 2 and back to 0.
                cycleDisplayMode();
            }
        });
        findViewById(Ids.bookmarkSaveButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                saveBookmark();
            }
        });
        ((TextView) findViewById(Ids.surahTitle)).setTypeface(HomeActivity.typeface);

        // Two-frame looping icons at 500 ms per frame; they are built from themeIndex here, so
        // their frames match the theme chosen for this screen.
        this.playAnimation = new AnimationDrawable();
        this.playAnimation.addFrame(ContextCompat.getDrawable(this, playButtonIcons[themeIndex]), 500);
        this.playAnimation.addFrame(ContextCompat.getDrawable(this, playButtonAnimIcons[themeIndex]), 500);
        this.playAnimation.setOneShot(false);
        this.playAltAnimation = new AnimationDrawable();
        this.playAltAnimation.addFrame(ContextCompat.getDrawable(this, playAltOnFrames[themeIndex]), 500);
        this.playAltAnimation.addFrame(ContextCompat.getDrawable(this, playAltOffFrames[themeIndex]), 500);
        this.playAltAnimation.setOneShot(false);
    }

    private void refreshAyahList() {
        ((BaseAdapter) this.ayahList.getAdapter()).notifyDataSetChanged();
    }

    private void saveBookmark() {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        edit.putInt("surat", surahIndex);
        // The ayah saved is the one currently highlighted, not ayahIndex, which is only where this
        // screen started.
        edit.putInt("ayat", AyahAdapter.currentAyah);
        edit.apply();
        Toast.makeText(getApplicationContext(), "Saving Bookmark...", Toast.LENGTH_SHORT).show();
    }

    private void highlightAyah(int index) {
        // Stores the highlight in the adapter class, then redraws the rows so it shows.
        AyahAdapter.currentAyah = index;
        refreshAyahList();
        if (this.ayahList.getFirstVisiblePosition() < index || this.ayahList.getLastVisiblePosition() >= index) {
            this.ayahList.smoothScrollToPosition(index);
        }
    }

    private void toggleAutoPlay() {
        // Only the flag and the icon change; a player already running goes on, and the new setting
        // applies at the next chain step.
        if (autoPlay) {
            autoPlay = false;
            ((ImageView) findViewById(Ids.soundButton)).setImageResource(soundOffIcons[themeIndex]);
            return;
        }
        autoPlay = true;
        ((ImageView) findViewById(Ids.soundButton)).setImageResource(soundOnIcons[themeIndex]);
    }

    private void showRepeatDialog() {
        final String[] repeatOptions = {"Repeat Off", "Repeat Current Surat", "Repeat All Surat"};
        new AlertDialog.Builder(this).setTitle("Repeat Status").setSingleChoiceItems(repeatOptions, repeatMode, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The chosen row index becomes the mode directly, and any mode but 0 shows the
                // repeat-on icon.
                repeatMode = which;
                Toast.makeText(getApplicationContext(), repeatOptions[repeatMode] + " is selected", Toast.LENGTH_SHORT).show();
                ((ImageView) findViewById(Ids.repeatButton)).setImageResource(repeatMode == 0 ? repeatOffIcons[themeIndex] : repeatOnIcons[themeIndex]);
                dialog.dismiss();
            }
        }).setNegativeButton("Cancel", null).show();
    }

    private void cycleDisplayMode() {
        // Example: mode 2 becomes (2 + 1) % 3 = 0.
        AyahAdapter.displayMode = (AyahAdapter.displayMode + 1) % 3;
        refreshAyahList();
    }

    private void showSnackbar(String message, int color, View.OnClickListener onClickListener) {
        refreshAyahList();
        // bindViews hides the bar and its parts again before they are filled, so each call starts
        // from a blank bar.
        this.snackbar.bindViews();
        this.snackbar.tintBackground(color);
        this.snackbar.setMessage(HtmlText.toSpanned(message));
        // Tapping OK runs the listener, and the snackbar then dismisses itself.
        this.snackbar.setAction(getString(android.R.string.ok), view -> dispatchClick(onClickListener, view));
        this.snackbar.display();
    }

    public void startPlayback(int index, final int nextIndex) {
        this.playing = true;
        // playing is set before the chain starts because the chain stops at once when it is false.
        playAyahChain(index, nextIndex);
    }

    public void playFromAyah(int index, final int nextIndex) {
        this.playing = true;
        playAyah(index, nextIndex, false);
    }

    public void playAyahChain(final int index, final int nextIndex) {
        // Any previous player is stopped and released first, so at most one MediaPlayer is held at
        // a time.
        releasePlayer();
        try {
            // An index outside this surah's audio range ends playback, which is how a chain
            // started with nextIndex -1 comes to an end.
            if (this.playing && index >= 0 && index < SurahData.audio[surahIndex].length) {
                highlightAyah(index);
                if (autoPlay) {
                    this.mediaPlayer = MediaPlayer.create(this, SurahData.audio[surahIndex][index]);
                    this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // Example: a surah with 4 ayahs played from 0 goes 0, 1, 2, 3; after
                            // ayah 3 nextIndex is 4, so the repeat rules apply. A row tap passes
                            // nextIndex -1, so after that ayah the chain calls itself with index
                            // -1 and stops.
                            if (nextIndex < SurahData.audio[surahIndex].length) {
                                playAyahChain(nextIndex, nextIndex + 1);
                                return;
                            }
                            if (repeatMode != 0) {
                                if (repeatMode == 1 || repeatMode == 2) {
                                    // Mode 2 advances surahIndex, wrapping to 0 after the last
                                    // surah, and reloads the list before playing from ayah 0.
                                    if (repeatMode == 2) {
                                        ayahIndex = 0;
                                        surahIndex++;
                                        if (surahIndex > SurahData.audio.length - 1) {
                                            surahIndex = 0;
                                        }
                                        // loadAyahs rebuilds the list for the new surah before the
                                        // restart, so the rows and highlight match the audio that
                                        // plays.
                                        loadAyahs();
                                    }
                                    playAyahChain(0, 1);
                                    return;
                                }
                                return;
                            }
                            stopPlayback();
                        }
                    });
                    this.mediaPlayer.setLooping(false);
                    // The button shows the blinking animation only while a player runs;
                    // stopPlayback puts the still icon back.
                    this.mediaPlayer.start();
                    ((ImageView) findViewById(Ids.playButton)).setImageDrawable(this.playAnimation);
                    this.playAnimation.start();
                    return;
                }
            }
            // Reached when playing is false, the index is out of range, or auto-play is off.
            stopPlayback();
        } catch (Exception unused) {
            // A failed create (a null player) stops playback and resets the icons.
            stopPlayback();
        }
    }

    public void playAyah(final int index, final int nextIndex, final boolean secondAudio) {
        releasePlayer();
        try {
            if (this.playing && index >= 0 && index < SurahData.audio[surahIndex].length) {
                highlightAyah(index);
                if (autoPlay) {
                    // secondAudio picks the alternate recording of the same surah and ayah; bounds
                    // are checked against SurahData.audio, so alternateAudio needs at least as
                    // many entries per surah.
                    this.mediaPlayer = MediaPlayer.create(this, secondAudio ? SurahData.alternateAudio[surahIndex][index] : SurahData.audio[surahIndex][index]);
                    this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // After the alternate recording the chain moves to the next ayah, and
                            // after the main recording it replays this ayah with the alternate
                            // one. Example: 0 main, 0 alternate, 1 main, 1 alternate.
                            if (secondAudio) {
                                if (nextIndex < SurahData.audio[surahIndex].length) {
                                    playAyah(nextIndex, nextIndex + 1, false);
                                    return;
                                }
                                if (repeatMode != 0) {
                                    if (repeatMode == 1 || repeatMode == 2) {
                                        if (repeatMode == 2) {
                                            ayahIndex = 0;
                                            surahIndex++;
                                            if (surahIndex > SurahData.audio.length - 1) {
                                                surahIndex = 0;
                                            }
                                            loadAyahs();
                                        }
                                        playAyah(0, 1, false);
                                        return;
                                    }
                                    return;
                                }
                                stopPlayback();
                                return;
                            }
                            // the same ayah again, now with the second recording
                            playAyah(index, nextIndex, true);
                        }
                    });
                    this.mediaPlayer.setLooping(false);
                    this.mediaPlayer.start();
                    ((ImageView) findViewById(Ids.playAltButton)).setImageDrawable(this.playAltAnimation);
                    this.playAltAnimation.start();
                    return;
                }
            }
            stopPlayback();
        } catch (Exception unused) {
            stopPlayback();
        }
    }

    protected void loadAyahs() {
        ((TextView) findViewById(Ids.surahTitle)).setText(SurahData.names[surahIndex]);
        // The row count comes from ArabicPassages for this surah, while playback bounds come from
        // SurahData.audio.
        ArrayList ayahItems = new ArrayList();
        for (int i = 0; i < ArabicPassages.passages[surahIndex].length; i++) {
            ayahItems.add(Integer.valueOf(i));
        }
        this.ayahList.setOnItemClickListener(this);
        // A new adapter is made for each surah; tapping a rule in a row shows its description in a
        // snackbar tinted with the rule's colour, and Color.parseColor throws on an invalid colour
        // string.
        this.ayahList.setAdapter(new AyahAdapter(this, Layouts.ayahItem, ayahItems, new AyahAdapter.OnRuleClickListener() {
            public void onRuleClick(RuleKind ruleKind) {
                showSnackbar(ruleKind.description, Color.parseColor(ruleKind.colorHex), new View.OnClickListener() {
                    public void onClick(View view) {
                        // The snackbar OK resets the zenbenex highlight and redraws the rows.
                        ZenbenexHighlighter.reset();
                        refreshAyahList();
                    }
                });
            }
        }));
        // Highlights the starting ayah: the bookmarked one passed from HomeActivity, or 0.
        highlightAyah(ayahIndex);
    }

    public void releasePlayer() {
        // The null check lets this run when no player exists, and nulling the field keeps a
        // released player from being stopped again.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    public void stopPlayback() {
        this.playing = false;
        ((ImageView) findViewById(Ids.playButton)).setImageResource(playButtonIcons[themeIndex]);
        ((ImageView) findViewById(Ids.playAltButton)).setImageResource(playAltButtonIcons[themeIndex]);
        // Only the play animation is stopped; the alternate play animation keeps whatever state it had.
        this.playAnimation.stop();
        releasePlayer();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is chosen by themeIndex before any view lookup, because every id below is
        // found in that layout.
        setContentView(themeLayouts[themeIndex]);
        initViews();
        // loadAyahs needs the ayahList bound in initViews; stopPlayback then clears playing and
        // puts both buttons in their idle icons.
        loadAyahs();
        stopPlayback();
        initAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player so audio does not go on after the screen closes.
        stopPlayback();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Taps are ignored during playback; otherwise only the tapped ayah plays, because
        // nextIndex -1 leads to an out-of-range index that stops the chain.
        if (!this.playing) {
            startPlayback(position, -1);
        }
    }
}
