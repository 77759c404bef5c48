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
		LinearLayout linearLayout = this;
		MapCardActivity.setThumbnailView(mapCardActivity, (ImageView) linearLayout
				.findViewById(R.id.thumbnail));
		MapCardActivity.setTitleView(mapCardActivity, (TextView) linearLayout
				.findViewById(2131362008));
		MapCardActivity.setSummaryView(mapCardActivity, (TextView) linearLayout
				.findViewById(R.id.summary));
		MapCardActivity.setAddressView(mapCardActivity, (TextView) linearLayout
				.findViewById(R.id.address));
		MapCardActivity.setTelView(mapCardActivity, (TextView) linearLayout
				.findViewById(R.id.telno));
		MapCardActivity.setTelLayout(mapCardActivity, (RelativeLayout) linearLayout
				.findViewById(R.id.telcontent));
		MapCardActivity.startLoading(mapCardActivity);
	}
}
