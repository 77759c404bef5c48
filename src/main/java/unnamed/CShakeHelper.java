/*
 * Keeps a shake view and starts the shake detector that CShakeView supplies for it.
 */
package unnamed;

import cn.zhui.client3613581.view.CShakeView;

public class CShakeHelper {

	/** 摇动显示视图 */
	public final CShakeView cShakeView;

	public CShakeHelper(CShakeView view) {
		cShakeView = view;
	}

	public void shake() {
		CShakeView.getShakeDetector(cShakeView).start();
	}

}
