package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import cn.zhui.client3613581.HtmlModeActivity;

/**
 * Hides the HTML-mode activity's ad view. In one call it starts a one-second fade from full to
 * zero alpha and sets the view GONE.
 */
public final class FadeOutHideTask implements Runnable {
    private HtmlModeActivity activity;

    public FadeOutHideTask(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Animation ani = new AlphaAnimation(1, 0);
        ani.setDuration(1000);
        HtmlModeActivity.getAdView(activity).startAnimation(ani);
        HtmlModeActivity.getAdView(activity).setVisibility(View.GONE);
    }
}
