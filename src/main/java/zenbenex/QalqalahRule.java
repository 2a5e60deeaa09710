package zenbenex;

public class QalqalahRule extends ZenbenexRule {

    /*
    @param win the window starting at the candidate letter
    @return > 0 if the length declared by this rule anchored at this point, else 0
     */
    private int qalqalahLength(int[] win) {
        // A sukun or the small dotless head directly after the letter gives a length of 2.
        int sukunLen = ZenbenexChars.sukunLength(win);

        // use the sukun
        if (sukunLen > 0) return sukunLen;

        // or else, look ahead for the stop
        else if (ZenbenexChars.isStopAhead(win, 0))
            return ZenbenexChars.lengthAfterMarker(win, 0);

            // can't qalqalah unless one or the other
        else return 0;
    }

    private boolean isQalqalahLetter(int ch) {
        return ch == ArabicLetters.dal
                || ch == ArabicLetters.ba
                || ch == ArabicLetters.jeem
                || ch == ArabicLetters.qaf
                || ch == ArabicLetters.taEmphatic;
    }

    public void findQalqalah(String text, ZenbenexRule.MatchListener listener) {
        int N = text.length();

        // loop through every letter looking for qalqalahs
        for (int i = 0; i < N; i++) {

            int[] win = ZenbenexChars.readWindow(text, i);
            // Computed for every position, but used only when win[0] is a qalqalah letter.
            int qalqalahLen = qalqalahLength(win);

            if (isQalqalahLetter(win[0])
                    && qalqalahLen > 0)
            {
                listener.onRuleMatch(RuleKind.QALQALAH, i, i + qalqalahLen);
            }
        }
    }
}
