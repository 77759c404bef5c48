/*
 * Shows the conversation with one user: setData takes the user's id from the action's parameter,
 * inflates the layout, hooks up the send bar and starts a HistoryLoader. The loading classes touch
 * this view's state only through the static accessors: they read the page index and target, store
 * the result and counts, and toggle the loading flag. They then call refreshHistory, which merges
 * the page on the UI thread. send posts the message on its own thread and, on success, empties the
 * messages and reloads from page 1.
 */
package cn.zhui.client3613581.view;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.MySendMessage;
import unnamed.*;

/**
 * The conversation with one user (action 240, "&toUID=…"): 10 messages a page, oldest on top, a
 * row on top that loads the earlier page, a panel that previews a message's picture, and the bar
 * that sends a message.
 */
public class WeShopMessageHistroyListView extends LinearLayout
{
    /** Whom the conversation is with. */
    public static final class ChatTarget
    {
        /**
         * Null when the action's parameter has no "toUID".
         */
        public String targetId;
    }

    public MessageHistoryAdapter adapter;
    private BaseActivity activity;
    private final ChatTarget chatTarget = new ChatTarget();
    private ListView listView;
    private MySendMessage sendMessage;
    private View previewLayout;
    /**
     * The loaded messages, shared with the loading classes through getMessages; send empties it
     * before reloading.
     */
    private final ArrayList messages = new ArrayList();
    /**
     * Pictures from every loaded page, appended in refreshHistory and exposed through getImages.
     */
    private final ArrayList images = new ArrayList();
    private MessageHistoryResult historyResult;
    private ResultListener resultListener;
    /**
     * 1-based; nextPage moves it on and a successful send puts it back to 1.
     */
    private int pageIndex = 1;
    private int pageCount;
    private int recordCount;
    /**
     * Volatile because the loading thread and the UI thread both read and write it through
     * isLoading and setLoading.
     */
    private volatile boolean loading;
    private String lastTime;
    private String latestTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A fixed pattern with Locale.US keeps parsing and formatting the same whatever the device's
     * language.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public WeShopMessageHistroyListView(Context context)
    {
        super(context);
    }

    /** Shows the conversation that the action names and loads its newest page. */
    public void setData(BaseActivity activity, ActionItem action)
    {
        this.activity = activity;
        // The parameter loses its one leading "&" and gets a "?" in front so that Uri.parse reads
        // it as a query: "&toUID=57&page=2" becomes "?toUID=57&page=2" and gives "57". Without
        // "toUID" the target is null.
        chatTarget.targetId = Uri.parse("?" + action.actionParam.replaceFirst("^&", "")).getQueryParameter("toUID");
        LayoutInflater.from(activity).inflate(R.layout.messages_history, this);
        ((TextView) findViewById(R.id.messages_history_title)).setText(action.title);
        listView = (ListView) findViewById(R.id.messages_history_list);
        previewLayout = findViewById(R.id.messages_preview);
        sendMessage = (MySendMessage) findViewById(R.id.messages_history_send);
        sendMessage.setOnSendListener(new MySendMessage.OnSendListener()
        {
            public void onSend()
            {
                // The text is read when the button is tapped, not when the listener is made.
                send(MySendMessage.getInputView(sendMessage).getText().toString());
            }
        });
        // Set before the first load so that refreshHistory can call onFinish when the page
        // arrives.
        resultListener = new MessageHistoryResultSetter(this);
        new HistoryLoader(this).load();
    }

    /** Sends the text; once the server has it, the conversation loads again from its newest page. */
    private void send(final String content)
    {
        // The server call runs off the UI thread; its answer is posted to handler because views
        // may only change on the UI thread.
        new Thread()
        {
            public void run()
            {
                try
                {
                    final StatusResult status = ApiClient.sendMessage(activity, chatTarget.targetId, content);
                    handler.post(new Runnable()
                    {
                        public void run()
                        {
                            // On failure the dialog shows the server's message and the typed text
                            // stays, so it can be sent again.
                            if (!status.success)
                            {
                                showMessage(WeShopMessageHistroyListView.this, activity, status.message);
                                return;
                            }
                            MySendMessage.getInputView(sendMessage).setText("");
                            // The list is emptied and the page reset before loading, so the reload
                            // starts from page 1 with no messages.
                            messages.clear();
                            pageIndex = 1;
                            new HistoryLoader(WeShopMessageHistroyListView.this).load();
                        }
                    });
                }
                catch (RuntimeException e)
                {
                    // A runtime failure is only logged: no dialog shows and the input keeps its
                    // text.
                    ApiClient.logError("WeShopMessageHistroyListView", "send failed", e);
                }
            }
        }.start();
    }

