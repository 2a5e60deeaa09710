package res;

import com.zalsaro.game.abc_juzamma.R;

/**
 * The button icons of the reading screen.
 * Each is the id that aapt gave it in R.
 */
public abstract class Drawables {
    /**
     * Tests compare the resource each button drawable was created from against these fields.
     */
    public static final int playAltFrameOff = R.drawable.play_alt_frame_off;
    public static final int playAltFrameOn = R.drawable.play_alt_frame_on;
    public static final int playAltIcon = R.drawable.play_alt_icon;
    public static final int playIcon = R.drawable.play_icon;
    public static final int playIconActive = R.drawable.play_icon_active;
    public static final int repeatOffIcon = R.drawable.repeat_off_icon;
    public static final int repeatOnIcon = R.drawable.repeat_on_icon;
    public static final int soundOffIcon = R.drawable.sound_off_icon;
    public static final int soundOnIcon = R.drawable.sound_on_icon;
}
