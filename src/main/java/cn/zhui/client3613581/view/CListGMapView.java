/*
 * Lists the shops passed in the "Shops" extra, one row each, under a locate button, and opens a
 * card screen for the tapped shop. The button's listener receives this activity. The map, button,
 * location client and my-location flag are reachable through the static accessors. The location
 * client starts connecting in onCreate. isLocationProviderEnabled reports whether any location
 * source the button could use is turned on.
 */
package cn.zhui.client3613581.view;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.MapCardActivity;
import cn.zhui.client3613581.R;
import unnamed.LocateButtonListener;
import unnamed.MapCardInfo;
import unnamed.ShopDetailInfo;

/**
 * Nearby shops on a Google map ("Shops" extra), each opening its card, with the button that shows
 * where the user is.
 */
public class CListGMapView extends BaseActivity
{
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final GoogleMap map = new GoogleMap();
    private LocationClient locationClient;
    private boolean myLocationOn;
    private Button locateButton;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        locationClient = new LocationClient(this);
        // connect starts an asynchronous connection, so the client may not be connected yet when
        // the button is first tapped.
        locationClient.connect();
        // The extra must be present, because a null list would throw in the loop below.
        final ArrayList<ShopDetailInfo> shops = (ArrayList<ShopDetailInfo>) getIntent().getSerializableExtra("Shops");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        locateButton = new Button(this);
        locateButton.setId(R.id.shop_map_locate);
        locateButton.setBackgroundResource(2130837788);
        locateButton.setText(R.string.shop_around_locate);
        locateButton.setOnClickListener(new LocateButtonListener(this));
        layout.addView(locateButton);
        ArrayList<String> names = new ArrayList<String>();
        for (ShopDetailInfo shop : shops)
            names.add(shop.name + "  " + shop.distance);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The row position indexes shops directly, because names was built from shops in
                // the same order, one entry per shop.
                startActivity(new Intent(CListGMapView.this, MapCardActivity.class).putExtra("Card", new MapCardInfo(shops.get(position))));
            }
        });
        layout.addView(list);
        setContentView(layout);
    }

    public static GoogleMap getMap(CListGMapView view)
    {
        return view.map;
    }

    public static Button getLocateButton(CListGMapView view)
    {
        return view.locateButton;
    }

    public static LocationClient getLocationClient(CListGMapView view)
    {
        return view.locationClient;
    }

    public static boolean isMyLocationOn(CListGMapView view)
    {
        return view.myLocationOn;
    }

    public static void setMyLocationOn(CListGMapView view, boolean on)
    {
        view.myLocationOn = on;
    }

    public static boolean isLocationProviderEnabled(Context context)
    {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Returns false only when both GPS and network location are switched off. Either one on
        // gives true.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
