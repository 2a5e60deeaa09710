/*
 * Enumerates the eight rule kinds the scanners report. Each has a display title, a hex color taken
 * by position from ZenbenexHighlighter.colors, and a description with <br> breaks built by joining
 * letter constants. RuleSpan paints matched text with colorHex and hands the constant to its click
 * listener. Reading the colors array runs ZenbenexHighlighter's static initializers first. Those
 * initializers do not refer back to RuleKind, so the array is filled before any constant reads it.
 */
package zenbenex;

public enum RuleKind {
    /**
     * The letters in this description are display text only; IdzharRule matches its own, longer
     * set.
     */
    IDZHAR(
            "Idzhar",
            ZenbenexHighlighter.colors[0],

            "Idzhar :<br>" +
                    "Apabila nun sukun atau tanwin bertemu dengan salah satu huruf Idzhar, cara membacanya " +
                    "dengan jelas dan terang tanpa disertai dengung.<br>Huruf Idzhar: " +
                    ArabicLetters.alef + " " +
                    ArabicLetters.hamza + " " +
                    ArabicLetters.ha + " " +
                    ArabicLetters.kha + " " +
                    ArabicLetters.ayn + " " +
                    ArabicLetters.ghayn + " " +
                    '\ufbac'
    ),


    /**
     * Lists the same fifteen letters that IkhfaRule accepts.
     */
    IKHFA(
            "Ikhfa",
            ZenbenexHighlighter.colors[1],

            "Ikhfa :<br>Apabila nun sukun atau tanwin bertemu dengan salah satu huruf Ikhfa, " +
                    "cara membacanya dengan samar-samar, dan dengungnya dipanjangkan 2 harakat." +
                    "<br>Huruf Ikhfa: " +
                    ArabicLetters.ta + " " +
                    ArabicLetters.tha + " " +
                    ArabicLetters.jeem + " " +
                    ArabicLetters.dal + " " +
                    ArabicLetters.thal + " " +
                    ArabicLetters.zay + " " +
                    ArabicLetters.sin + " " +
                    ArabicLetters.shin + " " +
                    ArabicLetters.sad + " " +
                    ArabicLetters.dad + " " +
                    ArabicLetters.taEmphatic + " " +
                    ArabicLetters.zaEmphatic + " " +
                    ArabicLetters.fa + " " +
                    ArabicLetters.qaf + " " +
                    ArabicLetters.kaf
    ),

    /**
     * Its letters are the ghunnah letters of IdghamRule, which select this kind over
     * IDGHAM_WITHOUT_GHUNNA.
     */
    IDGHAM_WITH_GHUNNA(
            "Idgham Bighunnah",
            ZenbenexHighlighter.colors[2],

            "Idgham Bighunnah :<br>" +
                    "Apabila nun sukun atau tanwin bertemu dengan salah satu huruf Idgham Bighunnah, " +
                    "cara membacanya dengan meleburkan nun sukun atau tanwin di sertai dengan dengung." +
                    "<br>Huruf Idgham Bighunnah: " +
                    ArabicLetters.nun + " " +
                    ArabicLetters.meem + " " +
                    ArabicLetters.waw + " " +
                    ArabicLetters.ya
    ),
    /**
     * Chosen by IdghamRule when the marked letter is lam or ra.
     */
    IDGHAM_WITHOUT_GHUNNA(
            "Idgham Bilaghunnah",
            ZenbenexHighlighter.colors[3],

            "Idgham Bilaghunnah :<br>" +
                    "Apabila nun sukun atau tanwin bertemu dengan salah satu huruf Idgham Bilaghunnah, " +
                    "cara membacanya dengan meleburkan nun sukun atau tanwin tanpa disertai dengan dengung." +
                    "<br>Huruf Idgham Bilaghunnah: " +
                    ArabicLetters.lam + " " +
                    ArabicLetters.ra
    ),

    /**
     * Reported by IqlabRule when the marked letter is ba.
     */
    IQLAB(
            "Iqlab",
            ZenbenexHighlighter.colors[4],

            "Iqlab :<br>" +
                    "Apabila nun sukun atau tanwin bertemu dengan salah satu huruf Iqlab, cara " +
                    "membacanya dengan mengganti huruf nun sukun atau tanwin menjadi seperti suara " +
                    "huruf mim sukun, dengan panjangnya 2 harakat.<br>Huruf Iqlab: " + ArabicLetters.ba
    ),

    /**
     * Lists the five letters that QalqalahRule tests for.
     */
    QALQALAH(
            "Qalqalah",
            ZenbenexHighlighter.colors[5],

            "Qalqalah :<br>" +
                    "Qalqalah adalah bacaan pada huruf-huruf dengan bunyi seakan-akan berdetik atau " +
                    "memantul.<br>Huruf Qalqalah: " +
                    ArabicLetters.qaf + " " +
                    ArabicLetters.taEmphatic + " " +
                    ArabicLetters.ba + " " +
                    ArabicLetters.jeem + " " +
                    ArabicLetters.dal
    ),

    /**
     * Color index 6 holds the same value as index 2, so this kind is drawn like
     * IDGHAM_WITH_GHUNNA.
     */
    MEEM_IDGHAM(
            "Mim Idgham",
            ZenbenexHighlighter.colors[6],

            "Idgham Mutamatsilain :<br>" +
                    "Apabila mim sukun bertemu dengan huruf Idgham Mutamatsilain, cara membacanya " +
                    "dengan menyuarakan suara mim sukun lalu ditasydidkan, dengan samar-samar dengan " +
                    "panjang 2 harakat.<br>Huruf Idgham Mutamatsilain: " + ArabicLetters.meem
    ),

    /**
     * Reported by MeemRule when the meem with sukun is followed by a marked ba.
     */
    MEEM_IKHFA(
            "Mim Ikhfa",
            ZenbenexHighlighter.colors[7],

            "Ikhfa Syafawi :<br>" +
                    "Apabila mim sukun bertemu dengan huruf Ikhfa Syafawi, cara membacanya " +
                    "dengan didengungkan dengan panjang 2 harakat.<br>Huruf Ikhfa Syafawi: " + ArabicLetters.ba
    );

    /**
     * Short name for display.
     */
    public final String title;
    /**
     * A #rrggbb string that RuleSpan passes to Color.parseColor; an entry it cannot parse fails
     * there, at draw time.
     */
    public final String colorHex;
    /**
     * Contains <br> tags between its parts rather than newlines.
     */
    public final String description;


    RuleKind(String title, String colorHex, String description) {
        this.title = title;
        this.colorHex = colorHex;
        this.description = description;
    }
}
