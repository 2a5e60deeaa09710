/*
 * Reports idgham where a nun with sukun or a letter with tanwin is followed by a marked ra, lam,
 * ya, nun, meem or waw. Every start index is tried, so neighbouring reports can overlap.
 */
package zenbenex;

public class IdghamRule extends ZenbenexRule {
    private boolean isGhunnahLetter(int ch) {
        return ch == ArabicLetters.ya
                || ch == ArabicLetters.nun
                || ch == ArabicLetters.meem
                || ch == ArabicLetters.waw;
    }

    private boolean isIdghamLetter(int ch)
    {
        return ch == ArabicLetters.ra
                || ch == ArabicLetters.lam
                || isGhunnahLetter(ch);
    }

    public void findIdgham(String text, ZenbenexRule.MatchListener listener) {
        for (int i = 0; i < text.length(); i++) {
            int nunLen = ZenbenexChars.nunSukunLength(ZenbenexChars.readWindow(text, i));

            if (nunLen > 0) {
                // window after the nun
                int after = i + nunLen;
                int[] win2 = ZenbenexChars.readWindow(text, after);

                // The first letter followed by a mark decides; unmarked letters, such as a bare
                // alef, and spaces are skipped over.
                int markedLetter = ZenbenexChars.indexOfMarkedLetter(win2, 0);
                if (markedLetter >= 0 && isIdghamLetter(win2[markedLetter]) ) {

                    int textLen = ZenbenexChars.lengthAfterMarker(win2, markedLetter);

                    // Ya, nun, meem and waw give the with-ghunnah kind; ra and lam give the
                    // without kind.
                    listener.onRuleMatch(
                            isGhunnahLetter(win2[markedLetter])
                                    ? RuleKind.IDGHAM_WITH_GHUNNA
                                    : RuleKind.IDGHAM_WITHOUT_GHUNNA,

                            i,
                            after + textLen);
                }
            }
        }
    }
}
