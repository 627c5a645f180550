/*
 * Flattens a ReportResponse into one ReportItem, lifting days and scale from data.data and the
 * present and absense values from the nested data.data.score.
 */
package com.bravazo.film.data.model.item;

import com.bravazo.film.data.model.response.ReportResponse;

public class ReportItem {
    public int days;
    public String scale;
    public float present;
    public float absense;

    public static ReportItem parse(ReportResponse data){
        ReportItem parse = new ReportItem();

        parse.days = data.data.days;
        parse.scale = data.data.scale;
        parse.present = data.data.score.present;
        parse.absense = data.data.score.absense;

        return parse;
    }
}
