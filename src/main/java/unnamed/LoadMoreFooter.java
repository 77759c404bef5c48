/*
 * Footer view for an XListView that inflates the pulldown footer layout and switches its hint and
 * progress bar by state. The list argument is not stored. setBottomMargin, collapse and expand
 * change the inner content's layout params, so the footer can be pulled up or hidden without being
 * removed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.XListView;

public final class LoadMoreFooter extends LinearLayout {
	
	private Context context;
	private View footer;
	private View loading;
	private TextView hint;

	public LoadMoreFooter(XListView list, Context context) {
		super(context);
		this.context = context;
		init();
	}

	private final void init() {
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pulldown_footer, null);

		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		footer = moreView.findViewById(R.id.xlistview_footer_content);
		loading = moreView.findViewById(R.id.xlistview_footer_progressbar);
		hint = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}

	public final void setState(int state) {
		// Both views are hidden first so every state starts from the same baseline. State 1 shows
		// the normal hint, 2 shows the progress bar with the hint, 0 removes both from layout, and
		// any other value shows the ready hint.
		hint.setVisibility(View.INVISIBLE);
		loading.setVisibility(View.INVISIBLE);

		if (state == 1) {
			hint.setVisibility(View.VISIBLE);
			hint.setText(R.string.xlistview_footer_hint_normal);
		} else if (state == 2) { //正在加载
			loading.setVisibility(View.VISIBLE);
			hint.setVisibility(View.VISIBLE);
		} else if(state == 0) {
			hint.setVisibility(View.GONE);
			loading.setVisibility(View.GONE);
		} else {
			hint.setVisibility(View.VISIBLE);
			hint.setText(R.string.xlistview_footer_hint_ready);
		}
	}

	/**
	 * 设置底部间距
	 */
	public final void setBottomMargin(int margin) {
		// Negative margins are ignored and the current margin is kept.
		if (margin < 0) {
			return;
		}
		LayoutParams lp = (LayoutParams) footer.getLayoutParams();
		lp.bottomMargin = margin;
		footer.setLayoutParams(lp);
	}

	/**
	 * 获取底部间距
	 */
	public final int getBottomMargin() {
		LayoutParams lp = (LayoutParams) footer.getLayoutParams();
		return lp.bottomMargin;
	}

	public final void collapse() {
		LayoutParams lp = (LayoutParams) footer.getLayoutParams();
		// A height of 0 hides the content while the footer stays attached; expand restores
		// wrap-content height.
		lp.height = 0;
		footer.setLayoutParams(lp);
	}

	public final void expand() {
		LayoutParams lp = (LayoutParams) footer.getLayoutParams();
		lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		footer.setLayoutParams(lp);
	}
	
}