    public static ArrayList getMessages(WeShopMessageHistroyListView view)
    {
        return view.messages;
    }

    public static ChatTarget getChatTarget(WeShopMessageHistroyListView view)
    {
        return view.chatTarget;
    }

    public static int getPageIndex(WeShopMessageHistroyListView view)
    {
        return view.pageIndex;
    }

    public static void nextPage(WeShopMessageHistroyListView view)
    {
        view.pageIndex++;
    }

    public static void setPageCount(WeShopMessageHistroyListView view, int pageCount)
    {
        view.pageCount = pageCount;
    }

    public static void setRecordCount(WeShopMessageHistroyListView view, int recordCount)
    {
        view.recordCount = recordCount;
    }

    public static boolean isLoading(WeShopMessageHistroyListView view)
    {
        return view.loading;
    }

    public static void setLoading(WeShopMessageHistroyListView view, boolean loading)
    {
        view.loading = loading;
    }

    public static Runnable getLoadTask(WeShopMessageHistroyListView view)
    {
        // Returns a new loader on each call, so each load gets its own Runnable.
        return new MessageHistoryLoader(view);
    }

    public static MessageHistoryResult getHistoryResult(WeShopMessageHistroyListView view)
    {
        return view.historyResult;
    }

    public static void setHistoryResult(WeShopMessageHistroyListView view, MessageHistoryResult result)
    {
        view.historyResult = result;
    }

    /**
     * Called by the loader off the UI thread: keeps the page's pictures for the preview, merges the
     * page in there, and marks the conversation as changed for the screen that opened it.
     */
    public static void refreshHistory(final WeShopMessageHistroyListView view)
    {
        // Everything runs on the UI thread in this order: pictures, then the merge, then onFinish.
        // historyResult must already be set through setHistoryResult, or the runnable fails on
        // null.
        view.handler.post(new Runnable()
        {
            public void run()
            {
                view.images.addAll(view.historyResult.images);
                new MessageHistoryRefresher(view).run();
                view.resultListener.onFinish();
            }
        });
    }

    public static Handler getHandler(WeShopMessageHistroyListView view)
    {
        return view.handler;
    }

    public static void showMessage(WeShopMessageHistroyListView view, BaseActivity activity, String message)
    {
        new AlertDialog.Builder(activity).setTitle(2131165224).setMessage(message).setPositiveButton(2131165221, new MessageHistoryDismissListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopMessageHistroyListView view)
    {
        return view.activity;
    }

    public static DateFormat getDateFormat(WeShopMessageHistroyListView view)
    {
        return view.dateFormat;
    }

    public static String getLastTime(WeShopMessageHistroyListView view)
    {
        return view.lastTime;
    }

    public static void setLastTime(WeShopMessageHistroyListView view, String time)
    {
        view.lastTime = time;
    }

    public static void setLatestTime(WeShopMessageHistroyListView view, String time)
    {
        view.latestTime = time;
    }

    public static ListView getListView(WeShopMessageHistroyListView view)
    {
        return view.listView;
    }

    public static ArrayList getImages(WeShopMessageHistroyListView view)
    {
        return view.images;
    }

    public static View getPreviewLayout(WeShopMessageHistroyListView view)
    {
        return view.previewLayout;
    }

    public static ImageView getPreviewImage(WeShopMessageHistroyListView view)
    {
        // Looked up by id in the inflated layout on each call; before setData these return null.
        return (ImageView) view.findViewById(R.id.messages_preview_image);
    }

    public static TextView getPreviewTitle(WeShopMessageHistroyListView view)
    {
        return (TextView) view.findViewById(R.id.messages_preview_title);
    }

    public static TextView getPreviewText(WeShopMessageHistroyListView view)
    {
        return (TextView) view.findViewById(R.id.messages_preview_text);
    }

    public static View getPreviewCloseButton(WeShopMessageHistroyListView view)
    {
        return view.findViewById(R.id.messages_preview_close);
    }

    public static View getPreviewArrow(WeShopMessageHistroyListView view)
    {
        return view.findViewById(R.id.messages_preview_arrow);
    }
}
