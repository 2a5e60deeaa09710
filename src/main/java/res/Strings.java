package res;

import com.zalsaro.game.abc_juzamma.R;

/**
 * The strings that the code reads.
 * Each is the id that aapt gave it in R.
 */
public abstract class Strings {
    /**
     * Its value is kept in the strings resource, not in code.
     */
    public static final int testDeviceId = R.string.test_device_id;
}
