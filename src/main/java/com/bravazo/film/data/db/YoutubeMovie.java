/*
 * Plain holder for one row of YoutubeMovieHandler's table: a row id, a movie id, a YouTube id and
 * a url. The movie id is kept as a String even though its column is declared INTEGER.
 */
package com.bravazo.film.data.db;

public class YoutubeMovie {
    /**
     * Stays 0 unless set; updateYoutube matches the row by this value.
     */
    int _id;
    String _id_movie;
    String _id_youtube;
    String _url;

    public YoutubeMovie(){

    }

    public YoutubeMovie(int id, String _id_movie, String _id_youtube, String _url){
        this._id = id;
        this._id_movie = _id_movie;
        this._id_youtube = _id_youtube;
        this._url = _url;
    }

    // constructor
    public YoutubeMovie(String _id_movie, String _id_youtube, String _url){
        this._id_movie = _id_movie;
        this._id_movie = _id_movie;
        this._id_youtube = _id_youtube;
        this._url = _url;
    }

    public int getID(){
        return this._id;
    }

    public void setID(int id){
        this._id = id;
    }

    public String getMovieID(){
        return this._id_movie;
    }

    public void setMovieID(String id){
        this._id_movie = id;
    }

    public String getYoutubeID(){
        return this._id_youtube;
    }

    public void setYoutubeID(String id){
        this._id_youtube = id;
    }

    public String getUrl(){
        return this._url;
    }

    public void setUrl(String url){
        this._url = url;
    }
}
