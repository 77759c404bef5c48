/*
 * Holds the header views of the personal center (a banner, a round avatar, four text labels, an
 * arrow, a container and a divider) so they are looked up once. The constructor takes the center
 * view but stores nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.component.LayoutImageView;
import cn.zhui.client3613581.component.RoundImageView;
import cn.zhui.client3613581.view.WeShopPersonalCenterView;

/**
 * 个人中心页面头信息组
 * */
public final class PersonalCenterHeaderHolder {
	LayoutImageView banner;
	RoundImageView avatar;

	TextView nameText;
	TextView addressText;
	TextView phoneText;
	TextView levelText;

	ImageView arrow;
	LinearLayout container;
	View divider;

	PersonalCenterHeaderHolder(WeShopPersonalCenterView owner) {
	}
}
