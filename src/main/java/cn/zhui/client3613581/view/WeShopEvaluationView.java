/*
 * Builds a review form in code as a RelativeLayout, placing each child BELOW another by id: the
 * text box, the character count, then either a single add-picture tile or a four-column picture
 * grid in the same slot, and the submit row. Helper classes do the counting, picking, uploading
 * and submitting, and reach this state through the static accessors, several of which are aliases.
 * covers holds the picture folders found on the device, selectedPics the pictures picked, and
 * picGroups the uploaded ones, whose presence alone makes the form submittable. The constructor
 * ends by taking over the activity's result listener and running a first refresh.
 */
package cn.zhui.client3613581.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.ActionItem;
import unnamed.EvaluationPicResultListener;
import unnamed.AlbumPhoto;
import unnamed.CharCounterWatcher;
import unnamed.CoverInfo;
import unnamed.EvaluationDismissListener;
import unnamed.EvaluationPicAdapter;
import unnamed.EvaluationUpdateCallback;
import unnamed.PicPickClickListener;
import unnamed.SubmitClickListener;

/**
 * Reviewing an order (action type 234): the text with the characters left, pictures picked from
 * the device's picture folders (WeShopAlbumView) and uploaded at once, then the submit. The
 * action's param names the order.
 */
public class WeShopEvaluationView extends RelativeLayout
{
    private final BaseActivity activity;
    private final ActionItem action;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EditText inputEdit;
    private final TextView countView;
    private final TextView singlePicView;
    private final GridView picGrid;
    private final LinearLayout bottomLayout;
    private final ArrayList<CoverInfo> covers = new ArrayList<CoverInfo>();
    /**
     * Uploaded pictures; getPicGroups and getUploadedPics both return this list.
     */
    private final ArrayList picGroups = new ArrayList();
    /**
     * Not final, because setSelectedPics can replace the whole list.
     */
    private ArrayList selectedPics = new ArrayList();
    private EvaluationPicAdapter picAdapter;

