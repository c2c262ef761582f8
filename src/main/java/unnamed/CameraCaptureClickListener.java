/*
 * Starts the camera to capture a photo into a fixed file in the app's folder on external storage,
 * or reports the storage state when it is not mounted.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import cn.ralrotra.client2022977.MyApplication;
import cn.ralrotra.client2022977.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener
  implements View.OnClickListener {

  private ActionView av;

  public CameraCaptureClickListener(ActionView av) {
    this.av = av;
  }

  @Override
  public final void onClick(View view) {
    String status = Environment.getExternalStorageState();
    // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state takes the dialog
    // branch, which appends the raw state string to a message.
    if (status.equals("mounted")) {
      String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(av).getPackageName() + "/files/" + "camera.jpg";
      File imageFile = new File(filePath);
      try {
        // An existing file is reused for the next capture; the parent folders are created first
        // because createNewFile fails without them.
        if (!imageFile.exists()) {
          imageFile.getParentFile().mkdirs();
          imageFile.createNewFile();
        }
      } catch (IOException ex) {
        // The failure is logged only when that string resource equals "1", and the capture still
        // starts even if the file could not be created.
        if (MyApplication.appContext.getString(2131165524).equals("1")) {
          Log.e("ZhuiDebug", "Could not create file.", ex);
        }
      }
      AppLog.log("ZhuiDebug", filePath);
      Uri outputUri = Uri.fromFile(imageFile);
      Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
      // "output" is MediaStore.EXTRA_OUTPUT, so the camera writes the image to this file; request
      // code 1 identifies the result in the activity.
      captureIntent.putExtra("output", outputUri);
      ActionView.getActivity(av).startActivityForResult(captureIntent, 1);
    } else {
      new AlertDialog.Builder(ActionView.getActivity(av)).setMessage(ActionView.getActivity(av).getString(2131165361) + status).setCancelable(true).create().show();
    }
  }
}
