/*
 * Plain holder for one stored TV channel row: an integer row id plus six text values (code,
 * channel, description, stream, source, date), each with a getter and setter. TvDataHandler builds
 * new rows with the six-argument constructor and rebuilds stored rows with the seven-argument one.
 */
package com.bravazo.film.data.db;

public class TvData {
    /**
     * Stays 0 unless set; addData never writes it, while updateData uses it to pick the row to
     * change.
     */
    int _id;
    String _ch_code;
    String _channel;
    String _desc;
    String _stream;
    String _source;
    String _date;

    public TvData(){

    }

    public TvData(int id, String _ch_code, String _channel, String _desc, String _stream, String _source, String _date){
        this._id = id;
        this._ch_code = _ch_code;
        this._channel = _channel;
        this._desc = _desc;
        this._stream = _stream;
        this._source = _source;
        this._date = _date;
    }

    /**
     * Leaves _id at 0, so the stored row's id comes from the table's INTEGER PRIMARY KEY on
     * insert.
     */
    public TvData(String ch_code, String channel, String desc, String stream, String source, String date){
        this._ch_code = ch_code;
        this._channel = channel;
        this._desc = desc;
        this._stream = stream;
        this._source = source;
        this._date = date;
    }

    public int getID(){
        return this._id;
    }

    public void setID(int id){
        this._id = id;
    }

    public String getCode(){
        return this._ch_code;
    }

    public void setCode(String ch_code){
        this._ch_code = ch_code;
    }

    public String getChannel(){
        return this._channel;
    }

    public void setChannel(String channel){
        this._channel = channel;
    }

    public String getDesc(){
        return this._desc;
    }

    public void setDesc(String desc){
        this._desc = desc;
    }

    public String getStream(){
        return this._stream;
    }

    public void setStream(String stream){
        this._stream = stream;
    }

    public String getSource(){
        return this._source;
    }

    public void setSource(String source){
        this._source = source;
    }

    public String getDate(){
        return this._date;
    }

    public void setDate(String date){
        this._date = date;
    }
}
