/*
 * Attaches one rule match to text as a clickable span. A click passes the rule to the listener,
 * and drawing colors the text with the rule's color.
 */
package zenbenex;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class RuleSpan extends ClickableSpan {
    public interface RuleClickListener{
        public void onRuleClick(RuleKind rule);
    }
    private String text;
    private RuleKind rule;
    private RuleClickListener listener;

    public RuleSpan(String text, RuleKind rule, final RuleClickListener listener) {
        this.text = text;
        this.rule = rule;
        this.listener = listener;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public void onClick(View widget) {
        // With a null listener, a click has no effect.
        if (this.listener != null)
            listener.onRuleClick(this.rule);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Compared with equals, so every span whose text equals the shared highlighted string gets
        // the white background.
        if (getText().equals(ZenbenexHighlighter.getHighlighted()))
            ds.bgColor = Color.parseColor("#ffffff");
        else
            ds.bgColor = Color.TRANSPARENT;
        ds.setColor(Color.parseColor(this.rule.colorHex));
        // Turns off the underline that super.updateDrawState applies.
        ds.setUnderlineText(false);
    }
}
