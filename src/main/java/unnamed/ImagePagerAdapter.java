/*
 * Feeds a list of image path strings into banner rows for the detail page. Each row is an image
 * that fills the screen width, with a height of 0.739 of that width. A new row is inflated and
 * keeps its image view in its tag, and a reused row gets the image view back from that tag. Each
 * call then loads the image for its position through the activity's image loader, passing the
 * default image.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopDetailPageView;

import java.util.List;

public final class ImagePagerAdapter extends BaseAdapter {
  
  /**
   * Each element is cast to String and passed to ApiClient.getImageUrl. getItemId returns the
   * position itself.
   */
  private List items ;
  
  private LayoutInflater inflater ;
  
  private WeShopDetailPageView page ;
  
  public ImagePagerAdapter(WeShopDetailPageView page , List list){
     this.page = page ;
     this.items = list ;
     this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(page));
  }
	  
  public final int getCount(){
     return this.items.size();
  }
  
  public final Object getItem(int position){
     return this.items.get(position);
  }
  
  public final long getItemId(int position){
     return position ;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent){
     ImageView imageView = null ;
	 if (convertView == null){
        convertView = this.inflater.inflate(R.layout.item_banner, null);
        imageView = (ImageView)convertView.findViewById(R.id.banner_item_img);
        imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(page).screenWidth;
        // On a 1080-pixel screen, 1080 * 739 / 1000 is 798, because integer division drops the
        // fraction.
        imageView.getLayoutParams().height = (WeShopDetailPageView.getActivity(page).screenWidth * 739 / 1000);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The tag keeps the image view, so a recycled row skips findViewById.
        convertView.setTag(imageView);
      }else{
    	imageView = (ImageView)convertView.getTag();
      }
      // The URL request and the loader use the same width and height that the layout was given.
      WeShopDetailPageView.getActivity(page).imageLoader.loadImage(WeShopDetailPageView.getActivity(page), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(page), (String)this.items.get(position), WeShopDetailPageView.getActivity(page).screenWidth, WeShopDetailPageView.getActivity(page).screenWidth * 739 / 1000), imageView, WeShopDetailPageView.getActivity(page).defaultImage, WeShopDetailPageView.getActivity(page).screenWidth, WeShopDetailPageView.getActivity(page).screenWidth * 739 / 1000, null, 0);
      return convertView;
  }
}
