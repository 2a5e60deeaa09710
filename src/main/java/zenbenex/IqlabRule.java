/*
 * Reports iqlab where a nun with sukun or a tanwin is followed, within nine code points, by a
 * marked ba; the span ends just past the ba's marks.
 */
package zenbenex;

public class IqlabRule extends ZenbenexRule {

    private boolean isIqlabLetter(int ch) {
        return ch == ArabicLetters.ba;
    }

    public void findIqlab(String text, ZenbenexRule.MatchListener listener) {
        for (int i = 0; i < text.length(); i++) {
            int nunLen = ZenbenexChars.nunSukunLength(ZenbenexChars.readWindow(text, i));

            if (nunLen > 0) {
                // window after the nun
                int after = i + nunLen;
                int[] win2 = ZenbenexChars.readWindow(text, after);
                int markedLetter = ZenbenexChars.indexOfMarkedLetter(win2, 0);

                // Only the first marked letter is tested, so a ba further on does not count if
                // another marked letter comes first.
                if (markedLetter >= 0 && isIqlabLetter(win2[markedLetter]) ) {
                    int textLen = ZenbenexChars.lengthAfterMarker(win2, markedLetter);
                    listener.onRuleMatch(RuleKind.IQLAB, i, after + textLen);
                }
            }
        }
    }
}
