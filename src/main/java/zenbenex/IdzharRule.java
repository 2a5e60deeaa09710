/*
 * Reports idzhar where a nun with sukun or a tanwin is followed, within nine code points, by a
 * marked letter from the set in isIdzharLetter. The reported span runs from the nun or tanwin
 * letter to just past the marks of that letter.
 */
package zenbenex;

public class IdzharRule extends ZenbenexRule {
    private boolean isIdzharLetter(int ch) {

        return ch == ArabicLetters.ha
                || ch == ArabicLetters.kha
                || ch == ArabicLetters.ayn
                || ch == ArabicLetters.ghayn
                || ch == ArabicLetters.alef
                || ch == ArabicLetters.alefMadda
                || ch == ArabicLetters.alefWasla
                || ch == ArabicLetters.alefHamzaAbove
                || ch == ArabicLetters.alefHamzaBelow
                || ch == ArabicLetters.hamza
                || ch == ArabicLetters.heh;
    }

    public void findIdzhar(String text, ZenbenexRule.MatchListener listener) {
        for (int i = 0; i < text.length(); i++) {
            int nunLen = ZenbenexChars.nunSukunLength(ZenbenexChars.readWindow(text, i));

            if (nunLen > 0) {
                // window after the nun
                int after = i + nunLen;
                int[] win2 = ZenbenexChars.readWindow(text, after);
                int markedLetter = ZenbenexChars.indexOfMarkedLetter(win2, 0);

                if (markedLetter >= 0 && isIdzharLetter(win2[markedLetter]) ) {
                    int textLen = ZenbenexChars.lengthAfterMarker(win2, markedLetter);
                    // If the letter's marks run to the window's end, lengthAfterMarker gives 0 and
                    // the span ends at after, the start of that window.
                    listener.onRuleMatch(RuleKind.IDZHAR, i, after + textLen);
                }
            }
        }
    }
}
