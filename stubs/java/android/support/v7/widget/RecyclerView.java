/*
 * Stand-in for the support library's RecyclerView (not served by any registry here). It creates and binds
 * one item view per adapter position through the adapter, in a scroll view of its layout manager's
 * orientation, and shows the adapter's list again on each setAdapter.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends FrameLayout {

    private LayoutManager mLayout;
    private FrameLayout mScroller;
    private LinearLayout mItems;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
    }

    /**
     * This is an empty body here, while the library uses the hint to skip relayouts when adapter
     * contents change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter adapter) {
        boolean horizontal = mLayout instanceof LinearLayoutManager
                && ((LinearLayoutManager) mLayout).getOrientation() == LinearLayoutManager.HORIZONTAL;
        mItems = new LinearLayout(getContext());
        mItems.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        mScroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        mScroller.addView(mItems);
        removeAllViews();
        addView(mScroller);
        // Creates and binds a view for every position up front with viewType 0, unlike the
        // library, which recycles a few visible views and asks getItemViewType.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(mItems, 0);
            holder.mPosition = position;
            adapter.onBindViewHolder(holder, position);
            mItems.addView(holder.itemView);
        }
    }

    public void scrollToPosition(int position) {
        if (mItems != null && position >= 0 && position < mItems.getChildCount()) {
            View item = mItems.getChildAt(position);
            mScroller.scrollTo(item.getLeft(), item.getTop());
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mScroller != null && mScroller.canScrollVertically(direction);
    }

    public abstract static class LayoutManager {
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {

        public final View itemView;
        private int mPosition = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }
    }
}
