/*
 * Builds an ActionView's content from its view data and then finishes setup. In mode 0 it adds one
 * row per source item, resets the layout and appends a right-aligned row of buttons, one per
 * action item, each wired to a ButtonClickListener; any other mode hands all rows to addRows.
 * Afterwards it shows the view's action on the activity and marks the view built. It then replays
 * any activity result that was stored before the view was ready, and clears the pending flag.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.ActionView;

import java.util.ArrayList;

public final class BuildButtonsRunnable implements Runnable {
    
    /**
     * Read by ButtonClickListener to reach the view when one of the built buttons is clicked.
     */
    final ActionView view;

    public BuildButtonsRunnable(ActionView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final void run() {
        if(ActionView.getViewData(this.view).mode==0)
        {
        final int size =ActionView.getViewData(this.view).sourceItems.size();
        for (int i = 0; i < size; i++) {
            try {
                // A row that throws is skipped silently, so the remaining rows are still built.
                ActionView.addRow(view, ActionView.getContainer(view), ActionView.getViewData(this.view).sourceItems.get(i), i);
            } catch (Exception e) {
            }
        }
        ActionView.resetLayout(view);
        LinearLayout layout = new LinearLayout(ActionView.getActivity(this.view));
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.FILL_PARENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.RIGHT | Gravity.TOP);
        if(ActionView.getViewData(this.view).actionItems!=null && ActionView.getViewData(this.view).actionItems.size()>0)
        {
            for (int i = 0; i < ActionView.getViewData(this.view).actionItems.size(); i++) {
                Button actionButton = new Button(ActionView.getActivity(this.view));
                actionButton.setBackgroundResource(R.drawable.particle_button);
                actionButton.setTextColor(view.getResources().getColor(R.color.btn_text_color));
                actionButton.setText(ActionView.getViewData(this.view).actionItems.get(i).title);
                actionButton.setTextSize(20);
                actionButton.setPadding(60, 15, 60, 15);
                final ActionItem action = ActionView.getViewData(this.view).actionItems.get(i);
                // Every button is given the same list reference the rows were built from, not a
                // per-button copy.
                final ArrayList<SourceItem> sourceItems =ActionView.getViewData(this.view).sourceItems;
                actionButton.setOnClickListener(new ButtonClickListener(this, action, sourceItems));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(
                        0,
                        20,8,0);
                layout.addView(actionButton,params);
                // The button row is removed and added again after each button, so it ends up
                // attached once, at the bottom of the container, whatever the number of buttons.
                ActionView.getContainer(this.view).removeView(layout);
                ActionView.getContainer(this.view).addView(layout, new LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.FILL_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        }
        else
        ActionView.addRows(this.view, ActionView.getContainer(this.view) ,ActionView.getViewData(this.view));
        ActionView.getActivity(this.view).showAction(ActionView.getViewData(this.view).actionId, null);
        ActionView.setBuilt(this.view, true);
        // A result stored by ActivityResultHandler before the view was built is handled only now,
        // after the view is marked built. The flag is then cleared so the result is not replayed
        // again.
        if(ActionView.hasPendingResult(this.view)){
            this.view.handleResult(ActionView.getRequestCode(this.view), ActionView.getResultCode(this.view), ActionView.getResultIntent(this.view));
            ActionView.setPendingResult(this.view, false);
        }
    }
    
}
