/*
 * Caches the views of one personal-center row (two images, four labels and two row layouts) as
 * package fields for the code that fills them. The constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.view.WeShopPersonalCenterView;

/**
 * 个人中心页面条目视图信息组
 * */
public final class PersonalCenterItemHolder {
	ImageView avatar;
	ImageView icon;

	TextView titleText;
	TextView subtitleText;
	TextView valueText;
	TextView extraText;

	LinearLayout firstRow;
	LinearLayout secondRow;

	PersonalCenterItemHolder(WeShopPersonalCenterView owner) {
	}
}
