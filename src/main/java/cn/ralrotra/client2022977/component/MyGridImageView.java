package cn.ralrotra.client2022977.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image of a grid cell: always as tall as it is wide.
 */
public class MyGridImageView extends ImageView {
    public MyGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
