/*
 * Groups the widget references for one comment row, including an image grid and a reply area, as
 * package-private fields. The constructor ignores its list-view argument and assigns nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.component.LayoutImageView;
import cn.zhui.client3613581.view.WeShopCommentListView;

public final class CommentListHolder {
	LayoutImageView imageGrid;
	LinearLayout replyLayout;
	TextView replyView;
	ImageView thumbView;
	ImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	ImageView levelIcon;
	TextView statusView;
	
	CommentListHolder(WeShopCommentListView view) {
	}
}
