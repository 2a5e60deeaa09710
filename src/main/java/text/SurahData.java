package text;

import com.zalsaro.game.abc_juzamma.R;

/**
 * The surahs the app teaches, in list order: Latin name, Indonesian meaning and Arabic name, from
 * the npm package quran-json 3.1.2 (dist/quran_id.json), and the recordings of each ayah.
 */
public abstract class SurahData {
    /**
     * The names, meanings and surahs arrays share indexes and must stay the same length.
     */
    public static final String[] names = {"Al-Ikhlas", "Al-Falaq", "An-Nas"};
    public static final String[] meanings = {"Ikhlash", "Waktu Shubuh", "Umat Manusia"};
    public static final String[] surahs = {"الإخلاص", "الفلق", "الناس"};
    /**
     * The main recording of each ayah; one entry per ayah of ArabicPassages.passages.
     */
    public static final int[][] audio = {
            {R.raw.ayah112_1, R.raw.ayah112_2, R.raw.ayah112_3, R.raw.ayah112_4},
            {R.raw.ayah113_1, R.raw.ayah113_2, R.raw.ayah113_3, R.raw.ayah113_4, R.raw.ayah113_5},
            {R.raw.ayah114_1, R.raw.ayah114_2, R.raw.ayah114_3, R.raw.ayah114_4, R.raw.ayah114_5, R.raw.ayah114_6},
    };
    /**
     * The second recording that play-twice plays after the main one.
     */
    public static final int[][] alternateAudio = {
            {R.raw.ayah112_1_alt, R.raw.ayah112_2_alt, R.raw.ayah112_3_alt, R.raw.ayah112_4_alt},
            {R.raw.ayah113_1_alt, R.raw.ayah113_2_alt, R.raw.ayah113_3_alt, R.raw.ayah113_4_alt, R.raw.ayah113_5_alt},
            {R.raw.ayah114_1_alt, R.raw.ayah114_2_alt, R.raw.ayah114_3_alt, R.raw.ayah114_4_alt, R.raw.ayah114_5_alt, R.raw.ayah114_6_alt},
    };
}
