/*
 * Menu handler that opens a single-choice dialog of small, medium and large text sizes with the
 * stored size preselected; the pick is handled by TextSizeChoiceListener, and the dialog is kept
 * in the content view's dialog field.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
  final ContentShowView contentShowView;

  public TextSizeMenuListener(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sp = contentShowView.context.getSharedPreferences("htmlshow",
				BaseActivity.MODE_PRIVATE);
		// txtSize holds a platform text appearance style id, Small by default; Small maps to
		// choice 0, Medium to 1, and Large or any other id to 2.
		int txtSize = sp.getInt("txtSize", android.R.style.TextAppearance_Small);
		int defaultitem = 0;
		if (txtSize == android.R.style.TextAppearance_Small) {
			defaultitem = 0;
		} else if (txtSize == android.R.style.TextAppearance_Medium) {
			defaultitem = 1;
		} else {
			defaultitem = 2;
		}
		contentShowView.dialog = new AlertDialog.Builder(contentShowView.context)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.changefontsize)
				.setSingleChoiceItems(
						new CharSequence[] { contentShowView.context.getString(R.string.small),
								contentShowView.context.getString(R.string.middle),
								contentShowView.context.getString(R.string.large), }, defaultitem,
						new TextSizeChoiceListener(this)).show();
	    return false;
  }
}
