/*
 * Turns an inventory list response into items holding id, owner user id, name, price, invoice and
 * creation time, all as strings.
 */
package com.bravazo.film.data.model.item;

import com.bravazo.film.data.model.response.InventoryListResponse;

import java.util.ArrayList;

public class InventoryListItem {
    public String id;
    public String userId;
    public String name;
    public String price;
    public String invoice;
    public String created;

    /**
     * Returns a mutable ArrayList with one item per data entry in order; price stays text, so
     * totals need parsing first.
     */
    public static ArrayList<InventoryListItem> parse(InventoryListResponse apiResponse) {
        ArrayList<InventoryListItem> items = new ArrayList<>();
        for (InventoryListResponse.Data data : apiResponse.data) {
            InventoryListItem item = new InventoryListItem();
            item.id = data.id;
            item.userId = data.userId;
            item.name = data.name;
            item.price = data.price;
            item.invoice = data.invoice;
            item.created = data.created;

            items.add(item);
        }

        return items;
    }
}
