package res;

import com.zalsaro.game.abc_juzamma.R;

/**
 * The snackbar's show and hide animations.
 * Each is the id that aapt gave it in R.
 */
public abstract class Anims {
    /**
     * Resolved through R, so renaming the anim file breaks the build here.
     */
    public static final int snackbarIn = R.anim.snackbar_in;
    public static final int snackbarOut = R.anim.snackbar_out;
}
