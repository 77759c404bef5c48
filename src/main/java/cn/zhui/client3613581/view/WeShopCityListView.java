/*
 * Walks a tree of CityItem places one list at a time: each tap records the tapped place, and a
 * place with children swaps the rows for those children, so the pick ends only on a leaf. bind
 * must run before any tap, because the click handler uses the activity it stores.
 */
package cn.zhui.client3613581.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3613581.BaseActivity;
import unnamed.*;

/**
 * Picks a province, then its city and district; returns them as "preCity" with result 10000.
 */
public class WeShopCityListView extends LinearLayout implements AdapterView.OnItemClickListener
{
    private BaseActivity activity;
    private final ListView list;
    /**
     * The places behind the rows now shown, in row order, so a clicked position indexes straight
     * into it.
     */
    private List<CityItem> shown;
    /**
     * Every place tapped so far, outermost first; this whole path is what goes back to the
     * activity.
     */
    private final ArrayList<CityItem> chosen = new ArrayList<CityItem>();

    public WeShopCityListView(Context context)
    {
        super(context);
        list = new ListView(context);
        list.setOnItemClickListener(this);
        addView(list);
    }

    /** Shows the places of the level (0 = provinces) below the first ones of the list. */
    public void bind(BaseActivity baseActivity, CityListResult cityList, int level)
    {
        activity = baseActivity;
        List<CityItem> places = cityList.cities;
        // Each level steps into the first place's children, and an empty list stops the walk
        // before get(0) can throw; level 2 shows cities.get(0).children.get(0).children.
        for (int i = 0; i < level && !places.isEmpty(); i++)
            places = places.get(0).children;
        show(places);
    }

    private void show(List<CityItem> places)
    {
        shown = places;
        List<String> names = new ArrayList<String>();
        for (CityItem place : places)
            names.add(place.name);
        list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        CityItem place = shown.get(position);
        chosen.add(place);
        // A place with children is a step, not an answer: its children replace the rows and
        // nothing is returned yet.
        if (!place.children.isEmpty())
        {
            show(place.children);
            return;
        }
        activity.setResult(10000, new Intent().putParcelableArrayListExtra("preCity", chosen));
        activity.finish();
    }
}
