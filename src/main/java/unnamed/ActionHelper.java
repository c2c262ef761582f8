/*
 * Runs an ActionItem by sending it to the handler its fields select. Items with sub-actions, and
 * types 1 to 3, go to async tasks. Types 104 and 105 go to WeChatShareTask, and type 4 runs on a
 * background thread behind a spinner dialog. Every other type is turned into an Intent and
 * started. The public entry points all lead into launchAction. showActionChooser instead lists
 * several items in a dialog and leaves the pick to its listener. postMessage uses the shared
 * static uiHandler so that code on other threads can post a result dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.ImageViewerActivity;
import cn.ralrotra.client2022977.MapCardActivity;
import cn.ralrotra.client2022977.MediaPlayerActivity;
import cn.ralrotra.client2022977.MyApplication;
import cn.ralrotra.client2022977.PaylistActivity;
import cn.ralrotra.client2022977.PhoneGap;
import cn.ralrotra.client2022977.R;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionHelper {
    /**
     * Created when the class is first initialized. new Handler() binds to the calling thread's
     * Looper, so ActionHelper must first be touched on a thread that has one, normally the UI
     * thread.
     */
    static Handler uiHandler;
    
    static {
        uiHandler = new Handler();
    }
    
    /**
     * type is 1 when the Intent targets one of this app's screens, which then gets the item's
     * extras. It stays 0 for outside targets, which get only the InnerItem and fixed flags.
     * childMode 0 uses startActivity and 1 uses startActivityForResult, which needs an Activity
     * context. Any other value builds the Intent but starts nothing.
     */
    private static void launchAction(final Context context, final ActionItem actionItem, final String actionParam, final int childMode, final InnerItem innerItem) {
        int type = 0;
        // An item with sub-actions goes to ActionSimpleTask whatever its type, so the type switch
        // is never reached for it.
        if(actionItem.subCount > 0) {
            new ActionSimpleTask(context, actionItem, null, actionParam, childMode, innerItem, null, null).execute();
        } else {
            Intent intent = null;
            // Cases that hand off to a task return at once. A type with no branch here, or one
            // that sets no Intent, leaves intent null, so nothing is started below.
            switch (actionItem.type) {
            	case 1:
            	    new ActionMessageTask(context, actionItem, null, actionParam, childMode, innerItem, null, null).execute();
            	    return;
            	case 2:
        		    new ActionWebTask(context, actionItem, null, actionParam, childMode, innerItem, null, null).execute();
            	    return;
            	case 3:
            	    new ActionTimedTask(context, actionItem, null, actionParam, 0, childMode, innerItem, null, null).execute();
            	    return;
            	case 10:
                    intent = new Intent(context, BaseActivity.class);
                    type = 1;
            		break;
            	case 11:
            	    intent = new Intent(context, ImageViewerActivity.class);
            	    type = 1;
            	    break;
            	case 12:
            	    intent = new Intent(context, MediaPlayerActivity.class);
            	    type = 1;
            	    break;
            	case 13:
            	    intent = new Intent(context, MapCardActivity.class);
            	    type = 1;
            	    break;
            	case 14:
            	    // param carries the package id after the "&PackageID=" marker. Removing the
            	    // marker leaves the bare package name, e.g. "&PackageID=com.example.app"
            	    // becomes "com.example.app".
            	    String packageName = actionItem.param.replace("&PackageID=", "");
            	    Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
            	    launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            		String activityName = "";
            		AppLog.log("CheckNewService", packageName);
            		// Scans every launcher activity on the device and keeps the first one whose
            		// package matches. Each candidate package is logged along the way.
            		List<ResolveInfo> launcherActivities = context.getPackageManager().queryIntentActivities(launcherIntent,0);
            		for (int i=0; i< launcherActivities.size(); i++) {
                	    AppLog.log("CheckNewService", launcherActivities.get(i).activityInfo.packageName);
                	    if (launcherActivities.get(i).activityInfo.packageName.equals(packageName)) {
            				activityName = launcherActivities.get(i).activityInfo.name;
            				break;
            			}
            		}
            		// If the package has a launcher activity, it is started by explicit class name
            		// as an outside target. Otherwise the item falls back to BaseActivity as an
            		// in-app screen.
            		if (!activityName.equals("")) {
            		    intent = new Intent();
                        intent.setClassName(packageName, activityName);
            		}
            		else {
                        intent = new Intent(context, BaseActivity.class);
                        type = 1;
            		}
            	    break;
            	case 15:
            	    intent = new Intent(context, PaylistActivity.class);
                    Bundle payBundle = new Bundle();
                    // The item is also bundled under the ActionItem key. The type 1 block below
                    // writes that key again with the copy whose param has actionParam appended.
                    payBundle.putSerializable("ActionItem", actionItem);
                    intent.putExtras(payBundle);
                    type = 1;
            		break;
            	case 16:
            		break;
            	case 17:
            	    intent = new Intent(context, PhoneGap.class);
            	    type = 1;
            	    break;
            	case 100:
            	    // sourceId holds the number. ACTION_DIAL opens the dialer with it filled in
            	    // but does not place the call.
            	    Uri uri = Uri.parse("tel:" + actionItem.sourceId);
                    intent = new Intent(Intent.ACTION_DIAL, uri);
                    break;
            	case 101:
            	    // Types 101 and 102 both hand sourceId to the system VIEW action as a URI, so
            	    // whichever app handles its scheme opens it.
            	    intent = new Intent("android.intent.action.VIEW");
        			intent.setData(Uri.parse(actionItem.sourceId));
            		break;
            	case 102:
        		    intent = new Intent("android.intent.action.VIEW");
        			intent.setData(Uri.parse(actionItem.sourceId));
            	    break;
            	case 103:
            	    intent = new Intent(context, CaptureActivity.class);
                    Bundle scanBundle = new Bundle();
                    scanBundle.putSerializable("ActionItem", actionItem);
                    intent.putExtras(scanBundle);
                    type = 1;
            	    break;
            	case 104:
            	    // The install check runs only when wxApi is set; if it is null, the share task
            	    // starts anyway. The cast means these types need an Activity as context. 104
            	    // and 105 differ only in the final flag passed to WeChatShareTask.
            	    if(MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
            	        postMessage((Activity)context, context.getString(R.string.please_install_wechat), null);
            	        return;
            	    } else {
                	    new WeChatShareTask(actionItem.imageUrl, actionItem.sourceId, actionItem.shareDesc, actionItem.title, false).execute();
            	        return;
            	    }
            	case 105:
            	    if(MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
            	        postMessage((Activity)context, context.getString(R.string.please_install_wechat), null);
            	        return;
            	    } else {
                	    new WeChatShareTask(actionItem.imageUrl, actionItem.sourceId, actionItem.shareDesc, actionItem.title, true).execute();
            	        return;
            	    }
            }
            if(intent != null) {
                intent.putExtra("InnerItem", innerItem);

                if(type == 1) {
                    // The joined param goes into the object returned by copy(), while the
                    // ActionParam extra reads the unjoined actionItem.param. For example, param
                    // "&a=1" with actionParam "&b=2" gives "&a=1&b=2" in the ActionItem extra and
                    // "&a=1" in ActionParam.
                    ActionItem action = actionItem.copy();
                    action.param = actionItem.param + actionParam;
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                      intent.putExtra("SourceID", actionItem.sourceId);
                      intent.putExtra("ActionParam", actionItem.param);
                      // Unless the item asks to keep its task, the launched screen is left out of
                      // the back stack once the user leaves it.
                      if(!actionItem.keepTask) {
                          intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                      }
                      if(actionItem.resultFlag) {
                      }
                } else {
                    // Outside targets get this fixed flag value instead of the per-item flags.
                    intent.setFlags(10239);
                }
                if(childMode == 0) {
                    context.startActivity(intent);
                } else if(childMode == 1) {
                    ((Activity)context).startActivityForResult(intent, 60234);
                }
            }
        }
    }

    /**
     * Java picks this overload when the argument's static type is Activity. Such callers go
     * through runActionWithDialog, so they get type 4 handling and start for a result.
     */
    public static int runAction(final Activity context, final ActionItem actionItem, final InnerItem innerItem) {
        return ActionHelper.runActionWithDialog(context, actionItem, "", null, innerItem);
    }

    /**
     * Plain Context callers always use startActivity and skip type 4 handling. A type 4 item
     * without sub-actions therefore reaches the switch, matches no case and starts nothing.
     */
    public static int runAction(final Context context, final ActionItem actionItem, final InnerItem innerItem) {
        ActionHelper.launchAction(context, actionItem, "", 0, innerItem);
        return 0;
    }

    /**
     * Type 4 shows a cancelable spinner and hands it, with actionParams, to ActionProgressThread.
     * Every other type goes to launchAction in result mode with childQuery appended to the param.
     * The return value is always 0.
     */
    public static int runActionWithDialog(final Activity context, final ActionItem actionItem, final String childQuery, ActionParamItem[] actionParams, final InnerItem innerItem) {
        if (!(actionItem.type == 4)) {
            ActionHelper.launchAction(context, actionItem, childQuery, 1, innerItem);
        }
		else if (actionItem.type == 4) {
			ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(context.getString(R.string.running_command));
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.show();
            
            ActionProgressThread thread = new ActionProgressThread(actionParams, context, actionItem, childQuery, innerItem, progressDialog);
            thread.start();			
		}
        return 0;
    }

    public static void showActionChooser(final Activity context, final ArrayList items, final InnerItem innerItem) {
        // One extra slot holds the cancel label as the last entry. With 3 items, titles has 4
        // entries and index 3 is cancel. The listener receives the same titles array and item
        // list.
        CharSequence[] titles = new CharSequence[items.size() + 1];
        for(int i = 0; i < items.size(); i++) {
            ActionItem item = (ActionItem)items.get(i);
            titles[i] = item.title;
        }
        titles[titles.length - 1] = context.getString(R.string.cancel);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.choose_operation));
        builder.setItems(titles, new ActionChooserListener(titles, context, items, innerItem));
        // Any exception from creating or showing the dialog is swallowed, so a failure leaves no
        // dialog and raises no error.
        try {
            builder.create().show();
        } catch(Exception e) {
            
        }
    }

    public static void fetchItem(final Activity context, final long sid) {
        new FetchItemTask(context).execute(sid);
    }

    public static void sendRequest(final Activity context, final String api, final String params) {
        // params and api are passed to the task in that order.
        new SendRequestTask(context).execute(params, api);
    }
    
    static void postMessage(Activity activity, String message, SelectionData returnData) {
        // Posts to uiHandler so callers on other threads can show the result dialog. returnData
        // may be null, as launchAction passes it.
        uiHandler.post(new ResultDialogRunnable(returnData, activity, message));
    }
}
