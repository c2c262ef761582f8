/*
 * Builds the gallery page from gallery_pager_layout, with the gallery and its dot indicator
 * exposed as public fields so the page can fill and drive them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022977.R;
import cn.ralrotra.client2022977.component.ModulePageLayout;
import cn.ralrotra.client2022977.component.MyGallery;
import cn.ralrotra.client2022977.component.PointPageView;

/**
 * Image gallery with a page-dot indicator; scrollingBack starts true and is not read here.
 */
public final class GalleryPagerLayout extends LinearLayout {
    private RelativeLayout galleryContainer;
    public MyGallery gallery;
    public PointPageView pointPageView;
    boolean scrollingBack = true;

    public GalleryPagerLayout(ModulePageLayout moduleLayoutView, Context context) {
        super(context);
        inflate(context, R.layout.gallery_pager_layout, this);
        gallery = (MyGallery) findViewById(R.id.myGallery);
        galleryContainer = (RelativeLayout) findViewById(R.id.gallery_container);
        pointPageView = (PointPageView) findViewById(R.id.pagePointView);
        // The dots are shown and the gallery container is hidden; the gallery itself stays
        // reachable through the public field.
        pointPageView.setVisibility(View.VISIBLE);
        galleryContainer.setVisibility(View.GONE);
        // A spacing of -1 pixel makes neighbouring gallery items overlap by one pixel.
        gallery.setSpacing(-1);
    }

    /**
     * Nothing here listens to the gallery, so the owner must call this on each selection change to
     * keep the dots in step.
     */
    public final void updatePageIndex(int selectedIndex) {
        pointPageView.setPageIndex(selectedIndex);
    }
}
