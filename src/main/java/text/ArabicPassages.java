package text;

/**
 * The Arabic text of each ayah, by surah position and ayah, as the npm package quran-json 3.1.2
 * gives it (dist/quran_id.json, Uthmani script, with U+06E1 as the sukun).
 */
public abstract class ArabicPassages {
    /**
     * The row is the list position, not the surah number: row 0 holds surah 112. Each row's length
     * is that surah's ayah count, and it must match the rows of SurahData.audio and
     * alternateAudio.
     */
    public static final String[][] passages = {
            // 112 Al-Ikhlas
            {
                    "قُلۡ هُوَ ٱللَّهُ أَحَدٌ",
                    "ٱللَّهُ ٱلصَّمَدُ",
                    "لَمۡ يَلِدۡ وَلَمۡ يُولَدۡ",
                    "وَلَمۡ يَكُن لَّهُۥ كُفُوًا أَحَدُۢ",
            },
            // 113 Al-Falaq
            {
                    "قُلۡ أَعُوذُ بِرَبِّ ٱلۡفَلَقِ",
                    "مِن شَرِّ مَا خَلَقَ",
                    "وَمِن شَرِّ غَاسِقٍ إِذَا وَقَبَ",
                    "وَمِن شَرِّ ٱلنَّفَّـٰثَٰتِ فِي ٱلۡعُقَدِ",
                    "وَمِن شَرِّ حَاسِدٍ إِذَا حَسَدَ",
            },
            // 114 An-Nas
            {
                    "قُلۡ أَعُوذُ بِرَبِّ ٱلنَّاسِ",
                    "مَلِكِ ٱلنَّاسِ",
                    "إِلَٰهِ ٱلنَّاسِ",
                    "مِن شَرِّ ٱلۡوَسۡوَاسِ ٱلۡخَنَّاسِ",
                    "ٱلَّذِي يُوَسۡوِسُ فِي صُدُورِ ٱلنَّاسِ",
                    "مِنَ ٱلۡجِنَّةِ وَٱلنَّاسِ",
            },
    };
}
