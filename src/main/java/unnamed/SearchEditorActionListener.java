/*
 * Runs a shop search when the keyboard's search, next, go or done key is pressed in the
 * around-shop search box. It hides the keyboard, restores the hint and icon if the box is empty,
 * and stores the text as the keyword. For a non-empty keyword, it then resets paging, empties the
 * list and starts a load on a new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopAroundView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopAroundView listView;

    public SearchEditorActionListener(WeShopAroundView weShopAroundView) {
        this.listView = weShopAroundView;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = true;
        // Search, next, go and done are handled here. Any other action returns false so the
        // default handling runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_NEXT) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_GO:
                case EditorInfo.IME_ACTION_DONE:
                    break;
                default:
                    handled = false;
                    break;
            }
        }
        if (handled) {
            // The keyboard and search box are tidied only while the input method is active.
            if (this.listView.inputManager.isActive()) {
                this.listView.inputManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                if (WeShopAroundView.getSearchInput(this.listView).getText().toString().equals("")) {
                    WeShopAroundView.getSearchInput(this.listView).setHint(R.string.weshop_around_main_input_search_hint);
                    WeShopAroundView.getSearchIcon(this.listView).setVisibility(View.VISIBLE);
                }
                WeShopAroundView.getSearchInput(this.listView).setCursorVisible(false);
            }
            WeShopAroundView.setKeyword(this.listView, WeShopAroundView.getSearchInput(this.listView).getText().toString());
            // An empty keyword starts no load here, since SearchTextWatcher reloads the unfiltered
            // list when the text is cleared.
            if (!WeShopAroundView.getKeyword(this.listView).equals("")) {
                WeShopAroundView.setCurrentPage(this.listView, 1);
                WeShopAroundView.getShops(this.listView).clear();
                new Thread(WeShopAroundView.getLoadTask(this.listView)).start();
            }
        }
        return handled;
    }
}
