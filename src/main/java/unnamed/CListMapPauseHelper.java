/*
 * Pauses drawing of the map that CListMapView holds statically; the view passed to the constructor
 * is not kept.
 */
package unnamed;

import cn.zhui.client3613581.view.CListMapView;

public class CListMapPauseHelper {

	public CListMapPauseHelper(CListMapView view) {
		super();
	}

	public void pause() {
		// 暂停地图的绘制
		CListMapView.getMapView().onPause();
	}

}
