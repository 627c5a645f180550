/*
 * Holds one showing record: the theater and movie it links, the title and address, a time, a
 * thumbnail, coordinates, a date string, a city code and a distance. Everything is text except the
 * integer row id. TheaterMovieHandler builds instances in two ways: the twelve-argument
 * constructor in getData, or the no-argument constructor plus setters in getAllData. It reads the
 * getters back when writing rows.
 */
package com.bravazo.film.data.db;

public class TheaterMovie {

    /**
     * Row id assigned by SQLite. It stays 0 for objects built with the no-id constructor until
     * setID is called, and TheaterMovieHandler.updateData matches rows on it.
     */
    int _id;
    /**
     * Ids and coordinates are kept as strings because the handler reads every column with
     * getString, even though id_theater and id_movie are INTEGER columns.
     */
    String _id_theater;
    String _id_movie;
    String _title;
    String _address;
    String _time;
    String _thumb;
    String _latitude;
    String _longitude;
    String _date;
    String _city_code;
    String _distance;

    /**
     * Used when reading query results, where each field is then filled through its setter.
     */
    public TheaterMovie() {
    }

    /**
     * The argument order mirrors the table's column order, so getData can pass cursor columns 0 to
     * 11 straight through.
     */
    public TheaterMovie(int id, String id_theater,
               String id_movie, String title,
               String address, String time,
               String thumb, String latitude,
               String longitude, String date,
               String city_code, String distance) {
        this._id = id;
        this._id_theater = id_theater;
        this._id_movie = id_movie;
        this._title = title;
        this._address = address;
        this._time = time;
        this._thumb = thumb;
        this._latitude = latitude;
        this._longitude = longitude;
        this._date = date;
        this._city_code = city_code;
        this._distance = distance;
    }

    /**
     * For new rows: no id is taken because the database assigns one on insert.
     */
    public TheaterMovie(String id_theater,
               String id_movie, String title,
               String address, String time,
               String thumb, String latitude,
               String longitude, String date,
               String city_code, String distance) {
        this._id_theater = id_theater;
        this._id_movie = id_movie;
        this._title = title;
        this._address = address;
        this._time = time;
        this._thumb = thumb;
        this._latitude = latitude;
        this._longitude = longitude;
        this._date = date;
        this._city_code = city_code;
        this._distance = distance;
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

    public String getMovieID() {
        return this._id_movie;
    }

    public void setMovieID(String id) {
        this._id_movie = id;
    }

    public String getTitle() {
        return this._title;
    }

    public void setTitle(String title) {
        this._title = title;
    }

    public String getAddress() {
        return this._address;
    }

    public void setAddress(String address) {
        this._address = address;
    }

    public String getTime() {
        return this._time;
    }

    public void setTime(String time) {
        this._time = time;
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

    public String getDate() {
        return this._date;
    }

    public void setDate(String date) {
        this._date = date;
    }

    /**
     * Stored in the table column named city.
     */
    public String getCityCode() {
        return this._city_code;
    }

    public void setCityCode(String city_code) {
        this._city_code = city_code;
    }

    public String getDistance() {
        return this._distance;
    }

    public void setDistance(String distance) {
        this._distance = distance;
    }

}
