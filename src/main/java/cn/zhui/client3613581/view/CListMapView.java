/*
 * Shows the shops from the "Shops" extra on a Baidu map with a list below, and opens a card screen
 * for the tapped shop. onCreate initialises the map manager before building the MapView. The pause
 * and restore helpers receive this activity, and onResume resumes the map directly, so the map
 * follows the activity's lifecycle.
 */
package cn.zhui.client3613581.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapView;

import java.util.ArrayList;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.MapCardActivity;
import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.R;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.MapCardInfo;
import unnamed.MapGeneralListener;
import unnamed.ShopDetailInfo;

/**
 * Nearby shops on a Baidu map ("Shops" extra), each opening its card; the map stops drawing while
 * the screen is away.
 */
public class CListMapView extends BaseActivity
{
    /**
     * The field is static, so it holds the MapView of the instance created most recently.
     * getMapView returns it without an instance.
     */
    private static MapView mapView;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        MyApplication.instance.mapAuthorized = true;
        // The manager is initialised with the key from resources before the MapView below is
        // constructed.
        new BMapManager(getApplicationContext()).init(getString(R.string.shop_baidu_map_key), new MapGeneralListener());
        final ArrayList<ShopDetailInfo> shops = (ArrayList<ShopDetailInfo>) getIntent().getSerializableExtra("Shops");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mapView = new MapView(this);
        // The map and the list each get height 0 and weight 1, so they split the vertical space
        // equally.
        layout.addView(mapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        ArrayList<String> names = new ArrayList<String>();
        for (ShopDetailInfo shop : shops)
            names.add(shop.name + "  " + shop.address);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                startActivity(new Intent(CListMapView.this, MapCardActivity.class).putExtra("Card", new MapCardInfo(shops.get(position))));
            }
        });
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }

    @Override
    protected void onPause()
    {
        // The pause helper runs before super.onPause, mirroring onResume, where the map resumes
        // after super.onResume.
        new CListMapPauseHelper(this).pause();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle)
    {
        super.onRestoreInstanceState(bundle);
        // The helper restores the map's state after the superclass has restored its own.
        new CListMapRestoreHelper(this).restoreState(bundle);
    }

    public static MapView getMapView()
    {
        return mapView;
    }
}
