/*
 * Receives the map SDK's general callbacks and reports problems to the user with a long
 * network-error toast shown through the application instance.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2022977.MyApplication;
import cn.ralrotra.client2022977.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener{
	// 网络错误api
	public final void onGetNetworkState(int iError) {
		// Every network-state callback is logged and toasted, whatever its code.
		AppLog.log("MyGeneralListener", "onGetNetworkState error is " + iError);
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
	}

	// KEY API

	public final void onGetPermissionState(int iError) {
		AppLog.log("MyGeneralListener", "onGetPermissionState error is " + iError);
		// Zero is the only code treated as success; any other value shows the toast and clears
		// mapKeyValid on the application.
		if (iError != 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
			MyApplication.instance.mapKeyValid = false;
		}
	}
}
