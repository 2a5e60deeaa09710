package zenbenex;

import static zenbenex.ArabicLetters.*;

/*
* Marks that may follow a letter:
* Tanween Fath '\u064b';
* Tanween Damma '\u064c';
* Tanween Kasr '\u064d';
* Fatha '\u064e'; short 'a'
* Damma '\u064f'; short 'u'
* Kasra '\u0650'; short 'i'
* Shadda '\u0651'; doubling
* Sukun '\u0652'; no vowel
* Superscript Alef '\u0670';
* Small High Madda '\u06e4';
* Small high dotless head of khah '\u06e1'; treated like a sukun
*/
public abstract class ZenbenexChars {

    /**
     * Constants are boxed Characters; comparing an int against them unboxes to the char value, so
     * int code points compare correctly.
     */
    public static final Character openParen = '(';
    public static final Character fathatan = '\u064b';
    public static final Character dammatan = '\u064c';
    public static final Character kasratan = '\u064d';
    public static final Character fatha = '\u064e';
    public static final Character damma = '\u064f';
    public static final Character kasra = '\u0650';
    public static final Character shadda = '\u0651';
    public static final Character sukun = '\u0652';
    public static final Character superscriptAlef = '\u0670';
    public static final Character smallHighMadda = '\u06e4';
    public static final Character smallHighDotlessHead = '\u06e1';

    // Read 9 code points of the text, starting at index i; missing positions stay 0
    public static int[] readWindow(String text, int i) {
        // A zero slot means past the end of the text; isStopAhead relies on this to detect the
        // end.
        int[] window = {0,0,0,0,0,0,0,0,0};
        for (int w = 0; w < 9; w++) {
            // i+w indexes chars while codePointAt returns code points, so a surrogate pair would
            // shift later slots; the Arabic ranges used here are all single chars.
            if (i+w < text.length())
                window[w] = text.codePointAt(i + w);
        }
        return window;
    }

    /*
    Find an Arabic letter followed by an Arabic harakah in the window
    When this happens, the letter gets zenbenex treatment that follows.
    @return index of the matching Arabic letter, or -1 if none
     */
    public static int indexOfMarkedLetter(int[] win, int from) {
        // Stops one short of the end because the mark is read at i+1; with a 9-slot window the
        // last letter checked is at index 7.
        for (int i = from; i < win.length -1; i++) {
            // Any Arabic letter followed by any mark counts, so the first marked letter ahead is
            // returned even if it is not the one a rule wants.
            if (isArabicLetter(win[i]) // letter
                    && isHarakah(win[i+1])) // any harakah (following)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Includes shadda, superscript alef and the small high marks as well as vowels and tanween, so
     * a letter carrying any of them qualifies.
     */
    public static boolean isHarakah(int ch) {
        return ch == fathatan
                || ch == dammatan
                || ch == kasratan
                || ch == fatha
                || ch == damma
                || ch == kasra
                || ch == sukun
                || ch == shadda
                || ch == superscriptAlef
                || ch == smallHighMadda
                || ch == smallHighDotlessHead;
    }

    /*
    Return true if the first character we find is an open parenthesis, or a null,
    after i, and there aren't any letters in between.
     */
    public static boolean isStopAhead(int[] win, int i) {
        // Scans from i+1; marks between i and the stop are skipped since they are neither letters,
        // zero nor '('.
        for (int w = i+1; w < win.length; w++) {
            if (win[w] == openParen)
                return true;
            else if (win[w] == 0)
                return true; // past end of text
            else if (isArabicLetter(win[w]))
                return false;
        }
        // Reached only when the nine slots hold no letter, no '(' and no end of text, for example
        // a run of marks.
        return false; // couldn't find any more characters let alone parentheses
    }

    public static boolean isArabicLetter(int ch) {
        return ch ==(alef )
                || ch ==(ba )
                || ch ==(ta )
                || ch ==(tha )
                || ch ==(jeem )
                || ch ==(ha )
                || ch ==(kha )
                || ch ==(dal )
                || ch ==(thal )
                || ch ==(ra )
                || ch ==(zay )
                || ch ==(sin )
                || ch ==(shin )
                || ch ==(sad )
                || ch ==(dad )
                || ch ==(taEmphatic )
                || ch ==(zaEmphatic )
                || ch ==(ayn )
                || ch ==(ghayn )
                || ch ==(fa )
                || ch ==(qaf )
                || ch ==(kaf )
                || ch ==(lam )
                || ch ==(meem )
                || ch ==(nun )
                || ch ==(waw )
                || ch ==(heh )
                || ch ==(hamza )
                || ch ==(ya )
                || ch ==(alefMaksura )
                || ch ==(taMarbuta )
                || ch ==(alefMadda )
                || ch ==(alefWasla )
                || ch ==(alefHamzaAbove )
                || ch ==(alefHamzaBelow )
                ;
    }

    public static boolean isTanwin(int ch) {
        return ch == (fathatan )
                || ch == (dammatan )
                || ch == (kasratan )
                ;
    }

    /*
    Return the index just past the run of marks that follows position i
    @param win is the window of code points
    @return that index, or 0 if a letter or the end of the window comes first
     */
    public static int lengthAfterMarker(int[] win, int i) {
        // Returns the index just past the last mark of the first run; for letter, fatha, shadda,
        // letter it returns 3.
        for (int w = i+1; w < win.length-1; w++) {
            if (isHarakah(win[w]) && !isHarakah(win[w+1]))
                return w+1;
            else if (isArabicLetter(win[w])) break;
        }
        return 0;
    }

    public static int meemSukunLength(int[] win) {

        // Only checks the first slot; callers move the window one char at a time.
        if (win[0] == (meem ))
            if (win[1] == sukun
                    || win[1] == smallHighDotlessHead)
                return 2;
        return 0;
    }

    public static int nunSukunLength(int[] win) {
        // nun with sukun (2 characters), or a letter with tanween, optionally after a shadda (2 or 3 characters)
        if (win[0] == (nun )
                && (win[1] == sukun
                    || win[1] == smallHighDotlessHead))
            return 2; // nun & the sukun mark

        else if (isArabicLetter(win[0]))
            if (isTanwin(win[1])) return 2; // letter & tanwin
            else if (win[1] == shadda
                    && isTanwin(win[2]))
                return 3;
        return 0;
    }

    /**
     * Ignores win[0]; the caller checks the letter separately.
     */
    public static int sukunLength(int[] win) {
        if (win[1] == sukun
                || win[1] == smallHighDotlessHead)
            return 2;
        else return 0;
    }
}
