/*
 * Adapter for a gallery of ListEntry objects that draws each entry either as a goods card or as an
 * image with a title and summary. It reads the entry list from CListGalleryView.getEntries when
 * built. GalleryUpdateTask later assigns that same list to items and calls notifyDataSetChanged
 * after appending a page. Sizes come from the gallery's item width and height, and images are
 * fetched through the activity's imageLoader with its defaultImage as placeholder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.CListGalleryView;

import java.util.ArrayList;

public final class BannerAdapter extends BaseAdapter
{
  private BaseActivity activity;
  /**
   * Package-visible so GalleryUpdateTask can swap in the updated entry list without rebuilding the
   * adapter.
   */
  ArrayList items;
  private LayoutInflater inflater;
  private CListGalleryView gallery;

  BannerAdapter(CListGalleryView gallery, BaseActivity activity)
  {
  	super();
    this.gallery = gallery;
    this.items = CListGalleryView.getEntries(gallery);
    this.activity = activity;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));    
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  /**
   * The goods layout is used only when detail is non-null and its type is 1. A null detail, type 0
   * or any other type uses the entry layout, and flag records whether the goods branch ran.
   */
  public final View getView(int position, View view, ViewGroup parent)
  {
    ListEntry localListEntry = (ListEntry)this.items.get(position);
    boolean flag = false;
    if ((localListEntry.detail != null) && (localListEntry.detail.type != 0))
    {
        switch(localListEntry.detail.type)
        {
        case 1:
          GoodsViewHolder holder;
          // A recycled view may come from the other layout, so it is reused only when its tag is a
          // GoodsViewHolder; otherwise a new view is inflated and tagged.
          if ((view == null) || (view.getTag() == null) || (!(view.getTag() instanceof GoodsViewHolder)))
          {
            holder = new GoodsViewHolder(this, (byte) 0);
            view = this.inflater.inflate(2130903100, null);
            holder.image = ((ImageView)view.findViewById(2131362059));
            holder.name = ((TextView)view.findViewById(2131362008));
            holder.price = ((TextView)view.findViewById(2131361905));
            holder.originalPrice = ((TextView)view.findViewById(2131361906));
            // The name gets three fifths of the screen width, e.g. 720 pixels gives 432.
            holder.name.getLayoutParams().width = (3 * this.activity.screenWidth / 5);
            view.setTag(holder);
          }
          else
            holder = (GoodsViewHolder)view.getTag();
          // An empty string hides the matching view. The image is drawn square at the gallery item
          // width and requested with height 0.
          if (!localListEntry.detail.goods.imageUrl.equals(""))
          {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.getLayoutParams().width = CListGalleryView.getItemWidth(this.gallery);
            holder.image.getLayoutParams().height = CListGalleryView.getItemWidth(this.gallery);
            this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localListEntry.detail.goods.imageUrl, CListGalleryView.getItemWidth(this.gallery), 0), holder.image, this.activity.defaultImage, CListGalleryView.getItemWidth(this.gallery), 0, null, 0);
          }
          else
          {
            holder.image.setVisibility(View.GONE);
          }
          if (!localListEntry.detail.goods.name.equals(""))
          {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(Html.fromHtml(localListEntry.detail.goods.name));
          }
          else
          {
            holder.name.setVisibility(View.GONE);
          }
          if (!localListEntry.detail.goods.price.equals(""))
          {
            holder.price.setVisibility(View.VISIBLE);
            // A string resource selects the price style: "0" puts a resource prefix before the raw
            // price, "2" formats the price and appends 円, and any other value puts the prefix
            // before the formatted price.
            if (this.activity.getString(2131165733).equals("0"))
            {
              holder.price.setText(this.activity.getString(2131165212) + localListEntry.detail.goods.price);
            }
            else
            {
            	   if (this.activity.getString(2131165733).equals("2"))
                {
                   holder.price.setText(DensityUtil.formatPrice(localListEntry.detail.goods.price) + "円");
                }
                else 
                {
                	holder.price.setText(this.activity.getString(2131165212) + DensityUtil.formatPrice(localListEntry.detail.goods.price));
            	}
            }
          }
          else
          {
            holder.price.setVisibility(View.GONE);
          }
          // An original price of "0" or empty is hidden; any other value is shown with the prefix
          // and struck through.
          if ((localListEntry.detail.goods.originalPrice.equals("0")) || (localListEntry.detail.goods.originalPrice.equals("")))
          {
            holder.originalPrice.setVisibility(View.GONE);
          }
          else
          {
            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(this.activity.getString(2131165212) + localListEntry.detail.goods.originalPrice);
            holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
          }
          flag = true;
          break;
        }
    }
    else
    {
    	flag = false;
    }
    if (!flag)
    {
      EntryViewHolder holder;
      ApiClient.log("大图轮播列表 view new");
      // Same reuse rule as the goods branch, checked against EntryViewHolder.
      if ((view == null) || (view.getTag() == null) || (!(view.getTag() instanceof EntryViewHolder)))
      {
        holder = new EntryViewHolder(this, (byte) 0);
        view = this.inflater.inflate(2130903153, null);
        holder.image = ((ImageView)view.findViewById(2131362059));
        // Minimum width and height both use the item width, so the image slot is at least square.
        holder.image.setMinimumHeight(CListGalleryView.getItemWidth(this.gallery));
        holder.image.setMinimumWidth(CListGalleryView.getItemWidth(this.gallery));
        holder.title = ((TextView)view.findViewById(2131362172));
        holder.summary = ((TextView)view.findViewById(2131362173));
        view.setTag(holder);
      }
      else
      {
        holder = (EntryViewHolder)view.getTag();
      }
      // Unlike the goods branch, the image is requested at both the item width and the item
      // height.
      this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localListEntry.imageUrl, CListGalleryView.getItemWidth(this.gallery), CListGalleryView.getItemHeight(this.gallery)), holder.image, this.activity.defaultImage, CListGalleryView.getItemWidth(this.gallery), CListGalleryView.getItemHeight(this.gallery), null, 0);
      // Title and summary are parsed as HTML and hidden when empty.
      if (localListEntry.title.equals(""))
      {
        holder.title.setVisibility(View.GONE);
      }
      else
      {
        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(Html.fromHtml(localListEntry.title));
      }
      if (localListEntry.summary.equals(""))
      {
        holder.summary.setVisibility(View.GONE);
      }
      else
      {
        holder.summary.setVisibility(View.VISIBLE);
        holder.summary.setText(Html.fromHtml(localListEntry.summary));
      }
    }
    return view;
  }
}
