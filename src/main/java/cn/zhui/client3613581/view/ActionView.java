/*
 * Builds a form from an ActionGroup into a scrolling container. bind adds the title and a
 * next-page row, then posts BuildButtonsRunnable; addRow turns each SourceItem into views, keeping
 * input views in formFields and checkbox groups in selectedValues. A button's action goes through
 * startButtonAction, which turns these lists and any photo or attachment into parameters and
 * files. The next page loads on a worker thread in run, and showPage, back on the main thread,
 * either rebinds the view to that page or shows an error dialog. Activity results come in through
 * ActivityResultHandler, and several fields keep a result until the form is built.
 */
package cn.zhui.client3613581.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * A form that the server describes: its rows (labels, text fields, choices that fill the next
 * choice from the server, checkbox groups, a 140-character comment, a photo, a picture, an
 * attachment, links) and its buttons, which send the form's values with the button's action; a
 * form with a next page loads it in place.
 */
public class ActionView extends LinearLayout implements ReloadCallback, Runnable
{
    /** Request code of the camera's photo. */
    private static final int CAMERA = 1;
    /** Request code of the attachment picked in the file list (OpenFileListClickListener). */
    private static final int FILE = 3;

    /**
     * Bound to the main looper, so run's result and bind's build step execute on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem action;
    private ActionGroup group;
    private ActionViewData viewData;
    private final LinearLayout container;
    /**
     * Kept in row order: a choice looks here for its parent, and startButtonAction sends one
     * parameter per entry.
     */
    private final ArrayList<FormField> formFields = new ArrayList<FormField>();
    /**
     * Holds one LabelPair per checkbox group, keyed by the group's key, each starting with an
     * empty value.
     */
    private final ArrayList<LabelPair> selectedValues = new ArrayList<LabelPair>();
    /**
     * Set through setBuilt. Together with pendingResult, requestCode, resultCode and resultIntent,
     * it holds a result that came in before the form was built.
     */
    private boolean built;
    private boolean pendingResult;
    private int requestCode;
    private int resultCode;
    private Intent resultIntent;
    /**
     * Null until a photo is shown; startButtonAction sends the file at this URI.
     */
    private Uri imageUri;
    private View imagePlaceholder;
    private ImageView imagePreview;
    /**
     * Works like imageUri, for the picked attachment.
     */
    private Uri attachmentUri;
    private AttachmentViews attachment;
    private LoadingDialog progressDialog;

    public ActionView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
        // Rows go into container inside the ScrollView, so a long form scrolls and a rebind only
        // has to clear container.
        ScrollView scroll = new ScrollView(context);
        container = new LinearLayout(context);
        container.setOrientation(VERTICAL);
        container.setPadding(16, 8, 16, 8);
        scroll.addView(container);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the form: its title, then its rows and buttons once laid out (BuildButtonsRunnable). */
    public void bind(BaseActivity activity, ActionItem action, ActionGroup group, int mode)
    {
        this.activity = activity;
        this.action = action;
        this.group = group;
        viewData = new ActionViewData(mode, group, action);
        // From here on, the activity hands its results and its saved-state filling to this form.
        activity.resultListener = new ActivityResultHandler(this);
        activity.bundleSaver = new BundleFiller(this);
        if (!group.title.equals(""))
        {
            TextView title = new TextView(activity);
            title.setText(group.title);
            title.setTextSize(20);
            container.addView(title);
        }
        // A new dialog is created on each bind, including the rebind after a page loads.
        progressDialog = LoadingDialog.create(activity);
        // The next-page row appears only when the server gave a next URL; tapping it reaches
        // onReload through ReloadClickListener.
        if (group.nextUrl != null)
        {
            TextView more = label(activity, activity.getString(R.string.xlistview_footer_hint_normal));
            more.setOnClickListener(new ReloadClickListener(this));
            container.addView(more);
        }
        // Posting lets bind return first; the rows and buttons are added on a later pass of the
        // main thread.
        handler.post(new BuildButtonsRunnable(this));
    }

    /** A result for the form: the camera's photo or the picked attachment is shown and sent with it. */
    public void handleResult(int requestCode, int resultCode, Intent data)
    {
        // The picked file's path comes in the intent's FilePath extra. Its picture is decoded and
        // shown with its name, and attachmentUri makes the file part of the next send.
        if (requestCode == FILE && attachment != null)
        {
            File file = new File(data.getStringExtra("FilePath"));
            attachmentUri = Uri.fromFile(file);
            attachment.attachmentImage.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            attachment.attachmentName.setText(file.getName());
            attachment.attachmentContainer.setVisibility(VISIBLE);
        }
        // Camera results are ignored when the form has no photo row.
        if (requestCode != CAMERA || imagePreview == null)
            return;
        // The photo is read from the fixed file path, not from the intent.
        File photo = cameraFile(activity);
        imageUri = Uri.fromFile(photo);
        imagePreview.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
        imagePreview.setVisibility(VISIBLE);
        imagePlaceholder.setVisibility(GONE);
    }

