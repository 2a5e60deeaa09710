/*
 * Base of the rule scanners; defines the callback that each match goes to.
 */
package zenbenex;

abstract public class ZenbenexRule {

    public interface MatchListener {
        public void onRuleMatch(RuleKind rule, int from, int to);
    }
}
