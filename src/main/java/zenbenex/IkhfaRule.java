/*
 * Reports ikhfa where a nun with sukun or a tanwin is followed by a marked letter from the fifteen
 * in isIkhfaLetter, the same fifteen listed in the IKHFA description.
 */
package zenbenex;

public class IkhfaRule extends ZenbenexRule {
    private boolean isIkhfaLetter(int ch) {

        return ch ==  ArabicLetters.ta
                || ch ==  ArabicLetters.taEmphatic
                || ch ==  ArabicLetters.jeem
                || ch ==  ArabicLetters.dal
                || ch ==  ArabicLetters.thal
                || ch ==  ArabicLetters.zay
                || ch ==  ArabicLetters.sin
                || ch ==  ArabicLetters.shin
                || ch ==  ArabicLetters.sad
                || ch ==  ArabicLetters.dad
                || ch ==  ArabicLetters.tha
                || ch ==  ArabicLetters.zaEmphatic
                || ch ==  ArabicLetters.fa
                || ch ==  ArabicLetters.qaf
                || ch ==  ArabicLetters.kaf;
    }

    public void findIkhfa(String text, ZenbenexRule.MatchListener listener) {
    for (int i = 0; i < text.length(); i++) {
        // Example: a window starting [letter, shadda, dammatan] gives 3, so the search for the
        // next letter starts three positions on; nun plus sukun, or a letter plus tanwin, gives 2.
        int nunLen = ZenbenexChars.nunSukunLength(ZenbenexChars.readWindow(text, i));

        if (nunLen > 0) {
            // window after the nun
            int after = i + nunLen;
            int[] win2 = ZenbenexChars.readWindow(text, after);
            int markedLetter = ZenbenexChars.indexOfMarkedLetter(win2, 0);
            if (markedLetter >= 0 && isIkhfaLetter(win2[markedLetter]) ) {
                // The span end is after plus the window-relative end of the marks.
                int textLen = ZenbenexChars.lengthAfterMarker(win2, markedLetter);
                listener.onRuleMatch(RuleKind.IKHFA, i, after + textLen);
            }
        }
    }
}
}
