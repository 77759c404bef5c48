/*
 * Touch hook for the shop detail page: each touch is reported to the activity, then the root
 * layout is made untouchable while a gallery of several pictures is off its first picture, and
 * touchable otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class ScrollTouchListener implements TouchListener {
    private WeShopDetailPageView view;

    public ScrollTouchListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onTouch(MotionEvent event) {
        // onUserTouch runs on every touch, before the menu's touchability is decided.
        WeShopDetailPageView.getActivity(this.view).onUserTouch();
        if (WeShopDetailPageView.hasSeveralPictures(this.view) && WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition() != 0) {
            WeShopDetailPageView.getActivity(this.view).rootLayout.setTouchable(false);
        } else {
            WeShopDetailPageView.getActivity(this.view).rootLayout.setTouchable(true);
        }
    }
}
