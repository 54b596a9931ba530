// Stand-in for AndroidX RecyclerView: a ListView that shows a RecyclerView.Adapter's rows through a plain adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.database.DataSetObservable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public Parcelable onSaveInstanceState() {
            Bundle state = new Bundle();
            if (recyclerView != null) {
                // Saves only the first visible row; AndroidX LinearLayoutManager also keeps its
                // pixel offset, so a restore through setSelection loses any partial scroll.
                state.putInt("position", recyclerView.getFirstVisiblePosition());
            }
            return state;
        }

        public void onRestoreInstanceState(Parcelable state) {
            if (recyclerView != null && state instanceof Bundle) {
                recyclerView.setSelection(((Bundle) state).getInt("position"));
            }
        }
    }

    public abstract static class ItemAnimator {
    }

    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Ignored; rows change without animation, whereas AndroidX runs the given animator.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setAdapter(final Adapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter == null ? null : new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are reused through ListView's convertView with one view type, since
                // onCreateViewHolder gets no view type; AndroidX keeps a pool per view type.
                ViewHolder holder = convertView == null ? null : (ViewHolder) convertView.getTag();
                if (holder == null) {
                    holder = adapter.onCreateViewHolder(RecyclerView.this);
                    holder.itemView.setTag(holder);
                }
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.mObservable.registerObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.mObservable.unregisterObserver(observer);
            }
        });
    }

    // Stand-in for AndroidX RecyclerView.Adapter (only the members this app calls and overrides).
    public static abstract class Adapter {
        /** The adapter's observers; notifyChanged() is what notifyDataSetChanged() does. */
        public static class AdapterObservable extends DataSetObservable {
        }

        public final AdapterObservable mObservable = new AdapterObservable();

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent);
    }

    // Stand-in for AndroidX RecyclerView.ViewHolder: a row view and its current position.
    public static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The position last bound to this holder. */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
