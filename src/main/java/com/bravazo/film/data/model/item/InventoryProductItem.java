/*
 * Turns an inventory product response into products with id, item code, name, price and
 * conversion, all strings, one per data entry in order.
 */
package com.bravazo.film.data.model.item;

import com.bravazo.film.data.model.response.InventoryProductResponse;

import java.util.ArrayList;

public class InventoryProductItem {
    public String id;
    public String itemCode;
    public String name;
    public String price;
    public String conversion;

    public static ArrayList<InventoryProductItem> parse(InventoryProductResponse apiResponse) {
        ArrayList<InventoryProductItem> items = new ArrayList<>();
        for (InventoryProductResponse.Data data : apiResponse.data) {
            InventoryProductItem item = new InventoryProductItem();
            item.id = data.id;
            item.itemCode = data.itemCode;
            item.name = data.name;
            item.price = data.price;
            item.conversion = data.conversion;

            items.add(item);
        }

        return items;
    }

    /**
     * Any view that renders items through toString, such as a default ArrayAdapter, shows the
     * product name; null when name is unset.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
