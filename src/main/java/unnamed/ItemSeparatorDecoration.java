/*
 * Paints one drawable over the bottom strip of each visible row, spanning the row's width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a separator drawable along the bottom of each row.
 */
public class ItemSeparatorDecoration extends RecyclerView.ItemDecoration {

    private final Drawable separator;

    public ItemSeparatorDecoration(Context context, int drawable) {
        separator = context.getDrawable(drawable);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            // The drawable's intrinsic height sets the strip; for example, a 2 px drawable on a
            // row ending at y=100 covers y 98 to 100.
            separator.setBounds(row.getLeft(), row.getBottom() - separator.getIntrinsicHeight(), row.getRight(), row.getBottom());
            separator.draw(canvas);
        }
    }
}
