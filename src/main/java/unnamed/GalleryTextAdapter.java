/*
 * Adapter for a row of tab labels, each an ActionItem. It colours the selected tab, shows an icon
 * for two icon types and reloads the gallery when a label is tapped. The selected position is read
 * from CListGalleryView.getSelectedIndex on each getView call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryTextAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    final CListGalleryView gallery;
    private ArrayList texts;

    public GalleryTextAdapter(CListGalleryView gallery, ArrayList texts)
    {
    	super();
        this.gallery = gallery;
        this.texts = texts;
        this.inflater = ((LayoutInflater)CListGalleryView.getActivity(this.gallery).getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public final int getCount()
    {
        return this.texts.size();
    }

    public final Object getItem(int position)
    {
        return this.texts.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View view, ViewGroup viewgroup)
    {
        ActionItem item = (ActionItem)this.texts.get(position);
        if (item != null)
        {
            View v2;
        	TabViewHolder myholder;
            // Any recycled view with a tag is reused and its tag is cast to TabViewHolder, the
            // only tag type this adapter sets.
            if ((view != null) && (view.getTag() != null))
            {
                v2 = view;
                myholder = (TabViewHolder)view.getTag();
            }
            else
            {
                myholder = new TabViewHolder(this);
                v2 = this.inflater.inflate(2130903089, null);
                myholder.text = ((TextView)v2.findViewById(2131361877));
                myholder.icon = ((ImageView)v2.findViewById(2131362017));
                v2.setTag(myholder);
            }
            // The selected tab and all others get two different colour resources.
            if (CListGalleryView.getSelectedIndex(this.gallery) == position)
                myholder.text.setTextColor(this.gallery.getResources().getColor(2131230820));
            else
                myholder.text.setTextColor(this.gallery.getResources().getColor(2131230819));
            // Only icon types 10 and 11 show an icon. Other types clear the icon view.
            if (item.iconType == 10)
                myholder.icon.setImageResource(2130837515);
            else if (item.iconType == 11)
                myholder.icon.setImageResource(2130837514);
            else
                myholder.icon.setImageDrawable(null);
            // The listener is set on the text view rather than the row. It is replaced on each
            // call so it refers to this position's item.
            myholder.text.setText(item.title);
            myholder.text.setOnClickListener(new GalleryTextClickListener(this, item));
            return v2;
        }
        
        // A null item returns the recycled view unchanged, which may be null.
        return view;
    }
}
