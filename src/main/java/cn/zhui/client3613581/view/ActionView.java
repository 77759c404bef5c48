package cn.zhui.client3613581.view;

import android.app.Activity;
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
 * choice from the server, checkbox groups, a 140-character comment, a photo, links) and its
 * buttons, which send the form's values with the button's action.
 */
public class ActionView extends LinearLayout
{
    /** Request code of the camera's photo. */
    private static final int CAMERA = 1;

    public final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem action;
    private ActionGroup group;
    private ActionViewData viewData;
    private final LinearLayout container;
    private final ArrayList<FormField> formFields = new ArrayList<FormField>();
    private final ArrayList<LabelPair> selectedValues = new ArrayList<LabelPair>();
    private boolean built;
    private boolean pendingResult;
    private int requestCode;
    private int resultCode;
    private Intent resultIntent;
    private Uri imageUri;
    private View imagePlaceholder;
    private ImageView imagePreview;

    public ActionView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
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
        activity.resultListener = new ActivityResultHandler(this);
        activity.bundleSaver = new BundleFiller(this);
        if (!group.title.equals(""))
        {
            TextView title = new TextView(activity);
            title.setText(group.title);
            title.setTextSize(20);
            container.addView(title);
        }
        handler.post(new BuildButtonsRunnable(this));
    }

    /** A result for the form: the camera's photo is shown and sent with the form. */
    public void handleResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode != CAMERA || imagePreview == null)
            return;
        File photo = cameraFile(activity);
        imageUri = Uri.fromFile(photo);
        imagePreview.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
        imagePreview.setVisibility(VISIBLE);
        imagePlaceholder.setVisibility(GONE);
    }

    /** Where the camera puts its photo (see CameraCaptureClickListener). */
    private static File cameraFile(Activity activity)
    {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
    }

    /** Adds the views of one row, the input ones as form fields. */
    public static void addRow(ActionView view, ViewGroup container, SourceItem item, int index)
    {
        BaseActivity activity = view.activity;
        if (!item.kind.equals("link"))
            container.addView(label(activity, item.title));
        if (item.kind.equals("label"))
            container.addView(label(activity, item.value));
        else if (item.kind.equals("text"))
        {
            EditText text = new EditText(activity);
            text.setText(activity.savedState != null && activity.savedState.containsKey(item.key) ? activity.savedState.getString(item.key) : item.value);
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
            comment.input.addTextChangedListener(new CharCountWatcher(view, comment));
            comment.input.setText(item.value);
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
            view.imagePlaceholder = capture;
            view.imagePreview = preview;
            container.addView(capture);
            container.addView(preview);
        }
        else if (item.kind.equals("link"))
        {
            TextView link = label(activity, item.title);
            link.setTextColor(0xff1565c0);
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
            String value = "";
            if (field.view instanceof EditText)
                value = ((EditText) field.view).getText().toString();
            else if (((Spinner) field.view).getSelectedItemPosition() >= 0 && ((Spinner) field.view).getSelectedItemPosition() < field.items.size())
                value = ((CataItem) field.items.get(((Spinner) field.view).getSelectedItemPosition())).value;
            params.append('&').append(field.item.key).append('=').append(Uri.encode(value));
        }
        for (LabelPair pair : view.selectedValues)
            params.append('&').append(pair.label).append('=').append(Uri.encode(pair.value));
        ExtraParam[] files = null;
        if (view.imageUri != null)
        {
            try
            {
                File photo = new File(view.imageUri.getPath());
                byte[] data = new byte[(int) photo.length()];
                try (FileInputStream in = new FileInputStream(photo))
                {
                    in.read(data);
                }
                files = new ExtraParam[] {new ExtraParam(photo.getName(), data, "camera", "image/jpeg")};
            }
            catch (IOException e)
            {
                ApiClient.logError("ActionView", "photo", e);
            }
        }
        ActionDispatcher.startActionWithParams((Activity) context, action, params.toString(), files, null);
    }

    /** Runs an action of a link row with the form's params. */
    public static void runAction(ActionView view, BaseActivity activity, ActionItem action, String params)
    {
        ActionDispatcher.startActionWithParams(activity, action, params, null, null);
    }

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

    public static View getImagePlaceholder(ActionView view)
    {
        return view.imagePlaceholder;
    }

    public static View getImagePreview(ActionView view)
    {
        return view.imagePreview;
    }
}
