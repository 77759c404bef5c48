/*
 * Reloads the unfiltered around-shop list whenever the search text becomes empty. The before and
 * after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3613581.view.WeShopAroundView;

public final class SearchTextWatcher implements TextWatcher {
    private WeShopAroundView listView;

    public SearchTextWatcher(WeShopAroundView weShopAroundView) {
        this.listView = weShopAroundView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reload the unfiltered list once the search text is cleared
        if (charSequence.length() <= 0) {
            // Any change that leaves the box empty, whether typed or set from code, clears the
            // keyword, resets to page 1, empties the list and starts a new load thread. Repeated
            // clears therefore start repeated loads.
            WeShopAroundView.setKeyword(this.listView, "");
            WeShopAroundView.setCurrentPage(this.listView, 1);
            WeShopAroundView.getShops(this.listView).clear();
            new Thread(WeShopAroundView.getLoadTask(this.listView)).start();
        }
    }
}
