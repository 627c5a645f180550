/*
 * Holds one chat-list row as four strings, each with a getter and a setter; the empty constructor
 * leaves all four null so they can be filled through the setters.
 */
package com.bravazo.film.data.db;

/**
 * One row of the chat list: the room's uid, its title, photo and last message.
 */
public class ChatData {
    /**
     * The fields are package-private, so other classes of this package can read and write them
     * without the accessors.
     */
    String _uid;
    String _name;
    String _photo;
    String _lastmsg;

    public ChatData() {

    }

    public ChatData(String uid, String name, String photo, String lastmsg) {
        this._uid = uid;
        this._name = name;
        this._photo = photo;
        this._lastmsg = lastmsg;
    }

    public String getUid() {
        return this._uid;
    }

    public void setUid(String uid) {
        this._uid = uid;
    }

    public String getName() {
        return this._name;
    }

    public void setName(String name) {
        this._name = name;
    }

    public String getPhoto() {
        return this._photo;
    }

    public void setPhoto(String photo) {
        this._photo = photo;
    }

    public String getLastmsg() {
        return this._lastmsg;
    }

    public void setLastmsg(String lastmsg) {
        this._lastmsg = lastmsg;
    }
}
