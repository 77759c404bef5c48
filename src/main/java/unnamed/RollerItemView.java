/*
 * Inflates rollerlayout into this LinearLayout and exposes the MyRoller found by id roller as a
 * public field for the caller to set up.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.ModulePageLayout;
import cn.zhui.client3613581.component.MyRoller;

public final class RollerItemView extends LinearLayout {
	public MyRoller roller;

	public RollerItemView(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.rollerlayout, this);
		roller = (MyRoller) findViewById(R.id.roller);
	}
}
