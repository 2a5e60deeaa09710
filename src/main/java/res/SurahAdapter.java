package res;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import text.SurahData;

/**
 * One row a surah of the home list; the items are surah positions, and the selected one is marked.
 */
public class SurahAdapter extends ArrayAdapter {
    /**
     * Also used by AyahAdapter to mark the current ayah.
     */
    public static final int MARKED_COLOR = Color.parseColor("#ffcc80");
    public static int selectedSurah = 0;

    public SurahAdapter(Context context, int resource, List items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // The position indexes names and surahs, so items must not outnumber them; the shown
        // number is 1-based, e.g. position 0 reads "1. Al-Ikhlas" then the Arabic name.
        row.setText((position + 1) + ". " + SurahData.names[position] + "  " + SurahData.surahs[position]);
        row.setBackgroundColor(position == selectedSurah ? MARKED_COLOR : Color.TRANSPARENT);
        return row;
    }
}