    /** The refresh row: the form's next page (ActionCallback), loaded into this view by run. */
    public void onReload()
    {
        // ActionCallback does its refresh step before the load starts; the dialog stays up until
        // showPage dismisses it.
        new ActionCallback(this, group).onRefresh();
        progressDialog.show();
        // The network call in run must not block the main thread.
        new Thread(this).start();
    }

    /** Loads the next page (off the UI thread), then shows it or its error (ActionDialogClickListener). */
    public void run()
    {
        ActionGroup next = null;
        try
        {
            // The URL joins the server address for the action's path, the next URL and the common
            // parameters. The timeout goes along, and the flag after it is true when the timeout
            // is 0 or more.
            next = new ActionGroup(HttpClient.request(activity, UrlConfig.getServerUrl(activity, action.path) + group.nextUrl + UrlConfig.getCommonParams(activity), action.timeout, action.timeout >= 0, false));
        }
        catch (RuntimeException e)
        {
            // A failed request leaves next null, which showPage turns into an error dialog.
            ApiClient.logError("ActionView", "next page", e);
        }
        // A final copy is needed for the anonymous Runnable, which hands the page to the main
        // thread.
        final ActionGroup page = next;
        handler.post(new Runnable()
        {
            public void run()
            {
                showPage(page);
            }
        });
    }

    private void showPage(ActionGroup page)
    {
        progressDialog.dismiss();
        if (page != null && page.result.success)
        {
            // The views and both lists are emptied first because bind and addRow only append; left
            // in place, the old page's fields would still be sent.
            container.removeAllViews();
            formFields.clear();
            selectedValues.clear();
            // The new page's own mode is used, not the mode of the first bind.
            bind(activity, action, page, page.mode);
            return;
        }
        StatusResult status = page != null ? page.result : new StatusResult();
        // A missing page gets a fresh StatusResult and a message from a string resource.
        if (page == null)
            status.message = activity.getString(2131165199);
        // Rows are the status actions, then a retry row unless retryDisabled, then a fixed last
        // row. Two actions give 4 rows (action, action, retry, last), or 3 rows when retry is
        // disabled.
        CharSequence[] rows = new CharSequence[status.actions.size() + (status.retryDisabled ? 1 : 2)];
        for (int i = 0; i < status.actions.size(); i++)
            rows[i] = status.actions.get(i).title;
        if (!status.retryDisabled)
            rows[status.actions.size()] = activity.getString(2131165223);
        rows[rows.length - 1] = activity.getString(2131165225);
        // ActionDialogClickListener gets the rows and the status so it can tell which row was
        // tapped.
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(rows, new ActionDialogClickListener(this, status, rows)).show();
    }

    /** Where the camera puts its photo (see CameraCaptureClickListener). */
    private static File cameraFile(Activity activity)
    {
        // The path is the same every time, so each photo replaces the last one on external
        // storage.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
    }

