/*
 * Shows a slide-in menu over the current screen. The bar is a full-screen dimmed overlay that
 * holds a grid panel three quarters of the screen wide. showMenu and hideMenu start a 250 ms slide
 * on the panel. Two flags, menuShown and animating, decide whether either call does anything.
 * Nothing in this class assigns those flags except the static setters, which take the bar
 * explicitly, as the other static accessors do.
 */
package cn.zhui.client3613581.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.*;

/**
 * The slide menu: a panel of the page's menu actions that slides in from the left over a dimmed
 * screen; a tap outside the panel closes it.
 */
public class BaseMenuBar extends FrameLayout
{
    /** What the menu's fixed "action" entry (menu type 102) does on the screen that shows it. */
    public interface MenuListener
    {
        void onMenuAction();
    }

    private final ImageLoader imageLoader = new ImageLoader();
    private MenuListener menuListener;
    private boolean menuShown;
    private boolean animating;
    private final GridView panel;

    public BaseMenuBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The colour is ARGB with an alpha of 0x80, so the screen under the overlay stays visible
        // at about half strength.
        setBackgroundColor(0x80000000);
        // The overlay starts hidden, and only showMenu makes it visible.
        setVisibility(GONE);
        // A tap anywhere on the overlay reaches this listener. Because the panel is made clickable
        // below, it consumes its own touches, so taps inside the panel do not fall through to
        // here.
        setOnClickListener(new MenuCloseClickListener(this));
        panel = new GridView(context);
        panel.setNumColumns(3);
        panel.setBackgroundColor(0xff303030);
        panel.setClickable(true);
        // The panel width is three quarters of the display width, with the multiply done before
        // the integer divide. For example, 1080 px gives 1080 * 3 / 4 = 810 px.
        addView(panel, new LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 3 / 4, LayoutParams.MATCH_PARENT));
    }

    /** The entries; sourceId is the page they belong to. */
    public void setItems(Activity activity, ArrayList<ActionItem> items, String sourceId)
    {
        panel.setAdapter(new MenuItemAdapter(this, activity, items, sourceId));
    }

    public void setMenuListener(MenuListener listener)
    {
        menuListener = listener;
    }

    public boolean isMenuShown()
    {
        return menuShown;
    }

    public void showMenu()
    {
        // The call is ignored when the menu is already open or a slide is still running, so
        // repeated taps cannot stack animations.
        if (menuShown || animating)
            return;
        setVisibility(VISIBLE);
        // Slides on X only, from one full panel width to the left (-1 relative to self) to its
        // laid-out place (0). Y stays at 0.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, 0, 0, 0, 0);
        animation.setDuration(250);
        animation.setAnimationListener(new MenuOpenAnimationListener(this));
        panel.startAnimation(animation);
    }

    public void hideMenu()
    {
        if (!menuShown || animating)
            return;
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, 0, 0, 0, 0);
        animation.setDuration(250);
        animation.setAnimationListener(new MenuCloseAnimationListener(this));
        panel.startAnimation(animation);
        setVisibility(GONE);
    }

    /** Opens the menu when closed, closes it when open. */
    public void toggle()
    {
        // The branch depends only on menuShown. While animating is set, whichever method is chosen
        // returns at once.
        if (menuShown)
            hideMenu();
        else
            showMenu();
    }

    public static ImageLoader getImageLoader(BaseMenuBar bar)
    {
        return bar.imageLoader;
    }

    public static MenuListener getMenuListener(BaseMenuBar bar)
    {
        return bar.menuListener;
    }

    public static void setMenuShown(BaseMenuBar bar, boolean shown)
    {
        bar.menuShown = shown;
    }

    public static void setAnimating(BaseMenuBar bar, boolean animating)
    {
        bar.animating = animating;
    }
}
