/*
 * Carries one favourite movie between code and FavoriteHandler's table: an int row id plus movie
 * id, title, genre, synopsis and thumbnail as strings.
 */
package com.bravazo.film.data.db;

public class Favorite {
    //private variables
    int _id;
    /**
     * Kept as a string although the table column is INTEGER. FavoriteHandler looks favourites up
     * and deletes them by this value, not by _id.
     */
    String _id_movie;
    String _title;
	String _genre;
	String _synopsis;
	/**
	 * FavoriteHandler writes and reads this field through its column named type.
	 */
	String _thumb;

    // Empty constructor
    public Favorite(){

    }
    // constructor
    public Favorite(int id, String movieId, String title, String genre, String synopsis, String thumb){
        this._id = id;
        this._id_movie = movieId;
        this._title = title;
		this._genre = genre;
		this._synopsis = synopsis;
		this._thumb = thumb;
    }
    
    // constructor
    public Favorite(String movieId, String title, String genre, String synopsis, String thumb){
        // Leaves _id at 0 for a new favourite. The table assigns the row id on insert, and
        // updateFavorite matches on row id, so it needs the value read back.
        this._id_movie = movieId;
        this._title = title;
		this._genre = genre;
		this._synopsis = synopsis;
		this._thumb = thumb;
    }

    // ID
    public int getID(){
        return this._id;
    }
    public void setID(int id){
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

    // genre
    public String getGenre(){
        return this._genre;
    }
    public void setGenre(String genre){
        this._genre = genre;
    }

    // synopsis
    public String getSynopsis(){
        return this._synopsis;
    }
    public void setSynopsis(String synopsis){
        this._synopsis = synopsis;
    }

    // thumb
    public String getThumb(){
        return this._thumb;
    }
    public void setThumb(String thumb){
        this._thumb = thumb;
    }
}
