/*
 * Turns a forum detail response into a list of messages, one item per entry of data.detail,
 * carrying author id and type, message text and timestamps.
 */
package com.bravazo.film.data.model.item;

import com.bravazo.film.data.model.response.ForumDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class ForumDetailItem {
    public String id;
    public String forumId;
    public String userId;
    public String userType;
    public String message;
    public String created;
    /**
     * modified is copied as whatever object the response holds, possibly null, so readers must
     * check its type before use.
     */
    public Object modified;

    public static List<ForumDetailItem> parse(ForumDetailResponse apiResponse) {
        List<ForumDetailItem> items = new ArrayList<>();
        for (ForumDetailResponse.Detail detail : apiResponse.data.detail) {
            ForumDetailItem item = new ForumDetailItem();
            item.id = detail.id;
            item.forumId = detail.forumId;
            item.userId = detail.userId;
            item.userType = detail.userType;
            item.message = detail.message;
            item.created = detail.created;
            item.modified = detail.modified;
            items.add(item);
        }
        return items;
    }
}
