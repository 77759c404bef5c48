/*
 * Holds the five views of a latest conversation row, so MessageLastAdapter can rebind a recycled
 * row without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.view.WeShopMessageLastListView;

/**
 * 为了将ListViewItem里的每一项取出缓存到此类
 */
public final class MessageLastViewHolder {

	ImageView avatar;			// 用户头像
	TextView title;				// 用户名字
	TextView unreadBadge;		// 未读消息数量
	TextView summary;			// 消息内容
	TextView time;				// 消息发送时间
	
	MessageLastViewHolder(WeShopMessageLastListView view) {
		
	}
}
