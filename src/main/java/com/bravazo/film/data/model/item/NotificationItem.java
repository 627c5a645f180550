/*
 * Turns a NotificationResponse's data entries into a list of NotificationItem, one per entry and
 * in the same order; the class is not Parcelable.
 */
package com.bravazo.film.data.model.item;

import com.bravazo.film.data.model.response.NotificationResponse;

import java.util.ArrayList;

public class NotificationItem {
    public String sender_id, receiver_id, name, type, content, created;

    public NotificationItem() {

    }

    public static ArrayList<NotificationItem> parse(NotificationResponse arrDat) {
        ArrayList<NotificationItem> items = new ArrayList<NotificationItem>();

        // type is not copied here, so each item built by parse has a null type.
        for(NotificationResponse.Data d : arrDat.data) {
            NotificationItem n = new NotificationItem();
            n.sender_id = d.sender_id;
            n.receiver_id = d.receiver_id;
            n.name = d.name;
            n.created = d.created;
            n.content = d.content;
            items.add(n);
        }

        return items;
    }
}
