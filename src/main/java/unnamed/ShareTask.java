/*
 * Sends the share request off the UI thread. A sharing flag on the activity stops a second run
 * from sending while one is in progress. The URL carries the action item, title, share type, image
 * URL and description, and the parsed ShareResult is stored on the activity. On success it opens
 * BaseActivity with the result and closes the share screen. On failure or an exception it
 * dismisses the dialog, clears the flag and posts a message through the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import cn.ralrotra.client2022977.BaseActivity;
import cn.ralrotra.client2022977.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {

	final ShareItemClickListener listener;
	private int position;
	ShareTask(ShareItemClickListener shareItemClickListener, int position) {
		this.listener = shareItemClickListener;
		this.position = position;
	}
	
	@Override
	public final void run() {
		try {
        
   		 //if is in progress be ignored
          if (!ShareActivity.isSharing(this.listener.activity)) {
         	 // The flag is cleared only on the failure and exception paths; on success the
         	 // activity is finished instead.
         	 ShareActivity.setSharing(this.listener.activity, true);
         	 
         	Context context = this.listener.activity.getBaseContext();
             //api request string
             String url = ApiConfig.getBaseUrl(context, "") + "/content/share2aiidnew." + ApiConfig.pageExtension + 
            		"?ActionItem="+ URLEncoder.encode(ShareActivity.getActionItem(this.listener.activity).toParamString())+ 
            		"&title=" + URLEncoder.encode(ShareActivity.getShareTitle(this.listener.activity))+
            		"&sharetype="+ ((ShareItem)ShareActivity.getShareItems(this.listener.activity).get(position)).type+
            		"&imgurl="+ URLEncoder.encode(ShareActivity.getImageUrl(this.listener.activity))+ 
            		"&description=" + URLEncoder.encode(ShareActivity.getDescription(this.listener.activity)) + 
            		ApiConfig.getCommonParams(context);

             // The result is stored on the activity before it is checked, so that
             // ShareSuccessRunnable can later read its status message from there.
             ShareActivity.setShareResult(this.listener.activity,
            		 new ShareResult(HttpUtil.request(context, url, 0, true, false))); //store result
             
             if ( ShareActivity.getShareResult(this.listener.activity).status.success) {
            	 //success
            	 Intent intent = new Intent(this.listener.activity.getBaseContext(), BaseActivity.class);
            	 // The next screen gets an ActionItem of type 3, the whole ShareResult and the
            	 // tapped item's share type; being put as extras, ActionItem and ShareResult must
            	 // be Serializable or Parcelable.
            	 ActionItem item = new ActionItem();
                 item.type = 3;
                 intent.putExtra("ActionItem", item);
                 intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(this.listener.activity));
                 
                 intent.putExtra("ShareType", ((ShareItem)ShareActivity.getShareItems(this.listener.activity).get(position)).type);
                 this.listener.activity.startActivity(intent);
                 ShareActivity.getProgressDialog(this.listener.activity).dismiss();
                 this.listener.activity.finish();
                 
             }else{
            	 //failed
            	 ShareActivity.getProgressDialog(this.listener.activity).dismiss();
            	 // Cleared so a later tap can try again.
            	 ShareActivity.setSharing(this.listener.activity, false);
            	 Handler errHandler = ShareActivity.getHandler(this.listener.activity);
            	 errHandler.post(new ShareSuccessRunnable(this));
             }
             
            
         }
     } catch (Exception exception) {
         // Any exception, whether from building the URL, from the request or from reading the
         // result, gets the same cleanup as a failure, so a thrown request does not leave the flag
         // set.
         ShareActivity.getProgressDialog(this.listener.activity).dismiss();
         ShareActivity.setSharing(this.listener.activity, false);
         
         Handler errHandler = ShareActivity.getHandler(this.listener.activity);
    	 errHandler.post(new ShareErrorRunnable(this, exception));
         
         exception.printStackTrace();
     }
	
}

}
