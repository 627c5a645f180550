/*
 * Turns an attendance report response into a list of rows holding date, in, out and duration
 * strings, one item per entry of data in the same order.
 */
package com.bravazo.film.data.model.item;

import com.bravazo.film.data.model.response.ReportAttendanceResponse;

import java.util.ArrayList;

public class AttendanceListItem {
    public String tgl;
    public String in;
    public String out;
    public String duration;

    /**
     * An empty data list yields an empty list; a null one throws.
     */
    public static ArrayList<AttendanceListItem> parse(ReportAttendanceResponse apiResponse) {
        ArrayList<AttendanceListItem> items = new ArrayList<>();
        for (ReportAttendanceResponse.Data data : apiResponse.data) {
            AttendanceListItem item = new AttendanceListItem();
            item.tgl = data.tgl;
            item.in = data.in;
            item.out = data.out;
            item.duration = data.duration;

            items.add(item);
        }

        return items;
    }
}
