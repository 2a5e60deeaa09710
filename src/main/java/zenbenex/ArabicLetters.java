/*
 * Names one boxed Character constant for each Arabic letter form that the rule scanners and
 * character tests compare against. Comparing an int code point to one of these with == unboxes the
 * Character and widens it to int, so the test is by value, not by identity.
 */
package zenbenex;

/**
 * Being abstract, it cannot be instantiated directly; every member is a static constant.
 */
public abstract class ArabicLetters {

    public static final Character alef = '\u0627';
    public static final Character ba = '\u0628';
    public static final Character ta = '\u062a';
    public static final Character tha = '\u062b';
    public static final Character jeem = '\u062c';
    public static final Character ha = '\u062d';
    public static final Character kha = '\u062e';
    public static final Character dal = '\u062f';
    public static final Character thal = '\u0630';
    public static final Character ra = '\u0631';
    public static final Character zay = '\u0632';
    public static final Character sin = '\u0633';
    public static final Character shin = '\u0634';
    public static final Character sad = '\u0635';
    public static final Character dad = '\u0636';
    public static final Character taEmphatic = '\u0637';
    public static final Character zaEmphatic = '\u0638';
    public static final Character ayn = '\u0639';
    public static final Character ghayn = '\u063a';
    public static final Character fa = '\u0641';
    public static final Character qaf = '\u0642';
    public static final Character kaf = '\u0643';
    public static final Character lam = '\u0644';
    public static final Character meem = '\u0645';
    public static final Character nun = '\u0646';
    public static final Character waw = '\u0648';
    public static final Character heh = '\u0647';
    public static final Character hamza = '\u0621';
    public static final Character ya = '\u064a';
    public static final Character alefMaksura = '\u0649';
    public static final Character taMarbuta = '\u0629';
    public static final Character alefMadda = '\u0622';
    /**
     * Alef wasla sits outside the run of code points the other constants occupy, so it is matched
     * only by the equality tests that list it by name.
     */
    public static final Character alefWasla = '\u0671';
    public static final Character alefHamzaAbove = '\u0623';
    public static final Character alefHamzaBelow = '\u0625';


}
