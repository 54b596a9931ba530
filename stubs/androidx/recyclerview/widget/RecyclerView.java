// Stand-in for AndroidX RecyclerView: a ListView that shows an f0_2 adapter's rows through a plain adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObserver;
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

    private f0_2 adapter;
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

    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setAdapter(final f0_2 adapter) {
        this.adapter = adapter;
        setAdapter(adapter == null ? null : new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.c();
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
                e1_2 holder = convertView == null ? null : (e1_2) convertView.getTag();
                if (holder == null) {
                    holder = adapter.g(RecyclerView.this);
                    holder.itemView.setTag(holder);
                }
                holder.position = position;
                adapter.f(holder, position);
                return holder.itemView;
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.n.registerObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.n.unregisterObserver(observer);
            }
        });
    }
}
