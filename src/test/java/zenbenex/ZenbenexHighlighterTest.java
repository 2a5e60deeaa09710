/*
 * Checks which tajweed rules ZenbenexHighlighter reports for short words built from letter and
 * mark constants, comparing the callback reports, in order, against expected lists. Each case
 * builds its own input, but the static enabled flag is shared across tests: one test clears it and
 * the @After method sets it back.
 */
package zenbenex;

import static org.junit.Assert.assertEquals;
import static zenbenex.ArabicLetters.*;
import static zenbenex.ZenbenexChars.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class ZenbenexHighlighterTest {
    /**
     * Concatenates each part's string form, so chars and strings such as " " can be mixed; in the
     * expected ranges below, each part takes one index.
     */
    private static String word(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }

    /**
     * Collects every report as "RULE from..to" in callback order; qaf followed by sukun, for
     * example, is expected as "QALQALAH 0..2", covering both indices.
     */
    private static List<String> found(Object... parts) {
        List<String> matches = new ArrayList<>();
        ZenbenexHighlighter.highlight(word(parts), (rule, from, to) -> matches.add(rule + " " + from + ".." + to));
        return matches;
    }

    /**
     * Sets the static flag back after every test, because test order is not fixed and a flag left
     * off would make later tests find nothing.
     */
    @After
    public void enable() {
        ZenbenexHighlighter.enabled = true;
    }

    @Test
    public void qalqalahNeedsASukunInEitherFormOrAStop() {
        assertEquals(Arrays.asList("QALQALAH 0..2"), found(qaf, sukun));
        assertEquals(Arrays.asList("QALQALAH 0..2"), found(dal, smallHighDotlessHead));
        // The dal ends the text, so even with a tanween mark it is expected to match, at indices
        // 4..6.
        assertEquals(Arrays.asList("QALQALAH 4..6"), found(alefHamzaAbove, fatha, ha, fatha, dal, dammatan));
        assertEquals(Arrays.asList("QALQALAH 0..2"), found(ba, fatha, " ", openParen));
        assertEquals(Arrays.asList(), found(ba, fatha, ta, fatha));
    }

    @Test
    public void idghamWithAndWithoutGhunna() {
        assertEquals(Arrays.asList("IDGHAM_WITH_GHUNNA 0..5"), found(nun, sukun, " ", ya, fatha));
        assertEquals(Arrays.asList("IDGHAM_WITHOUT_GHUNNA 0..5"), found(nun, sukun, " ", lam, fatha));
    }

    @Test
    public void tanweenAfterAShaddaCountsAsANunSukun() {
        // The range starts at the ra that carries the shadda, index 0, and runs through the next
        // word's ra and fatha to 6.
        assertEquals(Arrays.asList("IDGHAM_WITHOUT_GHUNNA 0..6"), found(ra, shadda, dammatan, " ", ra, fatha));
    }

    @Test
    public void idzharIkhfaAndIqlab() {
        assertEquals(Arrays.asList("IDZHAR 0..5"), found(nun, sukun, " ", heh, damma));
        assertEquals(Arrays.asList("IDZHAR 0..5"), found(kaf, dammatan, " ", ha, fatha));
        assertEquals(Arrays.asList("IKHFA 0..5"), found(nun, smallHighDotlessHead, " ", ta, fatha));
        assertEquals(Arrays.asList("IQLAB 0..5"), found(nun, sukun, " ", ba, fatha, ayn, fatha));
    }

    @Test
    public void meemSukunBeforeMeemOrBa() {
        assertEquals(Arrays.asList("MEEM_IDGHAM 0..5"), found(meem, sukun, " ", meem, fatha));
        assertEquals(Arrays.asList("MEEM_IKHFA 0..5"), found(meem, smallHighDotlessHead, " ", ba, fatha, ayn, fatha));
        assertEquals(Arrays.asList(), found(meem, sukun, " ", lam, fatha));
    }

    @Test
    public void nunBeforeALetterOfNoSetGivesNothing() {
        assertEquals(Arrays.asList(), found(nun, sukun, " ", alefMaksura, fatha));
    }

    @Test
    public void disabledReportsNothing() {
        ZenbenexHighlighter.enabled = false;
        // With the flag on, the other tests' rules would expect a qalqalah and an iqlab from this
        // input.
        assertEquals(Arrays.asList(), found(qaf, sukun, " ", nun, sukun, " ", ba, fatha));
    }
}
