/*
 * Holds one row of the city table as text fields plus an integer row id. CityDataHandler fills it
 * from cursor columns and writes every field except the id back as column values.
 */
package com.bravazo.film.data.db;

public class CityData {
    //private variables
    int _id;
    /**
     * Kept as text here although the table declares this column INTEGER; the handler passes it
     * through unchanged.
     */
    String _city_id;
    String _code;
	String _name;
	String _latitude;
	String _longitude;
	String _distance;
	/**
	 * The handler compares this as a string against CommonUtils.tglNow(), so it must be stored in
	 * exactly that form for the row to count as today's.
	 */
	String _date;

    // Empty constructor
    public CityData(){}

    // constructor
    public CityData(int id, String cityId, String code, String name, String latitude,
                    String longitude, String distance, String date) {
        // Used when reading a row back, so _id matches the table's primary key.
        this._id = id;
        this._city_id = cityId;
        this._code = code;
        this._name = name;
        this._latitude = latitude;
        this._longitude = longitude;
        this._distance = distance;
        this._date = date;
    }

    // constructor
    public CityData(String cityId, String code, String name, String latitude,
                    String longitude, String distance, String date) {
        // Leaves _id at 0. SQLite assigns the real id on insert, and updateData matches on id, so
        // it needs the value read back from the table.
        this._city_id = cityId;
        this._code = code;
        this._name = name;
        this._latitude = latitude;
        this._longitude = longitude;
        this._distance = distance;
        this._date = date;
    }

    // ID
    public int getID(){
        return this._id;
    }
    public void setID(int id){
        this._id = id;
    }

    // City ID
    public String getCityId(){
        return this._city_id;
    }
    public void setCityId(String cityId){
        this._city_id = cityId;
    }

    // code
    public String getCode(){
        return this._code;
    }
    public void setCode(String code){
        this._code = code;
    }

    // city name
    public String getName(){
        return this._name;
    }
    public void setName(String name){
        this._name = name;
    }

    // latitude
    public String getLatitude(){
        return this._latitude;
    }
    public void setLatitude(String latitude){
        this._latitude = latitude;
    }

    // longitude
    public String getLongitude(){
        return this._longitude;
    }
    public void setLongitude(String longitude){
        this._longitude = longitude;
    }

    // distance
    public String getDistance(){
        return this._distance;
    }
    public void setDistance(String distance){
        this._distance = distance;
    }

    // date
    public String getDate(){
        return this._date;
    }
    public void setDate(String date){
        this._date = date;
    }
}
