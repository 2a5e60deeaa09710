package com.zalsaro.game.abc_juzamma;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import res.SurahAdapter;

import text.ArabicPassages;

import zenbenex.RuleSpan;
import zenbenex.ZenbenexHighlighter;

/**
 * One row an ayah of MainActivity.surahIndex, its tajweed rules coloured; the current ayah is
 * marked.
 */
public class AyahAdapter extends ArrayAdapter {
    /**
     * Called with the rule of a tapped span, after the span has been marked.
     */
    public interface OnRuleClickListener extends RuleSpan.RuleClickListener {
    }

    /**
     * Position within the shown surah; only the row at this position gets the marked background.
     */
    public static int currentAyah = 0;
    /**
     * 0 coloured and tappable rules, 1 coloured only, 2 plain text.
     */
    public static int displayMode = 0;
    private final OnRuleClickListener listener;

    public AyahAdapter(Context context, int resource, List items, OnRuleClickListener listener) {
        super(context, resource, items);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // The text comes from passages by position, not from the item, so the items must match the
        // surah's ayah count.
        String ayah = ArabicPassages.passages[MainActivity.surahIndex][position];
        // These highlighter flags are global and are read while highlight runs, so they are set
        // for each row from the latest displayMode.
        ZenbenexHighlighter.enabled = displayMode < 2;
        ZenbenexHighlighter.clickable = displayMode == 0;
        SpannableString text = new SpannableString(ayah);
        ZenbenexHighlighter.highlight(ayah, (rule, from, to) -> {
            // The span's own text names its place, so marking it marks no other span.
            String key = MainActivity.surahIndex + ":" + position + ":" + from + ":" + to + ":" + rule;
            // With no listener a tapped span marks nothing and reports no rule, which is what
            // display mode 1 needs.
            RuleSpan.RuleClickListener onClick = !ZenbenexHighlighter.clickable ? null : clicked -> {
                ZenbenexHighlighter.setHighlighted(key);
                listener.onRuleClick(clicked);
            };
            text.setSpan(new RuleSpan(key, rule, onClick), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        });
        row.setText(text);
        // Without LinkMovementMethod the spans receive no taps.
        row.setMovementMethod(ZenbenexHighlighter.clickable ? LinkMovementMethod.getInstance() : null);
        // Taps beside the rules still reach the list, which plays the ayah.
        row.setFocusable(false);
        row.setClickable(false);
        row.setLongClickable(false);
        row.setBackgroundColor(position == currentAyah ? SurahAdapter.MARKED_COLOR : Color.TRANSPARENT);
        return row;
    }
}
