/*
 * Lists router default credentials and narrows them by brand and type text. items is the caller's
 * list and is what the RecyclerView shows. allItems is a snapshot copied at construction and is
 * the source that filter reads from, so items can be rebuilt any number of times without losing
 * entries. filter clears items, refills it from allItems by case-insensitive substring matches of
 * query against brand and category against type, then notifies observers. getFilter returns null,
 * so searching goes through filter alone.
 */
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

public final class RouterPasswordAdapter extends RecyclerView.Adapter implements Filterable {

    public final ArrayList items;

    public final ArrayList allItems;

    public RouterPasswordAdapter(ArrayList list) {
        ArrayList copy = new ArrayList();
        this.allItems = copy;
        this.items = list;
        // Copying once lets later filter calls restore the full set after clearing items; entries
        // the caller adds to the list afterwards never reach allItems.
        copy.addAll(list);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RouterViewHolder routerHolder = (RouterViewHolder) holder;
        ArrayList items = this.items;
        // A failed bind is printed, and the recycled row may keep text from its previous item.
        try {
            routerHolder.brandText.setText(((RouterPassword) items.get(position)).brand);
            routerHolder.passwordText.setText(((RouterPassword) items.get(position)).password);
            routerHolder.typeText.setText(((RouterPassword) items.get(position)).type);
            routerHolder.usernameText.setText(((RouterPassword) items.get(position)).username);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        return new RouterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.router_password_item, parent, false));
    }

    @Override
    public final Filter getFilter() {
        return null;
    }

    public final void filter(String query, String category) {
        ArrayList items = this.items;
        ArrayList allItems = this.allItems;
        try {
            // Items is cleared before matching; if anything throws before the end, such as a null
            // query or category, the outer catch prints it, leaves items partly filled and skips
            // notifyChanged.
            items.clear();
            // Both set: an item needs type containing category and brand containing query.
            // Example: brand "Alpha", type "ADSL modem" matches query "alp" with category "adsl"
            // but not query "beta".
            if (!query.isEmpty() && !category.isEmpty()) {
                Iterator it = allItems.iterator();
                while (it.hasNext()) {
                    RouterPassword item = (RouterPassword) it.next();
                    // Items with a null type never match when a category is given.
                    if (item.type != null && item.type.toLowerCase(Locale.getDefault())
                            .contains(category.toLowerCase()) && item.brand.toLowerCase(Locale.getDefault())
                            .contains(query.toLowerCase())) {
                        try {
                            items.add(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (!category.isEmpty()) {
                Iterator it = allItems.iterator();
                while (it.hasNext()) {
                    RouterPassword item = (RouterPassword) it.next();
                    if (item.type != null && item.type.toLowerCase(Locale.getDefault()).contains(category
                            .toLowerCase())) {
                        try {
                            items.add(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (!query.isEmpty()) {
                Iterator it = allItems.iterator();
                while (it.hasNext()) {
                    RouterPassword item = (RouterPassword) it.next();
                    if (item.brand.toLowerCase(Locale.getDefault()).contains(query.toLowerCase())) {
                        try {
                            items.add(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (query.isEmpty()) {
                Iterator it = allItems.iterator();
                while (it.hasNext()) {
                    RouterPassword item = (RouterPassword) it.next();
                    try {
                        items.add(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Notifying the observers directly triggers a full rebind, as notifyDataSetChanged
            // does.
            mObservable.notifyChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
