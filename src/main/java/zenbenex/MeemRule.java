/*
 * Reports a meem with sukun, or with the small high sign treated like one, followed by a marked
 * meem or ba, as the meem-idgham or meem-ikhfa kind.
 */
package zenbenex;

public class MeemRule extends ZenbenexRule {
    public void findMeem(String text, ZenbenexRule.MatchListener listener) {
        for (int i = 0; i < text.length(); i++) {
            int meemLen = ZenbenexChars.meemSukunLength(ZenbenexChars.readWindow(text, i));

            if (meemLen > 0) {

                // window after the meem
                int after = i + meemLen;
                int[] win2 = ZenbenexChars.readWindow(text, after);
                int matchedMarker = ZenbenexChars.indexOfMarkedLetter(win2, 0);

                if (matchedMarker >= 0) {
                    int matchedLetter = win2[matchedMarker];
                    // Any other first marked letter ends the check at this position with no
                    // report.
                    if (matchedLetter == ArabicLetters.meem
                            || matchedLetter == ArabicLetters.ba) {

                        // Example: after = 20 and a window [ba, kasra, letter, ...] give textLen
                        // 2, so the span runs from i to 22.
                        int textLen = ZenbenexChars.lengthAfterMarker(win2, matchedMarker);

                        listener.onRuleMatch(
                                matchedLetter == ArabicLetters.meem
                                        ? RuleKind.MEEM_IDGHAM
                                        : RuleKind.MEEM_IKHFA
                                ,
                                i,
                                after + textLen
                        );
                    }
                }
            }
        }
    }
}
