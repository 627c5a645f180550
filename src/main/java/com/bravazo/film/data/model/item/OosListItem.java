/*
 * Copies each entry of an OosListResponse's data into an OosListItem, one per entry and in the
 * same order, keeping all six string fields as received. A null apiResponse or data throws, and
 * the class is not Parcelable.
 */
package com.bravazo.film.data.model.item;

import com.bravazo.film.data.model.response.OosListResponse;

import java.util.ArrayList;

public class OosListItem {
    public String id, store, product, last, oos, created;

    public OosListItem() {

    }

    public static ArrayList<OosListItem> parse(OosListResponse apiResponse) {
        ArrayList<OosListItem> items = new ArrayList<OosListItem>();

        for(OosListResponse.Data d : apiResponse.data) {
            OosListItem o = new OosListItem();
            o.id = d.id;
            o.store = d.store;
            o.product = d.product;
            o.last = d.last;
            o.oos = d.oos;
            o.created = d.created;
            items.add(o);
        }

        return items;
    }
}
