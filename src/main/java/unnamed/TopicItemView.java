/*
 * Inflates a layout into itself and exposes its top bar, bottom bar, thumbnail and action button
 * as public fields for the caller to fill and wire.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.view.ActionView;

public final class TopicItemView extends LinearLayout {
	public RelativeLayout bottomBar;
	public Button actionButton;
	public ImageView thumb;
	public RelativeLayout topBar;

	public TopicItemView(ActionView view, Context context) {
		super(context);
		inflate(context, 2130903043, this);
		topBar = (RelativeLayout) findViewById(2131361810);
		bottomBar = (RelativeLayout) findViewById(2131361813);
		thumb = (ImageView) findViewById(2131361808);
		actionButton = (Button) findViewById(2131361809);
	}
}
