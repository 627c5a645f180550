/*
 * Models one timeline post: the poster's uid, name and image, the post content and type, like and
 * comment values kept as strings, and a long post date. Unlike the other items it has private
 * fields with a getter and setter for each, and it neither parses a response nor implements
 * Parcelable.
 */
package com.bravazo.film.data.model.item;

public class ItemTimeline {
    private String uid;
    private String username;
    private String userimage;
    private String content;
    private String type;
    private String like;
    private String comment;
    private long postdate;

    /**
     * Sets all eight fields at once; argument order matches field order, with like and comment
     * before postdate.
     */
    public ItemTimeline(String uid, String username, String userimage, String content, String type, String like, String comment, long postdate) {
        this.uid = uid;
        this.username = username;
        this.userimage = userimage;
        this.content = content;
        this.type = type;
        this.like = like;
        this.comment = comment;
        this.postdate = postdate;
    }

    /**
     * Leaves every field null and postdate 0, for code that builds the post through setters.
     */
    public ItemTimeline() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getPostdate() {
        return postdate;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setPostdate(long postdate) {
        this.postdate = postdate;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }

    public String getUserimage() {
        return userimage;
    }

    public String getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public String getLike() {
        return like;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
