/*
 * Keeps global state for rule highlighting: the color table indexed by RuleKind order, a switch
 * for scanning, and the one highlighted string that every RuleSpan compares against when drawn.
 * highlight runs six scanners in turn, so the listener gets all qalqalah matches, then the idgham,
 * idzhar, ikhfa, iqlab and meem matches, each group in ascending start order.
 */
package zenbenex;

public abstract class ZenbenexHighlighter {
    public static boolean clickable = true;
    /**
     * When false, highlight returns without calling the listener.
     */
    public static boolean enabled = true;

    /*
    The zenbenex colors are in the order of the rules, where 0 is IDZHAR.
     */
    public static final String[] colors = {
            "#0000ff",
            "#ff0000",
            "#b2592d",
            "#9b6d5f",
            "#8857a2",
            "#508d5d",
            "#b2592d",
            "#ff007f",
    };

    /**
     * Null means no span gets the white background.
     */
    private static String highlighted = null;

    /*
    Clear the highlighted text.
     */
    public static void reset() {
        setHighlighted(null);
    }

    public static void highlight(String text, ZenbenexRule.MatchListener listener) {
        if (enabled) {
            QalqalahRule qalqalah = new QalqalahRule();
            IdghamRule idgham = new IdghamRule();
            IdzharRule idzhar = new IdzharRule();
            IkhfaRule ikhfa = new IkhfaRule();
            IqlabRule iqlab = new IqlabRule();
            MeemRule meem = new MeemRule();

            qalqalah.findQalqalah(text, listener);
            idgham.findIdgham(text, listener);
            idzhar.findIdzhar(text, listener);
            ikhfa.findIkhfa(text, listener);
            iqlab.findIqlab(text, listener);
            meem.findMeem(text, listener);
        }
    }

    public static String getHighlighted() {
        return highlighted;
    }

    public static void setHighlighted(String highlighted) {
        ZenbenexHighlighter.highlighted = highlighted;
    }
}
