/*
 * Picks the order-flow screen for an intent's ActionItem type, makes it the activity's content and
 * binds it with the intent's data. Each case builds its view, sets it as content and then calls
 * bind with the action, the whole intent or one typed extra. Unknown types and a missing action
 * return false, so the caller can show something else.
 */
package cn.zhui.client3613581.view;

import android.content.Intent;

import cn.zhui.client3613581.BaseActivity;
import unnamed.*;

/**
 * The screens of the cart, orders and addresses that BaseActivity shows for an action's type.
 */
public final class OrderScreens
{
    private OrderScreens()
    {
    }

    /** Shows the screen for the intent's action; false when the type isn't one of these. */
    public static boolean show(BaseActivity activity, Intent intent)
    {
        // A missing "ActionItem" extra gives null, which returns false below instead of failing on
        // action.type.
        ActionItem action = (ActionItem) intent.getSerializableExtra("ActionItem");
        if (action == null)
            return false;
        switch (action.type)
        {
        case 250:
            WeShopCartView cart = new WeShopCartView(activity);
            activity.setContentView(cart);
            cart.bind(activity);
            return true;
        case 233:
            WeShopOrderCartView checkout = new WeShopOrderCartView(activity);
            activity.setContentView(checkout);
            checkout.bind(activity, action);
            return true;
        case 230:
            WeShopOrderSubmitView submit = new WeShopOrderSubmitView(activity);
            activity.setContentView(submit);
            submit.bind(activity, action);
            return true;
        case 210:
            WeShopReceiverAddressListView list = new WeShopReceiverAddressListView(activity);
            activity.setContentView(list);
            // Types 210 and 212 read the same "ReceiverInfo" key but cast it to different types,
            // so the caller must store the type that matches the action.
            list.bind(activity, (ReceiverAddress) intent.getSerializableExtra("ReceiverInfo"));
            return true;
        case 211:
        // Types 211 and 213 share one view, which gets the whole intent and reads its own extras
        // from it.
        case 213:
            WeShopReceiverAddressAddView add = new WeShopReceiverAddressAddView(activity);
            activity.setContentView(add);
            add.bind(activity, intent);
            return true;
        case 212:
            WeShopReceiverAddressDetailView detail = new WeShopReceiverAddressDetailView(activity);
            activity.setContentView(detail);
            detail.bind(activity, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
            return true;
        case 200005:
            WeShopCityListView cities = new WeShopCityListView(activity);
            activity.setContentView(cities);
            // The level falls back to 0 when the intent has no "level" extra.
            cities.bind(activity, (CityListResult) intent.getSerializableExtra("cityListInfo"), intent.getIntExtra("level", 0));
            return true;
        case 200003:
            WeShopFinishView finish = new WeShopFinishView(activity);
            activity.setContentView(finish);
            finish.bind(activity, intent);
            return true;
        default:
            return false;
        }
    }
}
