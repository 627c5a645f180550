/*
 * Turns a ReportPictureResponse into a list of picture records, copying seven string fields from
 * each response entry; the class is not Parcelable, so its items are not passed through a Parcel.
 */
package com.bravazo.film.data.model.item;

import com.bravazo.film.data.model.response.ReportPictureResponse;

import java.util.ArrayList;

public class ReportPictureItem {
    public String id;
    public String title;
    public String pathFile;
    public String assetFile;
    public String mimeType;
    public String size;
    public String notes;

    public static ArrayList<ReportPictureItem> parse(ReportPictureResponse data){
        ArrayList<ReportPictureItem> dataOut = new ArrayList<>();

        for (ReportPictureResponse.Data item : data.data){
            // Entries whose id is the literal "empty" are dropped, so the returned list can be
            // shorter than data.data; the check calls equals on item.id, so each entry needs a
            // non-null id.
            if (!item.id.equals("empty")) {
                ReportPictureItem parse = new ReportPictureItem();

                parse.id = item.id;
                parse.title = item.title;
                parse.pathFile = item.pathFile;
                parse.assetFile = item.assetFile;
                parse.mimeType = item.mimeType;
                parse.size = item.size;
                parse.notes = item.notes;

                dataOut.add(parse);
            }
        }

        return dataOut;
    }
}
