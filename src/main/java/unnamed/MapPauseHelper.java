/*
 * Pauses the map view that CListMapView returns from its static getter; the constructor argument
 * is not kept.
 */
package unnamed;

import cn.ralrotra.client2022977.view.CListMapView;

public class MapPauseHelper {

	public MapPauseHelper(CListMapView mapView) {}
	
	public void pauseMap() {
		CListMapView.getMapView().onPause();
	}

}
