/*
 * Builds a gallery with a point page indicator and registers it in the page's shared touch and
 * auto-scroll state lists. The constructor appends one entry to each list and keeps the new
 * entry's position in index. GalleryTouchListener then flips that entry as the user touches the
 * gallery, so the page can tell per gallery whether it is being held. setPageIndex forwards the
 * current page to the point indicator.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.ModulePageLayout;
import cn.zhui.client3613581.component.MyGallery;
import cn.zhui.client3613581.component.PointPageView;

public final class GalleryLayout extends LinearLayout {
	final ModulePageLayout layout;

	public MyGallery gallery;
	public PointPageView pointView;
	int index;
	boolean scrollEnabled = true;
	private RelativeLayout pageIndicator;

	public GalleryLayout(ModulePageLayout pageLayout, Context context) {

		
		super(context);
		this.layout = pageLayout;
		inflate(context,R.layout.gallerylayout, this);
		gallery = (MyGallery) findViewById(R.id.mygallery);

		pageIndicator = (RelativeLayout) findViewById(R.id.pageIndicate);
		pointView = (PointPageView) findViewById(R.id.galleryView);
		pointView.setVisibility(View.VISIBLE);
		pageIndicator.setVisibility(View.GONE);
		gallery.setSpacing(-1);
		
		
		// New galleries start untouched and auto-scrolling. index is taken from the touch list
		// alone, so both lists must grow in step for it to address the same gallery in each.
		ModulePageLayout.getTouchStates(pageLayout).add(false);
		ModulePageLayout.getAutoScrollStates(pageLayout).add(true);
		// position of this gallery's entry in the page's state lists
		index = ModulePageLayout.getTouchStates(pageLayout).size() - 1;
		
				
		gallery.setOnTouchListener(new GalleryTouchListener(this,
				pageLayout));
	}
	
	public void setPageIndex(int pos) {
		pointView.setPageIndex(pos);
	}

}
