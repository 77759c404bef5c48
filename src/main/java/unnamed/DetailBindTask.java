/*
 * Copies a loaded PageData into the commodity detail view. It first stores the actions, pictures
 * and gallery on the view, then fills texts, images and buttons. The click listeners it wires read
 * those stored actions back when they fire. An empty string means "absent" throughout: it either
 * hides a row or leaves the earlier text in place. Whatever the data, the run ends by handing the
 * view's page result to the host activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import cn.zhui.client3613581.view.CommodityDetailPageView;

/**
 * The click listeners created here keep a reference to this task and read its activity, data and
 * view fields when clicked.
 */
public final class DetailBindTask implements Runnable {
    final Activity activity;
    final PageData data;
    final CommodityDetailPageView view;

    public DetailBindTask(CommodityDetailPageView view, PageData data, Activity activity) {
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    public final void run() {
        // Null data skips every binding step but still reaches the final bindPageResult call.
        if (this.data != null) {
            // The actions are stored before anything else because later steps test them for null
            // to decide whether buttons and click areas are shown. The listeners also fetch them
            // from the view at click time.
            CommodityDetailPageView.setMainAction(this.view, this.data.info.action);
            CommodityDetailPageView.setShopAction(this.view, this.data.shop.action);
            CommodityDetailPageView.setPictures(this.view, this.data.info.pictures);
            CommodityDetailPageView.setSecondAction(this.view, this.data.secondary.action);
            CommodityDetailPageView.setAttachmentAction(this.view, this.data.attachment.action);
            CommodityDetailPageView.setGalleryItems(this.view, this.data.gallery);
            if (this.data.info != null) {
                // Only the first picture is shown. No picture, as for a missing info part, or an
                // empty first entry leaves the main image as it was.
                if (CommodityDetailPageView.getPictures(this.view).length > 0 && !CommodityDetailPageView.getPictures(this.view)[0].equals("")) {
                    // The main image is made square at 95% of the host's screen width. For
                    // example, a width of 720 gives (720 * 95) / 100 = 684, and integer division
                    // drops any fraction.
                    int width = (CommodityDetailPageView.getHostActivity(this.view).screenWidth * 95) / 100;
                    CommodityDetailPageView.getMainImage(this.view).getLayoutParams().width = width;
                    CommodityDetailPageView.getMainImage(this.view).getLayoutParams().height = width;
                    // The image URL is requested at that same width and height, and the host's
                    // default image is shown until the image loads.
                    CommodityDetailPageView.getHostActivity(this.view).imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, CommodityDetailPageView.getPictures(this.view)[0], width, width), CommodityDetailPageView.getMainImage(this.view), CommodityDetailPageView.getHostActivity(this.view).defaultImage, width, width, null, 0);
                    // Tapping the image opens the album with the whole picture array, not just the
                    // first picture.
                    CommodityDetailPageView.getMainImage(this.view).setOnClickListener(new DetailImageClickListener(this));
                }
                // When the new title, subtitle or price is empty, those views keep their old text.
                // The original price, discount, sales and remark rows below are hidden instead.
                if (!this.data.info.title.equals("")) {
                    CommodityDetailPageView.getTitleText(this.view).setText(this.data.info.title);
                }
                if (!this.data.info.subtitle.equals("")) {
                    CommodityDetailPageView.getSubtitleText(this.view).setText(this.data.info.subtitle);
                }
                if (!this.data.info.price.equals("")) {
                    CommodityDetailPageView.getPriceText(this.view).setText(this.data.info.price);
                }
                // The original price is drawn struck through.
                if (!this.data.info.originalPrice.equals("")) {
                    CommodityDetailPageView.getOriginalPriceText(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getOriginalPriceText(this.view).setText(this.data.info.originalPrice);
                    CommodityDetailPageView.getOriginalPriceText(this.view).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    CommodityDetailPageView.getOriginalPriceText(this.view).setVisibility(View.GONE);
                }
                if (!this.data.info.discount.equals("")) {
                    CommodityDetailPageView.getDiscountText(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getDiscountText(this.view).setText(this.data.info.discount);
                } else {
                    CommodityDetailPageView.getDiscountText(this.view).setVisibility(View.GONE);
                }
                if (!this.data.info.sales.equals("")) {
                    CommodityDetailPageView.getSalesText(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getSalesText(this.view).setText(this.data.info.sales);
                } else {
                    CommodityDetailPageView.getSalesText(this.view).setVisibility(View.GONE);
                }
                if (!this.data.info.remark.equals("")) {
                    CommodityDetailPageView.getRemarkText(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getRemarkText(this.view).setText(this.data.info.remark);
                } else {
                    CommodityDetailPageView.getRemarkText(this.view).setVisibility(View.GONE);
                }
                // The main button is hidden when the data has no button, when no main action was
                // stored, or when the button is marked not visible.
                if (this.data.info.button == null || CommodityDetailPageView.getMainAction(this.view) == null) {
                    CommodityDetailPageView.getMainButton(this.view).setVisibility(View.GONE);
                } else if (this.data.info.button.visible) {
                    CommodityDetailPageView.getMainButton(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getMainButton(this.view).setClickable(true);
                    CommodityDetailPageView.getMainButtonText(this.view).setText(this.data.info.button.text);
                    // Styles 0, 1 and 2 each pick a background. Any other style keeps the current
                    // background but still gets the click listener. A disabled button stays
                    // visible and clickable, takes the style-0 background and gets no listener
                    // here.
                    if (!this.data.info.button.disabled) {
                        switch (this.data.info.button.style) {
                            case 0:
                                CommodityDetailPageView.getMainButton(this.view).setBackgroundResource(2130837535);
                                break;
                            case 1:
                                CommodityDetailPageView.getMainButton(this.view).setBackgroundResource(2130837532);
                                break;
                            case 2:
                                CommodityDetailPageView.getMainButton(this.view).setBackgroundResource(2130837543);
                                break;
                        }
                        CommodityDetailPageView.getMainButton(this.view).setOnClickListener(new PromoButtonClickListener(this));
                    } else {
                        CommodityDetailPageView.getMainButton(this.view).setBackgroundResource(2130837535);
                    }
                } else {
                    CommodityDetailPageView.getMainButton(this.view).setVisibility(View.GONE);
                }
                // The shop block is shown only when its title is non-empty. Detail and note are
                // set only when non-empty, and the block is made clickable only when a shop action
                // is present.
                if (this.data.shop.title.equals("")) {
                    CommodityDetailPageView.getShopLayout(this.view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getShopLayout(this.view).setVisibility(View.VISIBLE);
                    if (!this.data.shop.title.equals("")) {
                        CommodityDetailPageView.getShopTitleText(this.view).setText(this.data.shop.title);
                    }
                    if (!this.data.shop.detail.equals("")) {
                        CommodityDetailPageView.getShopDetailText(this.view).setText(this.data.shop.detail);
                    }
                    if (!this.data.shop.note.equals("")) {
                        CommodityDetailPageView.getShopNoteText(this.view).setText(this.data.shop.note);
                    }
                    if (CommodityDetailPageView.getShopAction(this.view) != null) {
                        CommodityDetailPageView.getShopLayout(this.view).setOnClickListener(new ShopClickListener(this));
                    }
                }
                // The secondary button follows the same visibility, style and disabled rules as
                // the main button, with its own action and listener.
                if (this.data.secondary.button == null || CommodityDetailPageView.getSecondAction(this.view) == null) {
                    CommodityDetailPageView.getSecondButton(this.view).setVisibility(View.GONE);
                } else if (this.data.secondary.button.visible) {
                    CommodityDetailPageView.getSecondButton(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getSecondButton(this.view).setClickable(true);
                    CommodityDetailPageView.getSecondButtonText(this.view).setText(this.data.secondary.button.text);
                    if (!this.data.secondary.button.disabled) {
                        switch (this.data.secondary.button.style) {
                            case 0:
                                CommodityDetailPageView.getSecondButton(this.view).setBackgroundResource(2130837535);
                                break;
                            case 1:
                                CommodityDetailPageView.getSecondButton(this.view).setBackgroundResource(2130837532);
                                break;
                            case 2:
                                CommodityDetailPageView.getSecondButton(this.view).setBackgroundResource(2130837543);
                                break;
                        }
                        CommodityDetailPageView.getSecondButton(this.view).setOnClickListener(new SecondPromoClickListener(this));
                    } else {
                        CommodityDetailPageView.getSecondButton(this.view).setBackgroundResource(2130837535);
                    }
                } else {
                    CommodityDetailPageView.getSecondButton(this.view).setVisibility(View.GONE);
                }
                // The attachment block is shown or hidden by its title, the same way as the shop
                // block.
                if (this.data.attachment.title.equals("")) {
                    CommodityDetailPageView.getAttachmentLayout(this.view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getAttachmentLayout(this.view).setVisibility(View.VISIBLE);
                    if (!this.data.attachment.imageUrl.equals("")) {
                        // The square size comes from the attachment image view's current width,
                        // and View.getWidth returns 0 before the view is laid out.
                        int width2 = CommodityDetailPageView.getAttachmentImage(this.view).getWidth();
                        CommodityDetailPageView.getHostActivity(this.view).imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, this.data.attachment.imageUrl, width2, width2), CommodityDetailPageView.getAttachmentImage(this.view), CommodityDetailPageView.getHostActivity(this.view).defaultImage, width2, width2, null, 0);
                    }
                    if (!this.data.attachment.title.equals("")) {
                        CommodityDetailPageView.getAttachmentTitleText(this.view).setText(this.data.attachment.title);
                    }
                    if (!this.data.attachment.iconName.equals("")) {
                        // An icon name that maps to a local resource id is used directly. Id 0
                        // means no match, and the name is then loaded through the image loader as
                        // a png at the icon view's current size.
                        int resid = DensityUtil.getResourceId(CommodityDetailPageView.getHostActivity(this.view), this.data.attachment.iconName);
                        if (resid == 0) {
                            CommodityDetailPageView.getHostActivity(this.view).imageLoader.loadImage(this.activity, this.data.attachment.iconName, CommodityDetailPageView.getAttachmentIcon(this.view), CommodityDetailPageView.getHostActivity(this.view).defaultImage, CommodityDetailPageView.getAttachmentIcon(this.view).getWidth(), CommodityDetailPageView.getAttachmentIcon(this.view).getHeight(), "png", 1);
                        } else {
                            CommodityDetailPageView.getAttachmentIcon(this.view).setImageResource(resid);
                        }
                    }
                    if (CommodityDetailPageView.getAttachmentAction(this.view) != null) {
                        CommodityDetailPageView.getAttachmentClickArea(this.view).setOnClickListener(new AttachmentClickListener(this));
                    }
                }
                // The gallery is shown only when it has at least one entry and the first entry has
                // a non-empty image URL.
                if (this.data.gallery == null || this.data.gallery.size() == 0 || this.data.gallery.get(0).imageUrl.equals("")) {
                    CommodityDetailPageView.getGalleryLayout(this.view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getGalleryLayout(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getGallery(this.view).setAdapter(new CommodityGalleryAdapter(this.view, CommodityDetailPageView.getHostActivity(this.view)));
                }
                // Whenever info is present, the share button gets its icon and a listener that
                // opens the share screen.
                CommodityDetailPageView.getShareButton(this.view).setImageResource(2130837627);
                CommodityDetailPageView.getShareButton(this.view).setOnClickListener(new ShareClickListener(this));
            }
        }
        // This call runs for every outcome, including null data, so the host gets the view's page
        // result each time the task runs.
        CommodityDetailPageView.getHostActivity(this.view).bindPageResult(CommodityDetailPageView.getPageResult(this.view));
    }
}
