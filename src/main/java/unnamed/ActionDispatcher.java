/*
 * Routes an ActionItem to the screen or background task that handles it, chosen first by whether
 * it has children and then by its type. The public entry points pass through dispatchAction. The
 * exception is startActionWithParams with type 4, which runs an ExtraActionTask behind a
 * LoadingDialog instead. Inside dispatchAction, each case either starts its own task or activity
 * and returns, or sets an Intent for a shared tail. That tail adds InnerItem, may add action
 * extras, and starts the activity for result with request code 60234. The Context is cast to
 * Activity on those paths, so it must be one. A static Handler carries status messages back
 * through postToUiHandler.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.ImageViewerActivity;
import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.MyCouponActivity;
import cn.zhui.client3613581.PaylistActivity;
import cn.zhui.client3613581.WeShopArgueActivity;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionDispatcher
{

    public ActionDispatcher()
    {
    }

    /**
     * Central switch for all dispatches. The extraParam string reaches only ActionOpenTask,
     * ModulePageLoadTask, ActionSendTask for type 235, and the appended actionParam built in the
     * tail.
     */
    private static void dispatchAction(Context context, ActionItem actionItem, String extraParam, int retry, InnerItem innerItem)
    {
        // Children win over type: a type 100 item with two children loads a module page and never
        // opens the dialer.
        if (actionItem.childCount > 0)
        {
            (new ModulePageLoadTask(context, actionItem, extraParam, 1, innerItem, null, null)).execute();
            return;
        }
        Intent intent;
        // non-zero: the started activity receives the action item extras
        int passActionExtras;
        // Types 16 and any type without a case leave intent null, so the tail starts nothing and
        // the call has no visible effect.
        switch (actionItem.type)
        {
        // Types 1, 2 and 260 all open through the same ActionOpenTask with the same arguments.
        case 1:
            (new ActionOpenTask(context, actionItem, extraParam, 1, innerItem, null, null)).execute();
            return;

        case 2:
            (new ActionOpenTask(context, actionItem, extraParam, 1, innerItem, null, null)).execute();
            return;

        case 3:
            (new ActionLaunchTask(context, actionItem, extraParam, 0, 1, innerItem, null, null)).execute();
            return;

        case 10:
            intent = new Intent(context, BaseActivity.class);
            passActionExtras = 1;
            break;

        case 11:
            intent = new Intent(context, ImageViewerActivity.class);
            passActionExtras = 1;
            break;

        case 14:
        {
            // launch an installed app by package name, falling back to the built-in view
            String packageName = actionItem.actionParam.replace("&PackageID=", "");
            // With actionParam "&PackageID=com.example.app", the replace on the line above leaves
            // "com.example.app". The query then lists every activity that can appear in the
            // launcher.
            Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
            launcherIntent.addCategory("android.intent.category.LAUNCHER");
            ApiClient.log("CheckNewService", packageName);
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(launcherIntent, 0);
            String activityName = "";
            // The first launcher activity whose package equals the parsed name is used. Any later
            // matches in the same package are ignored.
            for (int i = 0; i < list.size(); i++)
            {
                ApiClient.log("CheckNewService", list.get(i).activityInfo.packageName);
                if (list.get(i).activityInfo.packageName.equals(packageName))
                {
                    activityName = list.get(i).activityInfo.name;
                    break;
                }
            }
            if (activityName.equals(""))
            {
                intent = new Intent(context, BaseActivity.class);
                passActionExtras = 1;
                break;
            }
            intent = new Intent();
            // An explicit component in another package. With passActionExtras at 0, the tail gives
            // it only InnerItem and the fixed flag value.
            intent.setClassName(packageName, activityName);
            passActionExtras = 0;
            break;
        }

        case 15:
        {
            intent = new Intent(context, PaylistActivity.class);
            Bundle bundle = new Bundle();
            // The tail also puts "ActionItem" because passActionExtras is 1, and that putExtra
            // replaces this entry with the copy whose actionParam has extraParam appended.
            bundle.putSerializable("ActionItem", actionItem);
            intent.putExtras(bundle);
            passActionExtras = 1;
            break;
        }

        case 16:
            intent = null;
            passActionExtras = 0;
            break;

        case 100:
        {
            // The sourceId field holds the number to dial. DIAL opens the dialer without placing the
            // call.
            Uri uri = Uri.parse("tel:" + actionItem.sourceId);
            intent = new Intent("android.intent.action.DIAL", uri);
            passActionExtras = 0;
            break;
        }

        case 101:
        case 102:
            // sourceId is used as the whole data URI, and the system picks whichever app handles
            // it.
            intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(actionItem.sourceId));
            passActionExtras = 0;
            break;

        case 103:
        {
            intent = new Intent(context, CaptureActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("ActionItem", actionItem);
            intent.putExtras(bundle);
            passActionExtras = 1;
            break;
        }

        case 104:
        case 105:
            // A null wxApi skips the install check and sharing goes ahead. Only a present client
            // that reports no installed app stops here with a string resource posted through
            // postToUiHandler.
            if (MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled())
            {
                postToUiHandler((Activity)context, context.getString(2131165521), null);
                return;
            }
            (new WxShareTask(actionItem.shareTitle, actionItem.sourceId, actionItem.shareDesc, actionItem.title, actionItem.type == 105, actionItem.iconUrl)).execute();
            return;

        case 202:
            (new ItemDetailLoadTask(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        case 203:
            (new ItemDetailLoadTask(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        case 210:
            (new ReceiverListScreenTask(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        case 220:
        // Both 220 and 222 open the comment list screen.
        case 222:
            (new CommentListScreenTask(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        case 230:
            (new OrderConfirmScreenTask(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        case 231:
            (new ActionSendTask(context, actionItem, "")).execute();
            return;

        case 232:
            (new MyOrdersScreenTask(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        case 233:
            (new CartCheckoutScreenTask(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        case 234:
        {
            // Request code 60235 differs from the 60234 used by the tail, so onActivityResult can
            // tell this screen apart. No InnerItem is attached here.
            Intent resultIntent = new Intent(context, BaseActivity.class);
            resultIntent.putExtra("ActionItem", actionItem);
            ((Activity)context).startActivityForResult(resultIntent, 60235);
            return;
        }

        case 235:
            (new ActionSendTask(context, actionItem, extraParam)).execute();
            return;

        case 237:
            (new ActionSendTask(context, actionItem, "")).execute();
            return;

        case 238:
            (new LogisticsScreenTask(context, actionItem, 1, null, null, null)).execute();
            return;

        case 240:
            (new ConversationScreenTask(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        case 241:
            (new LatestMessagesScreenTask(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        case 244:
        case 245:
            intent = new Intent(context, WeShopArgueActivity.class);
            // The raw ActionItem goes in here. Since passActionExtras is 0, the tail adds only
            // InnerItem and replaces the flags with the fixed value.
            intent.putExtra("ActionItem", actionItem);
            passActionExtras = 0;
            break;

        case 250:
            (new CartScreenTask(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        case 260:
            (new ActionOpenTask(context, actionItem, extraParam, 1, innerItem, null, null)).execute();
            return;

        case 261:
            (new OwnEntriesScreenTask(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        case 262:
            (new OrderDetailScreenTask(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        case 270:
        {
            Intent couponIntent = new Intent(context, MyCouponActivity.class);
            ((Activity)context).startActivity(couponIntent);
            return;
        }

        case 271:
            (new ActionType271Task(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        case 280:
            (new NearbyShopsScreenTask(context, actionItem, 1, 1, innerItem, null, null)).execute();
            return;

        case 281:
            (new AroundShopDetailTask(context, actionItem, 1, 0, innerItem, null, null)).execute();
            return;

        case 200008:
            (new FriendDynamicLoadTask(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        case 200009:
            (new LoadHomePageTask(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        case 200010:
            (new ShopHomeLoadTask(context, actionItem, 1, innerItem, null, null)).execute();
            return;

        default:
            intent = null;
            passActionExtras = 0;
            break;
        }
        if (intent != null)
        {
            // Every intent that reaches the tail gets InnerItem, whichever case built it.
            intent.putExtra("InnerItem", innerItem);
            if (passActionExtras != 0)
            {
                // The copy's actionParam gets extraParam appended: param "&ID=5" plus "&P=2" gives
                // "&ID=5&P=2". ActionParam below is read from actionItem, not from the copy.
                ActionItem actionitem = actionItem.copy();
                actionitem.actionParam = actionItem.actionParam + extraParam;
                intent.putExtra("ActionItem", actionitem);
                intent.putExtra("ZID", actionItem.zid);
                intent.putExtra("ActionID", actionItem.actionId);
                intent.putExtra("SourceID", actionItem.sourceId);
                intent.putExtra("ActionParam", actionItem.actionParam);
                // setFlags replaces all flags; with FLAG_ACTIVITY_NO_HISTORY the
                // started activity leaves no back-stack entry.
                if (!actionItem.keepHistory)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                boolean autoClose = actionItem.autoClose;
            } else
            {
                // Intents without action extras, such as the dial, view, external app and
                // WeShopArgue ones, get the fixed flag value 10239. setFlags replaces any flags
                // set before.
                intent.setFlags(10239);
            }
            ((Activity)context).startActivityForResult(intent, 60234);
        }
    }

    /**
     * Same as startActionWithParams with an empty extraParam and no ExtraParam array, so type 4
     * still gets its special handling. Always returns 0.
     */
    public static int startAction(Activity activity, ActionItem actionitem, InnerItem inneritem)
    {
        return startActionWithParams(activity, actionitem, "", null, inneritem);
    }

    /**
     * Goes straight to dispatchAction. A type 4 item without children therefore hits the default
     * case and starts nothing. Always returns 0.
     */
    public static int startActionInContext(Context context, ActionItem actionitem, InnerItem inneritem)
    {
        dispatchAction(context, actionitem, "", 1, inneritem);
        return 0;
    }

    public static int startActionWithParams(Activity activity, ActionItem actionitem, String s, ExtraParam aextraparam[], InnerItem inneritem)
    {
        // Type 4 work runs on the ExtraActionTask's own thread via start(), with the already shown
        // LoadingDialog passed along.
        if (actionitem.type == 4)
        {
            if (actionitem.type == 4)
            {
                LoadingDialog loadingdialog = LoadingDialog.create(activity);
                loadingdialog.show();
                ExtraActionTask extraactiontask = new ExtraActionTask(aextraparam, activity, actionitem, s, inneritem, loadingdialog);
                extraactiontask.start();
            }
        } else
        {
            dispatchAction(activity, actionitem, s, 1, inneritem);
        }
        return 0;
    }

    /**
     * Shows one entry per ActionItem title plus one trailing string-resource entry. With three
     * items, entries 0 to 2 are titles and entry 3 is the extra. ActionChooserListener gets the
     * labels and the list to map the tapped index. Any exception from creating or showing the
     * dialog is swallowed, and no dialog appears.
     */
    public static void showActionChooser(Activity activity, ArrayList arraylist, InnerItem inneritem)
    {
        CharSequence as[] = new CharSequence[1 + arraylist.size()];
        for (int i = 0; i < arraylist.size(); i++)
            as[i] = ((ActionItem)arraylist.get(i)).title;

        as[-1 + as.length] = activity.getString(2131165222);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(2131165321));
        builder.setItems(as, new ActionChooserListener(as, activity, arraylist, inneritem));
        try
        {
            AlertDialog alertdialog = builder.create();
            alertdialog.show();
            return;
        }
        catch (Exception exception)
        {
            return;
        }
    }

    /**
     * Wraps the id in a one-element Long array for ActionByIdFetchTask.
     */
    public static void fetchByLongId(Activity activity, long actionId)
    {
        (new ActionByIdFetchTask(activity)).execute(new Long[] {
            Long.valueOf(actionId)
        });
    }

    /**
     * The arguments reach the task in reverse order: zid first, then sourceId.
     */
    public static void fetchByStringPair(Activity activity, String sourceId, String zid)
    {
        (new ActionBySourceFetchTask(activity)).execute(new String[] {
            zid, sourceId
        });
    }

    /**
     * The StatusRunnable runs later on the handler's thread, so background tasks can call this to
     * report a message.
     */
    static void postToUiHandler(Activity activity, String s, StatusResult statusresult)
    {
        handler.post(new StatusRunnable(statusresult, activity, s));
    }

    /**
     * Handler() binds to the Looper of the thread that first loads this class, so that thread must
     * have a Looper.
     */
    static Handler handler = new Handler();

}
