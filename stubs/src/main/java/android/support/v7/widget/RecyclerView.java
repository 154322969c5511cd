/*
 * Stand-in for the support library's RecyclerView, which no reachable registry serves: a small
 * vertical list that creates and binds one holder per item on setAdapter and notifyDataSetChanged,
 * and one for an inserted item, draws its decorations, scrolls by a vertical drag, and hands the
 * other touches to its item-touch listeners. Only the members that the app calls are here.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    private Adapter adapter;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final int touchSlop;
    /** The height of all the rows, of which the list shows the part at its scroll position. */
    private int contentHeight;
    private float downY;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each row keeps its own height, however little room the list has.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scrollWithin(getScrollY());
    }

    /** Scrolls to y, never before the first row nor past the last. */
    private void scrollWithin(int y) {
        scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        // The rows always stack in one vertical column.
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
        }
        this.adapter = adapter;
        adapter.recyclerViews.add(this);
        bindAll();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** Returns the row whose bounds hold the point, or null. */
    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float contentY = y + getScrollY();
            if (x >= child.getLeft() && x < child.getRight() && contentY >= child.getTop() && contentY < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    /** Creates and binds a fresh holder for every item, as a full rebind of the list. */
    void bindAll() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            bindAt(position);
        }
    }

    /** Creates and binds a holder for the item at position and puts its row there. */
    @SuppressWarnings("unchecked")
    void bindAt(int position) {
        ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView, position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = false;
            downY = event.getY();
            lastY = downY;
        } else if (!dragging && event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - downY) > touchSlop) {
            // A drag is no tap: the listeners and the rows see the gesture cancelled here.
            dragging = true;
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            dispatchToRows(cancel);
            cancel.recycle();
        }
        if (dragging) {
            scrollWithin(getScrollY() + Math.round(lastY - event.getY()));
            lastY = event.getY();
        } else {
            dispatchToRows(event);
        }
        // The list takes every touch, so the listeners see the whole gesture.
        return true;
    }

    private void dispatchToRows(MotionEvent event) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                return;
            }
        }
        super.dispatchTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : recyclerViews) {
                recyclerView.bindAll();
            }
        }

        public final void notifyItemInserted(int position) {
            for (RecyclerView recyclerView : recyclerViews) {
                recyclerView.bindAt(position);
            }
        }

        public final void notifyItemRemoved(int position) {
            for (RecyclerView recyclerView : recyclerViews) {
                recyclerView.removeViewAt(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas canvas, RecyclerView parent) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);
    }
}
