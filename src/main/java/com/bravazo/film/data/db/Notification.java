/*
 * Holds one notification row as a plain bean: an int key plus ten strings, each with a getter and
 * a setter. The full constructor takes values in field order. The empty one leaves every string
 * null and the key zero, for filling through the setters. The read flag and the coordinates are
 * kept as strings, so callers compare or parse them themselves.
 */
package com.bravazo.film.data.db;

/**
 * One notification row of NotificationHandler: who sent it, its kind, text, place, read flag and
 * the day it was stored.
 */
public class Notification {
    /**
     * Local integer key, kept apart from the string _notifId.
     */
    int _id;
    String _notifId;
    String _senderId;
    String _name;
    String _type;
    String _thumb;
    String _content;
    String _lat;
    String _lng;
    String _read;
    String _date;

    public Notification() {

    }

    /**
     * Arguments go into the fields in the order declared. Since ten of them are strings, swapping
     * two still compiles and mixes up the fields without any error.
     */
    public Notification(int id, String notifId, String senderId, String name, String type, String thumb, String content, String lat, String lng, String read, String date) {
        this._id = id;
        this._notifId = notifId;
        this._senderId = senderId;
        this._name = name;
        this._type = type;
        this._thumb = thumb;
        this._content = content;
        this._lat = lat;
        this._lng = lng;
        this._read = read;
        this._date = date;
    }

    public int getID() {
        return this._id;
    }

    public void setID(int id) {
        this._id = id;
    }

    public String getNotifId() {
        return this._notifId;
    }

    public void setNotifId(String notifId) {
        this._notifId = notifId;
    }

    public String getSenderId() {
        return this._senderId;
    }

    public void setSenderId(String senderId) {
        this._senderId = senderId;
    }

    public String getName() {
        return this._name;
    }

    public void setName(String name) {
        this._name = name;
    }

    public String getType() {
        return this._type;
    }

    public void setType(String type) {
        this._type = type;
    }

    public String getThumb() {
        return this._thumb;
    }

    public void setThumb(String thumb) {
        this._thumb = thumb;
    }

    public String getContent() {
        return this._content;
    }

    public void setContent(String content) {
        this._content = content;
    }

    public String getLat() {
        return this._lat;
    }

    public void setLat(String lat) {
        this._lat = lat;
    }

    public String getLng() {
        return this._lng;
    }

    public void setLng(String lng) {
        this._lng = lng;
    }

    public String getRead() {
        return this._read;
    }

    public void setRead(String read) {
        this._read = read;
    }

    public String getDate() {
        return this._date;
    }

    public void setDate(String date) {
        this._date = date;
    }
}
