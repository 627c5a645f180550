/*
 * Holds one movie's details as strings plus an integer row id. An instance is built either from
 * all sixteen values or from fifteen without the id, then read and changed through matching
 * getters and setters. Nothing here stores or loads data; the object only carries values.
 */
package com.bravazo.film.data.db;

public class Movie {
    //private variables
    int _id;
    /**
     * Every field apart from _id is text, including numeric-looking ones such as _minutes and
     * _rate. No parsing or validation happens in this class.
     */
    String _id_movie;
    String _title;
	String _poster;
	String _synopsis;
	String _cast;
	String _genre;
	String _producer;
	String _production;
	String _writer;
	/**
	 * Runtime and rating are stored exactly as given, so "" or null pass through unchanged.
	 */
	String _minutes;
	String _rate;
	String _youtube;
	/**
	 * _type, _city_code and _date are declared in this order, but both constructors take them as
	 * date, type, cityCode. Passing the arguments in field order would swap the values.
	 */
	String _type;
	String _city_code;
	String _date;

    // Empty constructor
    public Movie(){

    }
    // constructor
    public Movie(int id, String movieId, String title, String poster, String synopsis, String cast, 
			String genre, String producer, String production, String writer, String minutes, String rate,
			String youtube, String date, String type, String cityCode){
        // Used when the row id is already known, so _id matches that id.
        this._id = id;
        this._id_movie = movieId;
        this._title = title;
		this._poster = poster;
		this._synopsis = synopsis;
		this._cast = cast;
		this._genre = genre;
		this._producer = producer;
		this._production = production;
		this._writer = writer;
		this._minutes = minutes;
		this._rate = rate;
		this._youtube = youtube;
		this._date = date;
		this._type = type;
		this._city_code = cityCode;
    }
    
    // constructor
    public Movie(String movieId, String title, String poster, String synopsis, String cast, 
			String genre, String producer, String production, String writer, String minutes, String rate,
			String youtube, String date, String type, String cityCode){
        // Leaves _id at 0; setID can fill it in later.
        this._id_movie = movieId;
        this._title = title;
		this._poster = poster;
		this._synopsis = synopsis;
		this._cast = cast;
		this._genre = genre;
		this._producer = producer;
		this._production = production;
		this._writer = writer;
		this._minutes = minutes;
		this._rate = rate;
		this._youtube = youtube;
		this._date = date;
		this._type = type;
		this._city_code = cityCode;
    }

    // ID
    public int getID(){
        return this._id;
    }
    public void setID(int id){
        // There is no check, so any int is stored, including 0 or a negative value.
        this._id = id;
    }

    // movie id
    public String getMovieID(){
        return this._id_movie;
    }
    public void setMovieID(String movieId){
        this._id_movie = movieId;
    }

    // title
    public String getTitle(){
        return this._title;
    }
    public void setTitle(String title){
        this._title = title;
    }

    // poster
    public String getPoster(){
        return this._poster;
    }
    public void setPoster(String poster){
        this._poster = poster;
    }

    // synopsis
    public String getSynopsis(){
        return this._synopsis;
    }
    public void setSynopsis(String synopsis){
        this._synopsis = synopsis;
    }

    // cast
    public String getCast(){
        return this._cast;
    }
    public void setCast(String cast){
        this._cast = cast;
    }

    // genre
    public String getGenre(){
        return this._genre;
    }
    public void setGenre(String genre){
        this._genre = genre;
    }

    // producer
    public String getProducer(){
        return this._producer;
    }
    public void setProducer(String producer){
        this._producer = producer;
    }

    // production
    public String getProduction(){
        return this._production;
    }
    public void setProduction(String production){
        this._production = production;
    }

    // writer
    public String getWriter(){
        return this._writer;
    }
    public void setWriter(String writer){
        this._writer = writer;
    }

    // minute
    public String getMinutes(){
        return this._minutes;
    }
    public void setMinutes(String minutes){
        this._minutes = minutes;
    }

    // rate
    public String getRate(){
        return this._rate;
    }
    public void setRate(String rate){
        this._rate = rate;
    }

    // youtube
    public String getYoutube(){
        return this._youtube;
    }
    public void setYoutube(String youtube){
        this._youtube = youtube;
    }

    // date
    public String getDate(){
        return this._date;
    }
    public void setDate(String date){
        // The date is kept as a plain string in whatever format the caller supplies; nothing here
        // compares or parses it.
        this._date = date;
    }

    // type
    public String getType(){
        return this._type;
    }
    public void setType(String type){
        this._type = type;
    }

    // city code
    public String getCityCode(){
        return this._city_code;
    }
    public void setCityCode(String cityCode){
        // Like every setter here, this accepts null and stores it as is.
        this._city_code = cityCode;
    }
}