    /** Adds the views of one row, the input ones as form fields. */
    public static void addRow(ActionView view, ViewGroup container, SourceItem item, int index)
    {
        BaseActivity activity = view.activity;
        // Every kind but link gets its title as a label first; a link row shows its title as the
        // link itself, and an unknown kind gets only that label.
        if (!item.kind.equals("link"))
            container.addView(label(activity, item.title));
        if (item.kind.equals("label"))
            container.addView(label(activity, item.value));
        else if (item.kind.equals("text"))
        {
            EditText text = new EditText(activity);
            // A value saved under the field's key wins over the server's value, so typed text
            // survives the activity being recreated.
            text.setText(activity.savedState != null && activity.savedState.containsKey(item.key) ? activity.savedState.getString(item.key) : item.value);
            text.setOnEditorActionListener(new EditorActionDefault(view));
            view.formFields.add(new FormField(text, item));
            container.addView(text);
        }
        else if (item.kind.equals("choice"))
        {
            Spinner spinner = new Spinner(activity, Spinner.MODE_DROPDOWN);
            FormField field = new FormField(spinner, item);
            ArrayList<String> labels = new ArrayList<String>();
            for (CataItem option : item.items)
                labels.add(option.label);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, labels);
            adapter.setDropDownViewResource(R.layout.spinner_item);
            spinner.setAdapter(adapter);
            // A choice whose options depend on an earlier one is filled when that one changes.
            for (FormField parent : view.formFields)
                if (parent.item.key.equals(item.parent))
                    ((Spinner) parent.view).setOnItemSelectedListener(new ItemSelectedListener(view, field, parent));
            // The parent is looked up before this field is added, so only a choice earlier in the
            // form can drive this one; a later parent is never found.
            view.formFields.add(field);
            container.addView(spinner);
        }
        else if (item.kind.equals("check"))
        {
            // Each group keeps its checked values under its key (CheckedChangeListener).
            view.selectedValues.add(new LabelPair(view, item.key, ""));
            for (CataItem option : item.items)
            {
                CheckItemView check = new CheckItemView(view, activity);
                check.checkBox.setText(option.label);
                // Each checkbox carries its CataItem as a tag, so CheckedChangeListener can read
                // the option.
                check.checkBox.setTag(option);
                check.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(view, item));
                container.addView(check);
            }
        }
        else if (item.kind.equals("comment"))
        {
            CommentInputView comment = new CommentInputView(view, activity);
            comment.icon.setVisibility(GONE);
            comment.button.setVisibility(GONE);
            // The watcher is added before setText, so the server's starting value is counted too.
            comment.input.addTextChangedListener(new CharCountWatcher(view, comment));
            comment.input.setText(item.value);
            comment.input.setOnEditorActionListener(new EditorActionDefault(view));
            view.formFields.add(new FormField(comment.input, item));
            container.addView(comment);
        }
        else if (item.kind.equals("photo"))
        {
            Button capture = new Button(activity);
            capture.setText(item.value);
            capture.setOnClickListener(new CameraCaptureClickListener(view));
            ImageView preview = new ImageView(activity);
            preview.setAdjustViewBounds(true);
            preview.setVisibility(GONE);
            preview.setOnClickListener(new ClearImageClickListener(view));
            // Only one photo row per form is kept; a later one replaces these references.
            view.imagePlaceholder = capture;
            view.imagePreview = preview;
            container.addView(capture);
            container.addView(preview);
        }
        else if (item.kind.equals("image"))
        {
            TopicItemView image = new TopicItemView(view, activity);
            // Half the screen width with a 4:3 shape: a 720-pixel screen gives a 360 by 270 image.
            int width = activity.screenWidth / 2;
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.sourceId, width, width * 3 / 4), image.thumb, activity.defaultImage, width, width * 3 / 4, null, 0);
            image.actionButton.setText(item.value);
            image.thumb.setOnClickListener(new OpenImageClickListener(view, item));
            image.actionButton.setOnClickListener(new OpenImageClickListener(view, item));
            container.addView(image);
        }
        else if (item.kind.equals("attachment"))
        {
            Button choose = new Button(activity);
            choose.setText(item.value);
            choose.setOnClickListener(new OpenFileListClickListener(view));
            // As with the photo row, only the last attachment row is kept.
            view.attachment = new AttachmentViews(activity);
            view.attachment.attachmentContainer.setOnClickListener(new ClearAttachmentClickListener(view));
            container.addView(choose);
            container.addView(view.attachment.attachmentContainer);
        }
        else if (item.kind.equals("link"))
        {
            TextView link = label(activity, item.title);
            link.setTextColor(0xff1565c0);
            // The link runs the item's own group through ActionItemClickListener.
            link.setOnClickListener(new ActionItemClickListener(view, item.group));
            container.addView(link);
        }
    }

    /** A read-only list of the rows: each title with its value. */
    public static void addRows(ActionView view, ViewGroup container, ActionViewData data)
    {
        for (SourceItem item : data.sourceItems)
        {
            TextView row = label(view.activity, item.title);
            row.setTextSize(16);
            container.addView(row);
            if (!item.value.equals(""))
                container.addView(label(view.activity, item.value));
        }
    }

    private static TextView label(Context context, String text)
    {
        TextView label = new TextView(context);
        // Text is read as HTML, so titles and values from the server may carry markup.
        label.setText(Html.fromHtml(text));
        label.setPadding(0, 8, 0, 4);
        return label;
    }

    /**
     * Runs a button's action with the form's values: "&key=value" for each field and checkbox
     * group, and the photo as a file when one was taken.
     */
    public static void startButtonAction(ActionView view, Context context, ActionItem action, ArrayList<SourceItem> sourceItems)
    {
        StringBuilder params = new StringBuilder();
        for (FormField field : view.formFields)
        {
            // Stays empty when no option is selected or the position lies outside the field's
            // options.
            String value = "";
            if (field.view instanceof EditText)
                value = ((EditText) field.view).getText().toString();
            else if (((Spinner) field.view).getSelectedItemPosition() >= 0 && ((Spinner) field.view).getSelectedItemPosition() < field.items.size())
                value = ((CataItem) field.items.get(((Spinner) field.view).getSelectedItemPosition())).value;
            // Each value is URL-encoded: a field keyed name holding a b adds &name=a%20b.
            params.append('&').append(field.item.key).append('=').append(Uri.encode(value));
        }
        for (LabelPair pair : view.selectedValues)
            params.append('&').append(pair.label).append('=').append(Uri.encode(pair.value));
        ArrayList<ExtraParam> files = new ArrayList<ExtraParam>();
        for (Uri uri : new Uri[] {view.imageUri, view.attachmentUri})
        {
            if (uri == null)
                continue;
            try
            {
                File photo = new File(uri.getPath());
                // The whole file goes into memory, in a buffer sized by its length.
                byte[] data = new byte[(int) photo.length()];
                try (FileInputStream in = new FileInputStream(photo))
                {
                    in.read(data);
                }
                // The photo goes as a camera part typed image/jpeg, the attachment as an
                // attachment part typed application/octet-stream.
                files.add(uri == view.imageUri ? new ExtraParam(photo.getName(), data, "camera", "image/jpeg") : new ExtraParam(photo.getName(), data, "attachment", "application/octet-stream"));
            }
            catch (IOException e)
            {
                // A file that cannot be read is logged and left out, and the action still runs.
                ApiClient.logError("ActionView", "photo", e);
            }
        }
        // With no files, null is passed instead of an empty array.
        ActionDispatcher.startActionWithParams((Activity) context, action, params.toString(), files.isEmpty() ? null : files.toArray(new ExtraParam[0]), null);
    }

    /** Runs an action of a link row with the form's params. */
    public static void runAction(ActionView view, BaseActivity activity, ActionItem action, String params)
    {
        // Unlike button actions, this sends no files.
        ActionDispatcher.startActionWithParams(activity, action, params, null, null);
    }

    /**
     * These static accessors let the listener and runnable classes reach the form's private state.
     */
    public static ActionGroup getPageInfo(ActionView view)
    {
        return view.group;
    }

    public static BaseActivity getActivity(ActionView view)
    {
        return view.activity;
    }

    public static ActionItem getAction(ActionView view)
    {
        return view.action;
    }

    public static ActionViewData getViewData(ActionView view)
    {
        return view.viewData;
    }

    public static ViewGroup getContainer(ActionView view)
    {
        return view.container;
    }

    /** Lays the rows out again once they are all there. */
    public static void resetLayout(ActionView view)
    {
        view.container.requestLayout();
    }

    public static ArrayList<FormField> getFormFields(ActionView view)
    {
        return view.formFields;
    }

    public static ArrayList<LabelPair> getSelectedValues(ActionView view)
    {
        return view.selectedValues;
    }

    public static void setBuilt(ActionView view, boolean built)
    {
        view.built = built;
    }

    /** Once built, the form takes results at once; before, they wait for the build. */
    public static boolean isWaiting(ActionView view)
    {
        return view.built;
    }

    public static boolean hasPendingResult(ActionView view)
    {
        return view.pendingResult;
    }

    public static void setPendingResult(ActionView view, boolean pending)
    {
        view.pendingResult = pending;
    }

    public static int getRequestCode(ActionView view)
    {
        return view.requestCode;
    }

    public static void setRequestCode(ActionView view, int requestCode)
    {
        view.requestCode = requestCode;
    }

    public static int getResultCode(ActionView view)
    {
        return view.resultCode;
    }

    public static void setResultCode(ActionView view, int resultCode)
    {
        view.resultCode = resultCode;
    }

    public static Intent getResultIntent(ActionView view)
    {
        return view.resultIntent;
    }

    public static void setResultIntent(ActionView view, Intent intent)
    {
        view.resultIntent = intent;
    }

    public static void setImageUri(ActionView view, Uri uri)
    {
        view.imageUri = uri;
    }

    public static void setAttachmentUri(ActionView view, Uri uri)
    {
        view.attachmentUri = uri;
    }

    public static AttachmentViews getAttachmentViews(ActionView view)
    {
        return view.attachment;
    }

    public static LoadingDialog getProgressDialog(ActionView view)
    {
        return view.progressDialog;
    }

    /** What Retry runs on its own thread: the next page's load. */
    public static Runnable getRetryTask(ActionView view)
    {
        // The view itself is the task, so running it repeats run's next-page load.
        return view;
    }

    public static View getImagePlaceholder(ActionView view)
    {
        return view.imagePlaceholder;
    }

    public static View getImagePreview(ActionView view)
    {
        return view.imagePreview;
    }
}
