/*
 * Loads an icon bitmap off the UI thread, from a private cache file when one exists or else by
 * fetching, scaling and caching it, then shows it and makes it clickable. onPostExecute counts
 * down the activity's init latch even when loading failed, so code waiting on that latch is not
 * held up by a missing icon.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2022977.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask
  extends AsyncTask
{
  final main activity;
  ArrayList items;
  private Context context;
  private ImageView imageView;

  public IconLoadTask(main owner, Context context, ImageView imageView, ArrayList arrayList)
  {
    this.activity = owner;
    this.context = context;
    this.imageView = imageView;
    this.items = arrayList;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    // Only the first URL passed to execute is used.
    return loadIcon((String[])params);
  }

  @Override
  protected final void onPostExecute(Object result) {
    Bitmap bitmap = (Bitmap)result;
    if (bitmap != null) {
      this.imageView.setImageBitmap(bitmap);
      this.imageView.setOnClickListener(new IconClickListener(this));
      main.setIconShown(this.activity, true);
    }
    main.getInitLatch(this.activity).countDown();
  }

  private Bitmap loadIcon(String[] urls)
  {
    Bitmap bitmap;
    try {
      String strUri = urls[0];
      // The file name depends only on the URL's hash, so a repeated URL reads the cached file
      // instead of fetching again.
      String strCacheFile = "ZHUI_ICONCACHE_" + ViewUtil.hash(strUri) + ".png";
      if (this.activity.getFileStreamPath(strCacheFile).exists()) {
        bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(strCacheFile).getAbsolutePath());
      } else {
        Bitmap fetchedBitmap = HttpUtil.fetchBitmap(this.context, strUri);
        int heightOrig = fetchedBitmap.getHeight();
        int widthOrig = fetchedBitmap.getWidth();
        // Scales to 60% of the display width and keeps the aspect ratio: on a 1080-pixel display a
        // 200x100 image becomes 648 wide and 648*100/200 = 324 high.
        int scaledWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        int scaledHeight = scaledWidth * heightOrig / widthOrig;
        bitmap = Bitmap.createScaledBitmap(fetchedBitmap, scaledWidth, scaledHeight, true);
        fetchedBitmap.recycle();
        FileOutputStream outputStream = this.activity.openFileOutput(strCacheFile, Context.MODE_PRIVATE);
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
        outputStream.close();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      bitmap = null;
    }
    return bitmap;
  }
}
