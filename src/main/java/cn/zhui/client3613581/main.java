/*
 * Sets the home layout and wires the menu button to a MenuToggleClickListener for the menu bar. It
 * then puts a ModulePageView into the content area, gives it the menu bar and starts loading the
 * home module.
 */
package cn.zhui.client3613581;

import android.os.Bundle;
import android.view.ViewGroup;

import cn.zhui.client3613581.view.BaseMenuBar;
import cn.zhui.client3613581.view.ModulePageView;
import unnamed.MenuToggleClickListener;

/**
 * The launcher activity: the app's home screen, the server's home module page, with the slide
 * menu of its menu actions.
 */
public class main extends BaseActivity
{
    /** The module id that asks the server for its home page. */
    private static final int HOME_MODULE = 0;

    /**
     * Set in onCreate, so getInstance returns the home screen created last, whatever activity is
     * passed in.
     */
    private static main current;

    public boolean enabled;
    public ModulePageView pageView;
    public BaseMenuBar menuBar;

    /** The running home screen. */
    public static main getInstance(android.app.Activity activity)
    {
        return current;
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        current = this;
        setContentView(R.layout.main);
        menuBar = findViewById(R.id.home_menubar);
        findViewById(R.id.home_menu).setOnClickListener(new MenuToggleClickListener(menuBar));
        pageView = new ModulePageView(this);
        pageView.setMenuBar(menuBar);
        ((ViewGroup) findViewById(R.id.home_content)).addView(pageView);
        pageView.load(this, HOME_MODULE, "");
    }
}
