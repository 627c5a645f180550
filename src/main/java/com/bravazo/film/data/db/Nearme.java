package com.bravazo.film.data.db;

/**
 * One person near the user, as NearmeHandler stores it. The slots keep the order NearmeActivity
 * writes them in, new Nearme(id, name, lat, lng, distance, date, photo), and the readers take
 * them by slot: getName() is the person's id, getLat() their name, getLng() and getDistance()
 * their latitude and longitude, getDate() the distance in km, getUserId() the day it was stored.
 */
public class Nearme {
    /**
     * _id comes only from setID. getAll sets it to the row id, and a new object has 0.
     */
    int _id;
    String _name;
    String _lat;
    String _lng;
    String _distance;
    String _date;
    String _userId;
    String _photo;

    /**
     * The parameter names do not say what callers store. The class comment gives each slot's
     * content.
     */
    public Nearme(String name, String lat, String lng, String distance, String date, String userId, String photo) {
        this._name = name;
        this._lat = lat;
        this._lng = lng;
        this._distance = distance;
        this._date = date;
        this._userId = userId;
        this._photo = photo;
    }

    public int getID() {
        return this._id;
    }

    public void setID(int id) {
        this._id = id;
    }

    public String getName() {
        return this._name;
    }

    public String getLat() {
        return this._lat;
    }

    public String getLng() {
        return this._lng;
    }

    public String getDistance() {
        return this._distance;
    }

    public String getDate() {
        return this._date;
    }

    public String getUserId() {
        return this._userId;
    }

    public String getPhoto() {
        return this._photo;
    }
}
