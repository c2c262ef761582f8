package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the "socket" push mode service (its push connection is outside this code): the app
 * only starts and stops it.
 */
public class TuisongService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
