/*
 * Inflates the map card layout, hands each of its views to the activity through static setters,
 * and then starts loading.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3613581.MapCardActivity;
import cn.zhui.client3613581.R;

public final class MapCardView extends LinearLayout {
	public MapCardView(MapCardActivity mapCardActivity, Context context) {
		super(context);
		inflate(context, R.layout.map_card_view, this);
		MapCardActivity.setThumbnailView(mapCardActivity, (ImageView) findViewById(R.id.thumbnail));
		MapCardActivity.setTitleView(mapCardActivity, (TextView) findViewById(2131362008));
		MapCardActivity.setSummaryView(mapCardActivity, (TextView) findViewById(R.id.summary));
		MapCardActivity.setAddressView(mapCardActivity, (TextView) findViewById(R.id.address));
		MapCardActivity.setTelView(mapCardActivity, (TextView) findViewById(R.id.telno));
		MapCardActivity.setTelLayout(mapCardActivity, (RelativeLayout) findViewById(R.id.telcontent));
		// Called last, once every view the card uses has been handed to the activity.
		MapCardActivity.startLoading(mapCardActivity);
	}
}
