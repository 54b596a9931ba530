package app.tools;

import android.view.LayoutInflater;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.model.RouterPassword;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import wifi.monitor.wifi.analyser.signal.strength.R;

/**
 * Recycler adapter for router passwords. items is the list on screen. allItems is a copy taken at
 * construction, and filter() rebuilds items from it.
 */
public final class RouterPasswordAdapter extends RecyclerView.Adapter implements Filterable {

    public final ArrayList items;

    public final ArrayList allItems;

    public RouterPasswordAdapter(ArrayList list) {
        // allItems is a separate list, so clearing items never loses entries. items is the
        // caller's own list, so filtering also changes that list.
        ArrayList arrayList = new ArrayList();
        this.allItems = arrayList;
        this.items = list;
        arrayList.addAll(list);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RouterViewHolder holderImpl = (RouterViewHolder) holder;
        ArrayList arrayList = this.items;
        try {
            // An exception while binding is logged, leaving the row partly filled.
            holderImpl.brandText.setText(((RouterPassword) arrayList.get(position)).brand);
            holderImpl.passwordText.setText(((RouterPassword) arrayList.get(position)).password);
            holderImpl.typeText.setText(((RouterPassword) arrayList.get(position)).type);
            holderImpl.usernameText.setText(((RouterPassword) arrayList.get(position)).username);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        return new RouterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.router_password_item, parent, false));
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        return null;
    }

    /**
     * Matching is case-insensitive substring search. With both arguments non-empty, type must
     * contain category and brand must contain query. With one non-empty, only that test applies.
     * With both empty, every item comes back. A null type never matches a non-empty category.
     */
    public final void filter(String query, String category) {
        ArrayList arrayList = this.items;
        ArrayList arrayList2 = this.allItems;
        try {
            // Cleared first, so a null argument or a failure mid-loop leaves items empty or
            // partial. The exception is caught below.
            arrayList.clear();
            if (!query.isEmpty() && !category.isEmpty()) {
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    RouterPassword dataModel = (RouterPassword) it.next();
                    if (dataModel.type != null && dataModel.type.toLowerCase(Locale.getDefault())
                            .contains(category.toLowerCase()) && dataModel.brand.toLowerCase(Locale.getDefault())
                            .contains(query.toLowerCase())) {
                        try {
                            arrayList.add(dataModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (!category.isEmpty()) {
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    RouterPassword dataModel2 = (RouterPassword) it2.next();
                    if (dataModel2.type != null && dataModel2.type.toLowerCase(Locale.getDefault()).contains(category
                            .toLowerCase())) {
                        try {
                            arrayList.add(dataModel2);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } else if (!query.isEmpty()) {
                Iterator it3 = arrayList2.iterator();
                while (it3.hasNext()) {
                    RouterPassword dataModel3 = (RouterPassword) it3.next();
                    if (dataModel3.brand.toLowerCase(Locale.getDefault()).contains(query.toLowerCase())) {
                        try {
                            arrayList.add(dataModel3);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            } else if (query.isEmpty()) {
                Iterator it4 = arrayList2.iterator();
                while (it4.hasNext()) {
                    RouterPassword dataModel4 = (RouterPassword) it4.next();
                    try {
                        arrayList.add(dataModel4);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
            }
            mObservable.notifyObservers();
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }
}
