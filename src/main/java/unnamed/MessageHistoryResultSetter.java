/*
 * A ResultListener whose onFinish sets the history view's activity result code. Activity.setResult
 * delivers that code to the opening activity when this one finishes.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopMessageHistroyListView;

public final class MessageHistoryResultSetter implements ResultListener {

	/**
	 * 沟通历史对象
	 */
	private WeShopMessageHistroyListView listView;

	/**
	 * 构造方法
	 */
	public MessageHistoryResultSetter(WeShopMessageHistroyListView view) {
		listView = view;
	}

	/**
	 * 回调时设置页面返回结果
	 */
	@Override
	public final void onFinish() {
		// 60235 is the result code that MessageLastActivityResultListener answers by clearing and
		// reloading its list.
		WeShopMessageHistroyListView.getActivity(listView).setResult(60235);
	}

}