    public WeShopEvaluationView(BaseActivity activity, ActionItem action)
    {
        super(activity);
        this.activity = activity;
        this.action = action;
        selectedPics.add(new AlbumPhoto(3, ""));
        inputEdit = new EditText(activity);
        // These ids are what the BELOW rules refer to; a child without its id would lose its place
        // in the layout.
        inputEdit.setId(R.id.eval_text);
        inputEdit.addTextChangedListener(new CharCounterWatcher(this));
        addView(inputEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        countView = new TextView(activity);
        countView.setId(R.id.eval_count);
        // The # placeholder in the string resource becomes 140, the count shown before anything is
        // typed.
        countView.setText(activity.getString(2131165614).replace("#", "140"));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(BELOW, R.id.eval_text);
        addView(countView, params);
        singlePicView = new TextView(activity);
        singlePicView.setId(R.id.eval_single_pic);
        singlePicView.setBackgroundResource(R.drawable.eval_addpic_bk_2x);
        singlePicView.setGravity(Gravity.CENTER);
        singlePicView.setTextColor(Color.WHITE);
        singlePicView.setText(R.string.eval_add_pic);
        singlePicView.setOnClickListener(new PicPickClickListener(this));
        // 140 by 140 pixels, not dp.
        params = new LayoutParams(140, 140);
        params.addRule(BELOW, R.id.eval_count);
        addView(singlePicView, params);
        picGrid = new GridView(activity);
        picGrid.setId(R.id.n_7f0a0262);
        picGrid.setNumColumns(4);
        // Hidden at first; the grid and the single tile share the slot below the count.
        picGrid.setVisibility(GONE);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(BELOW, R.id.eval_count);
        addView(picGrid, params);
        bottomLayout = new LinearLayout(activity);
        bottomLayout.setId(R.id.eval_bottom);
        Button submit = new Button(activity);
        submit.setId(R.id.eval_submit);
        submit.setText(R.string.eval_submit);
        submit.setOnClickListener(new SubmitClickListener(this, action));
        bottomLayout.addView(submit);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(BELOW, R.id.eval_single_pic);
        addView(bottomLayout, params);
        // Replaces the activity's result listener, so picture results reach this form.
        activity.resultListener = new EvaluationPicResultListener(this);
        new EvaluationUpdateCallback(this).onRefresh();
    }

    /** Finds the picture folders again: the folders under the device's pictures and camera roll. */
    public static void refresh(WeShopEvaluationView view, int state)
    {
        // Rebuilt from scratch on every call, so covers never lists a folder twice.
        view.covers.clear();
        for (String name : new String[] {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES})
        {
            // listFiles returns null when the folder is missing or can't be read, which the loop
            // condition guards against; it lists only the folder's direct entries, not its
            // subfolders.
            File[] files = Environment.getExternalStoragePublicDirectory(name).listFiles();
            CoverInfo cover = new CoverInfo(name);
            // The whole file name must match, in any case: "a.JPG" and "b.jpeg" pass, while
            // "b.txt" and "a.jpg.bak" do not.
            for (int i = 0; files != null && i < files.length; i++)
                if (files[i].getName().matches("(?i).*\\.(jpg|jpeg|png)"))
                    cover.paths.add(files[i].getPath());
            // A folder with no pictures is left out.
            if (!cover.paths.isEmpty())
                view.covers.add(cover);
        }
    }

    public static int getRefreshState(WeShopEvaluationView view)
    {
        return 0;
    }

    public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message)
    {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new EvaluationDismissListener(view)).show();
    }

    /** Something to send: some text, or an uploaded picture. */
    public static boolean canSubmit(WeShopEvaluationView view)
    {
        // Whitespace-only text does not count: "  " trims to length 0, so then only an uploaded
        // picture allows submitting.
        return view.inputEdit.getText().toString().trim().length() > 0 || !view.picGroups.isEmpty();
    }

    public static String resolvePath(WeShopEvaluationView view, String source)
    {
        return source.startsWith("file://") ? source.substring(7) : source;
    }

    public static String getOrderParams(WeShopEvaluationView view)
    {
        return view.action.actionParam;
    }

    public static BaseActivity getActivity(WeShopEvaluationView view)
    {
        return view.activity;
    }

    public static Handler getHandler(WeShopEvaluationView view)
    {
        return view.handler;
    }

    public static Handler getUiHandler(WeShopEvaluationView view)
    {
        return view.handler;
    }

    public static InputMethodManager getInputManager(WeShopEvaluationView view)
    {
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EditText getInputEdit(WeShopEvaluationView view)
    {
        return view.inputEdit;
    }

    public static TextView getCountView(WeShopEvaluationView view)
    {
        return view.countView;
    }

    public static View getSinglePicView(WeShopEvaluationView view)
    {
        return view.singlePicView;
    }

    public static GridView getPicGrid(WeShopEvaluationView view)
    {
        return view.picGrid;
    }

    public static View getBottomLayout(WeShopEvaluationView view)
    {
        return view.bottomLayout;
    }

    public static ArrayList getSelectedPics(WeShopEvaluationView view)
    {
        return view.selectedPics;
    }

    public static void setSelectedPics(WeShopEvaluationView view, ArrayList pics)
    {
        view.selectedPics = pics;
    }

    public static EvaluationPicAdapter getPicAdapter(WeShopEvaluationView view)
    {
        return view.picAdapter;
    }

    public static EvaluationPicAdapter getAdapter(WeShopEvaluationView view)
    {
        return view.picAdapter;
    }

    public static void setPicAdapter(WeShopEvaluationView view, EvaluationPicAdapter adapter)
    {
        view.picAdapter = adapter;
    }

    public static ArrayList getCoverInfos(WeShopEvaluationView view)
    {
        return view.covers;
    }

    public static ArrayList getCoverList(WeShopEvaluationView view)
    {
        return view.covers;
    }

    public static ArrayList getPicGroups(WeShopEvaluationView view)
    {
        return view.picGroups;
    }

    public static ArrayList getUploadedPics(WeShopEvaluationView view)
    {
        return view.picGroups;
    }
}
