/*
 * Holds list items in three ordered groups, headers, body and footers, that together form one flat
 * position space in that order. addModels turns each model into a body item. The first time a view
 * type appears, it also records a model-less template item for that type, which the adapter uses
 * to create holders.
 */
package FenleRen;

import android.util.SparseArray;

import com.ss.android.basicapi.ui.simpleadapter.recycler.SimpleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ItemCollection {
    private ArrayList<ListItem> footerItems;
    ArrayList<ListItem> headerItems;
    ArrayList<ListItem> bodyItems;
    /**
     * Marks which view types already have a template, so each type keeps the template from the
     * first model that produced it.
     */
    private HashMap<Integer, Integer> registeredTypes;
    SparseArray<ListItem> typeTemplates;

    public ItemCollection() {
        this.footerItems = new ArrayList<>();
        this.headerItems = new ArrayList<>();
        this.bodyItems = new ArrayList<>();
        this.registeredTypes = new HashMap<>();
        this.typeTemplates = new SparseArray<>();
    }

    public final ItemCollection addModels(List<? extends SimpleModel> models) {
        if (models != null) {
            ArrayList<ListItem> items = new ArrayList<>();
            for (SimpleModel model : models) {
                if (model != null) {
                    ListItem item = model.createItem(false);
                    if (item != null) {
                        // Every new body item gets its own click handler, which
                        // ItemAdapter.bindItem fills in.
                        item.clickListener = new ItemClickHandler();
                        items.add(item);
                        if (!this.registeredTypes.containsKey(item.getViewType())) {
                            this.registeredTypes.put(item.getViewType(), 1);
                            ListItem typeTemplate = model.createItem(true);
                            this.typeTemplates.put(item.getViewType(), typeTemplate);
                        }
                    }
                }
            }
            // Items are appended after the existing body items, in input order.
            this.bodyItems.addAll(items);
        }
        return this;
    }

    public final int getFooterCount() {
        if (this.bodyItems.size() >= 0) {
            return this.footerItems.size();
        }
        return 0;
    }

    /**
     * E.g. 1 header, 4 body items and 2 footers give 7 positions.
     */
    public final int getTotalCount() {
        return (this.headerItems.size() + this.bodyItems.size()) + getFooterCount();
    }

    /**
     * Maps a flat position to its group: with 1 header and 4 body items, position 3 is body item 2
     * and position 5 is footer 0. Negative or too-large positions return null.
     */
    public final ListItem getItem(int position) {
        if (position >= this.headerItems.size() && position < this.headerItems.size() + this.bodyItems.size()) {
            return (ListItem) this.bodyItems.get(position - this.headerItems.size());
        }
        if (this.headerItems.size() > 0 && position < this.headerItems.size() && position >= 0) {
            return (ListItem) this.headerItems.get(position);
        }
        if (getFooterCount() > 0 && position >= this.headerItems.size() + this.bodyItems.size() && position < (this.headerItems.size() + this.bodyItems.size()) + getFooterCount()) {
            return (ListItem) this.footerItems.get((position - this.headerItems.size()) - this.bodyItems.size());
        }
        return null;
    }
}
