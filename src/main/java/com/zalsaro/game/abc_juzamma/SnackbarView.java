/*
 * Custom bar that shows a message with an optional action button, sliding in and out with two
 * loaded animations. The constructor inflates the snackbar layout into this view and binds its
 * parts. Callers then call bindViews to hide everything, fill the bar with tintBackground,
 * setMessage and setAction, and call display to animate it in. Tapping the action runs the
 * caller's listener and then animates the bar out, hiding it when that animation ends. The setters
 * act only when isFullLayout is set.
 */
package com.zalsaro.game.abc_juzamma;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import res.Anims;
import res.Ids;
import res.Layouts;

public class SnackbarView extends RelativeLayout {
    private Button actionButton = null;
    private RelativeLayout actionContainer = null;
    private View backgroundView;
    private Button dismissButton = null;
    private ImageView iconView = null;
    private Animation hideAnimation;
    /**
     * Guards every use of the child views, which are bound only when it is true.
     */
    private boolean isFullLayout = false;
    private TextView messageView = null;
    private View rootView;
    private Animation showAnimation;

    public interface SnackbarCallback {

    }

    public interface SnackbarState {
    }

    public SnackbarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void init(Context context) {
        inflateLayout(context, Layouts.snackbarView);
    }

    private void inflateLayout(Context context, int layoutId) {
        // With this view as the parent, inflate attaches the layout and returns the parent, so
        // rootView is this SnackbarView itself.
        this.rootView = View.inflate(context, layoutId, this);
        this.showAnimation = AnimationUtils.loadAnimation(context, Anims.snackbarIn);
        this.hideAnimation = AnimationUtils.loadAnimation(context, Anims.snackbarOut);
        // True when coming from init, because init passes the same layout it is compared with.
        this.isFullLayout = layoutId == Layouts.snackbarView;
        bindViews();
    }

    private void show(SnackbarState snackbarState) {
        this.rootView.setVisibility(View.VISIBLE);
        // Visibility is set before the animation starts, since a view that is GONE draws nothing.
        this.rootView.startAnimation(this.showAnimation);
        this.showAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    private void startHideAnimation() {
        this.rootView.startAnimation(this.hideAnimation);
        this.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            // The view is hidden only when the slide-out ends, so the animation stays visible
            // while it plays.
            public void onAnimationEnd(Animation animation) {
                SnackbarView.this.rootView.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    private void onActionClicked(View.OnClickListener onClickListener, View view) {
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        // The bar is dismissed after the listener runs, and also when no listener was given.
        dismiss();
    }

    public void bindViews() {
        if (this.isFullLayout) {
            this.iconView = this.rootView.findViewById(Ids.snackbarIcon);
            this.messageView = this.rootView.findViewById(Ids.snackbarMessage);
            this.actionButton = this.rootView.findViewById(Ids.snackbarActionButton);
            this.dismissButton = this.rootView.findViewById(Ids.snackbarDismissButton);
            this.actionContainer = this.rootView.findViewById(Ids.snackbarActionContainer);
            this.backgroundView = this.rootView.findViewById(Ids.snackbarBackground);
            // The icon, action and dismiss parts start hidden; setAction makes the action parts
            // visible again.
            this.iconView.setVisibility(GONE);
            this.actionButton.setVisibility(GONE);
            this.dismissButton.setVisibility(GONE);
            this.actionContainer.setVisibility(GONE);
        }
        if (this.rootView != null) {
            // The whole bar stays hidden until display is called.
            this.rootView.setVisibility(GONE);
        }
    }

    public void dismiss() {
        startHideAnimation();
    }

    public void display() {
        if (this.rootView != null) {
            show(null);
        }
    }

    public void setAction(String label, View.OnClickListener onClickListener) {
        if (this.isFullLayout) {
            this.actionContainer.setVisibility(VISIBLE);
            this.actionButton.setText(label);
            this.actionButton.setVisibility(VISIBLE);
            this.actionButton.setOnClickListener(view -> onActionClicked(onClickListener, view));
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public SnackbarView tintBackground(int color) {
        if (this.isFullLayout) {
            this.backgroundView.setBackgroundColor(color);
        }
        return this;
    }

    public SnackbarView setMessage(Spanned spanned) {
        if (this.isFullLayout) {
            this.messageView.setText(spanned);
        }
        return this;
    }
}
