/*
 * Runs one check for new content. It reads the vibrate setting and the last seen ID from
 * preferences and requests new-content status after that ID. When the response succeeds, it saves
 * any newer ID. When the response also reports new items, it adds them to a shared static counter
 * and posts a status-bar notification that opens AlarmAlert, with the notice fields as extras. All
 * failures are only logged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralrotra.client2022977.AlarmAlert;
import cn.ralrotra.client2022977.CheckAlarmReceiver;

/**
 * 检测更新时，分析新内容的线程。
 * 如果有新内容，则在状态栏添加提示。
 */
public final class NewContentCheckThread extends Thread {
	
	private CheckAlarmReceiver receiver;
	private Context context;
	
	public NewContentCheckThread(CheckAlarmReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			
			AppLog.log("CheckNewService", "Checking new content...");
			
			SharedPreferences preferences = context.getSharedPreferences("cn.ralrotra.client2022977_preferences", Context.MODE_PRIVATE);
			boolean vibrate = preferences.getBoolean("vibrate", false);
			// On a first run there is no stored ID, so "0" is sent as LastID.
			String lastID = preferences.getString("lastID", "0");
			 
			String url = ApiConfig.getBaseUrl(context, "") + "/content/NewCheck." + ApiConfig.pageExtension + "?ZID=0&LastID=" + lastID + ApiConfig.getCommonParams(context);
		    NewContentResponse response = new NewContentResponse(HttpUtil.request(context, url, 0, false, true));
		    
		    ContentNotice notice = new ContentNotice();
		    
		    // 写入新内容
		    notice.newContent = response.content;
		    // 写入当前最新记录ID
		    notice.newLastId = response.lastId.equals("") ? 0 : Long.parseLong(response.lastId);
		    // 写入内容
		    notice.newContent = response.content;
		    // 写入追类型
		    notice.zhuiType = response.type;
		    // 写入追ID
		    notice.zhuiId = response.id;
		    
			AppLog.log("CheckNewService", "OK," + "LastID:" + response.lastId + ",newCount:" + response.newCount);
			if (response.status.success) {
				
				// Only a non-empty ID other than "0" replaces the stored one, so an empty reply
				// keeps the previous position.
				if (!response.lastId.equals("0") && !response.lastId.equals("")) {
					lastID = response.lastId;
					// 写入当前最新记录ID
					SharedPreferences.Editor edit = preferences.edit();
					edit.putString("lastID", lastID);
					edit.commit();
					
				}
				
				int newCount = response.newCount;
				AppLog.log("CheckNewService", "OK," + "LastID:" + lastID + ",newCount:" + newCount);
				if (newCount != 0) {
					// 显示消息通知
					CheckAlarmReceiver.newContentCount = CheckAlarmReceiver.newContentCount + newCount;
					
					CharSequence tickerText = context.getString(2131165502);
					long when = System.currentTimeMillis();
					CharSequence contentTitle = context.getString(2131165207) + context.getString(2131165502) + context.getString(2131165231);
					CharSequence contentText = response.content;

					// 创建意图:要调用的类/Activity
					Intent notificationIntent = new Intent(context, AlarmAlert.class);
					Bundle bundle = new Bundle();
					// scid and softId are not assigned in this method, so the extras carry
					// whatever ContentNotice holds after construction.
					bundle.putInt("SCID", notice.scid);
					bundle.putInt("SoftID", notice.softId);
					bundle.putLong("NewLastID", notice.newLastId);
					bundle.putString("NewContent", notice.newContent);
					bundle.putInt("ZhuiType", notice.zhuiType);
					bundle.putInt("ZhuiID", notice.zhuiId);
					notificationIntent.putExtras(bundle);
					
					// 创建用于延时执行的Intent（见上）
					PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
					// 第一个参数是图标，第二个参数是tickerText第三个参数是Notification生成的时间（用毫秒时间long表示）
					Notification notification = new Notification(2130837615, tickerText, when);
					//修改声音
					notification.defaults |= Notification.DEFAULT_SOUND;
					//修改振动
					if (vibrate == true) {
						notification.defaults |= Notification.DEFAULT_VIBRATE;
					}
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					// 这句话的意思就是当我们点击这条notification时，notification自己会消失
					// 第一个参数为上下文，第四个参数为PendingIntent启动的Activity
					notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
					AppLog.log("CheckNewService", "Ready notify:" + newCount);
					//使用NotificationManager管理器NotificationManager.notify方法将通知真正发送给系统
					receiver.notificationManager.notify(1, notification);
				}
			}
		} catch (Exception e) {
			// Network, parsing and notification errors all end here, and only the message is
			// logged.
			AppLog.log("CheckNewService", "error2:" + e.getMessage());
		}
		
	}
	
}
