package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopAroundView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopAroundView listView;

    public SearchEditorActionListener(WeShopAroundView weShopAroundView) {
        this.listView = null;
        this.listView = weShopAroundView;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // IME actions 2, 3, 5 and 6 (go, search, next, done) are handled. Any other action returns
        // false, so default handling applies.
        boolean handled = true;
        if (actionId != 3 && actionId != 5) {
            switch (actionId) {
                case 2:
                case 6:
                    break;
                default:
                    handled = false;
                    break;
            }
        }
        if (handled) {
            // The keyboard is hidden and the cursor reset only when the input method is active.
            if (this.listView.inputManager.isActive()) {
                this.listView.inputManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                if (WeShopAroundView.getSearchInput(this.listView).getText().toString().equals("")) {
                    WeShopAroundView.getSearchInput(this.listView).setHint(R.string.weshop_around_main_input_search_hint);
                    WeShopAroundView.getSearchIcon(this.listView).setVisibility(0);
                }
                WeShopAroundView.getSearchInput(this.listView).setCursorVisible(false);
            }
            WeShopAroundView.setKeyword(this.listView, WeShopAroundView.getSearchInput(this.listView).getText().toString());
            // An empty keyword starts no search. A new keyword restarts at page 1 with the shop
            // list cleared, so results are not appended to old ones.
            if (!WeShopAroundView.getKeyword(this.listView).equals("")) {
                WeShopAroundView.setCurrentPage(this.listView, 1);
                WeShopAroundView.getShops(this.listView).clear();
                new Thread(WeShopAroundView.getLoadTask(this.listView)).start();
            }
        }
        return handled;
    }
}
