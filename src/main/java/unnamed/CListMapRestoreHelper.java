/*
 * Hands a saved state bundle to the map that CListMapView holds statically, so the map can restore
 * itself; the constructor's view is not stored.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3613581.view.CListMapView;

public class CListMapRestoreHelper {

	public CListMapRestoreHelper(CListMapView view) {
		super();
	}

	public void restoreState(Bundle savedInstanceState) {
		// 当Activity恢复时恢复地图的绘制
		CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
	}

}
