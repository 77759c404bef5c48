/*
 * Menu handler that opens the content view's webUrl with an ACTION_VIEW intent, leaving the choice
 * of app to the system.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client3613581.view.ContentShowView;

public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener {
  private ContentShowView contentShowView;

  public OpenInBrowserMenuListener(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    // With no webUrl the click does nothing but still returns false.
    if (contentShowView.webUrl != null) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(contentShowView.webUrl));
      contentShowView.context.startActivity(intent);
    }
    return false;
  }
}
