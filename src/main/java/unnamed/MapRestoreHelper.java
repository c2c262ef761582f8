/*
 * Passes a saved Bundle to the map view returned by CListMapView's static getter; the constructor
 * argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2022977.view.CListMapView;

public class MapRestoreHelper {

	public MapRestoreHelper(CListMapView mapView) {}
	
	public void restoreMapState(Bundle savedInstanceState) {
		CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
	}

}
