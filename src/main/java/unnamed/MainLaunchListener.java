/*
 * Returns to the main screen. With CLEAR_TOP plus SINGLE_TOP, activities above an existing main
 * instance are removed and that instance is reused instead of a new one being created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022977.main;

final class MainLaunchListener implements View.OnClickListener {

    private ImageViewerAdapter adapter;
    
    MainLaunchListener(ImageViewerAdapter imageViewerAdapter) {
        this.adapter = imageViewerAdapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }
    
}
