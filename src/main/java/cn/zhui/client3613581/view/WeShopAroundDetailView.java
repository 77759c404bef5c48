/*
 * Shows one nearby shop. setData inflates the layout, attaches the web, download, phone and
 * address handlers, then posts AroundDetailUpdater to fill the page. The handler uses the main
 * looper, so that update runs on the UI thread whichever thread calls setData. The static getters
 * expose the shop, the activity, the handler and each child view to the helpers built here.
 */
package cn.zhui.client3613581.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * A nearby shop's detail page: its name, logo, hours, address (tap for the map), phone (tap to
 * call), and its web page.
 */
public class WeShopAroundDetailView extends LinearLayout
{
    private BaseActivity activity;
    private ShopDetailInfo info;
    /**
     * Uses the main looper, so posted work always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebView webView;

    public WeShopAroundDetailView(Context context)
    {
        super(context);
    }

    /**
     * Must run before any getter below can return a view, because the layout is inflated only
     * here.
     */
    public void setData(BaseActivity activity, ShopDetailInfo info)
    {
        this.activity = activity;
        this.info = info;
        inflate(activity, R.layout.shop_around_detail, this);
        webView = (WebView) findViewById(R.id.shop_around_web);
        webView.setWebViewClient(new AroundDetailWebViewClient(this));
        // The chrome client is built around a plain WebChromeClient instance.
        webView.setWebChromeClient(new AlertWebChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new WebDownloadListener(this));
        getPhoneView(this).setOnClickListener(new PhoneDialClickListener(this, info));
        // The map screen takes a list under "Shops", so the single shop is wrapped in a
        // one-element list.
        final ArrayList<ShopDetailInfo> shops = new ArrayList<ShopDetailInfo>();
        shops.add(info);
        getAddressView(this).setOnClickListener(new OnClickListener()
        {
            public void onClick(View view)
            {
                WeShopAroundDetailView.this.activity.startActivity(new Intent(WeShopAroundDetailView.this.activity, CListMapView.class).putExtra("Shops", shops));
            }
        });
        // Posted rather than called, so the fill happens on the main thread after setData returns.
        handler.post(new AroundDetailUpdater(this));
    }

    public static BaseActivity getActivity(WeShopAroundDetailView view)
    {
        return view.activity;
    }

    public static ShopDetailInfo getShopInfo(WeShopAroundDetailView view)
    {
        return view.info;
    }

    public static Handler getUiHandler(WeShopAroundDetailView view)
    {
        return view.handler;
    }

    public static WebView getDetailWebView(WeShopAroundDetailView view)
    {
        return view.webView;
    }

    /**
     * Each child getter looks its view up again by id instead of caching it, and gets null until
     * setData has inflated the layout.
     */
    public static TextView getNameView(WeShopAroundDetailView view)
    {
        return (TextView) view.findViewById(R.id.shop_around_name);
    }

    public static ImageView getLogoView(WeShopAroundDetailView view)
    {
        return (ImageView) view.findViewById(R.id.shop_around_logo);
    }

    public static TextView getHoursView(WeShopAroundDetailView view)
    {
        return (TextView) view.findViewById(R.id.shop_around_hours);
    }

    public static TextView getAddressView(WeShopAroundDetailView view)
    {
        return (TextView) view.findViewById(R.id.shop_around_address);
    }

    public static TextView getIntroView(WeShopAroundDetailView view)
    {
        return (TextView) view.findViewById(R.id.shop_around_intro);
    }

    public static TextView getPhoneView(WeShopAroundDetailView view)
    {
        return (TextView) view.findViewById(R.id.shop_around_phone);
    }

    public static TextView getDistanceView(WeShopAroundDetailView view)
    {
        return (TextView) view.findViewById(R.id.shop_around_distance);
    }

    public static TextView getDiscountView(WeShopAroundDetailView view)
    {
        return (TextView) view.findViewById(R.id.shop_around_discount);
    }
}
