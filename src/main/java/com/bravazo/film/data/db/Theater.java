/*
 * Holds one theater record as plain fields: the integer row id plus text for the theater and city
 * ids, name, address, thumbnail, coordinates, distance and date. TheaterHandler builds instances
 * in two ways: the ten-argument constructor in getData, or the no-argument constructor plus
 * setters in getAllData. It reads the getters back when writing rows.
 */
package com.bravazo.film.data.db;

public class Theater {

    /**
     * Row id assigned by SQLite. It stays 0 for objects built with the no-id constructor until
     * setID is called, and TheaterHandler.updateData matches rows on it.
     */
    int _id;
    /**
     * Ids and coordinates are kept as strings because the handler reads every column with
     * getString, even the INTEGER ones.
     */
    String _id_theater;
    String _id_city;
    String _name;
    String _address;
    String _thumb;
    String _latitude;
    String _longitude;
    String _distance;
    String _date;

    /**
     * Used when reading query results, where each field is then filled through its setter.
     */
    public Theater() {
    }

    /**
     * The parameter order mirrors the table's column order, so getData can pass cursor columns 0
     * to 9 straight through.
     */
    public Theater(int id, String id_theater, String id_city,
                   String name, String address, String thumb,
                   String latitude, String longitude, String distance,
                   String date) {
        this._id = id;
        this._id_theater = id_theater;
        this._id_city = id_city;
        this._name = name;
        this._address = address;
        this._thumb = thumb;
        this._latitude = latitude;
        this._longitude = longitude;
        this._distance = distance;
        this._date = date;
    }

    /**
     * For new rows: no id is taken because the database assigns one on insert.
     */
    public Theater(String id_theater, String id_city,
                   String name, String address, String thumb,
                   String latitude, String longitude, String distance, String date) {
        this._id_theater = id_theater;
        this._id_city = id_city;
        this._name = name;
        this._address = address;
        this._thumb = thumb;
        this._latitude = latitude;
        this._longitude = longitude;
        this._distance = distance;
        this._date = date;
    }

    public int getID() {
        return this._id;
    }

    public void setID(int id) {
        this._id = id;
    }

    public String getTheaterID() {
        return this._id_theater;
    }

    public void setTheaterID(String id) {
        this._id_theater = id;
    }

    public String getCityID() {
        return this._id_city;
    }

    public void setCityID(String id) {
        this._id_city = id;
    }

    public String getName() {
        return this._name;
    }

    public void setName(String name) {
        this._name = name;
    }

    public String getAddress() {
        return this._address;
    }

    public void setAddress(String address) {
        this._address = address;
    }

    public String getThumb() {
        return this._thumb;
    }

    public void setThumb(String thumb) {
        this._thumb = thumb;
    }

    public String getLatitude() {
        return this._latitude;
    }

    public void setLatitude(String latitude) {
        this._latitude = latitude;
    }

    public String getLongitude() {
        return this._longitude;
    }

    public void setLongitude(String longitude) {
        this._longitude = longitude;
    }

    public String getDistance() {
        return this._distance;
    }

    public void setDistance(String distance) {
        this._distance = distance;
    }

    public String getDate() {
        return this._date;
    }

    public void setDate(String date) {
        this._date = date;
    }

}
