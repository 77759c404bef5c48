/*
 * Holds the four views of a chat history row, so MessageHistoryAdapter can rebind a recycled row
 * without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.view.WeShopMessageHistroyListView;

/**
 * 为了将ListViewItem里的每一项取出缓存到此类
 */
public final class MessageHistoryViewHolder {

	ImageView avatar;				// 用户头像
	ImageView image;				// 该条消息里的图片
	TextView timeText;				// 消息时间
	TextView contentText;			// 消息内容
	
	MessageHistoryViewHolder(WeShopMessageHistroyListView view) {
		
	}
}
