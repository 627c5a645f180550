/*
 * Flattens a check-in status response into check-in and check-out dates and worked hours and
 * minutes, all kept as strings; parse reads data.result and data.work, which must both be present.
 */
package com.bravazo.film.data.model.item;

import com.bravazo.film.data.model.response.AbsenseCheckResponse;

public class AbsenseStatusItem {
    public String dateCheckIn;
    public String dateCheckOut;
    public String workHour;
    public String workMinute;

    public AbsenseStatusItem() {
    }

    public static AbsenseStatusItem parse(AbsenseCheckResponse apiResponse) {
        AbsenseStatusItem item = new AbsenseStatusItem();
        item.dateCheckIn = apiResponse.data.result.dateCheckin;
        item.dateCheckOut = apiResponse.data.result.dateCheckout;
        item.workHour = apiResponse.data.work.hour;
        item.workMinute = apiResponse.data.work.minutes;
        return item;
    }
}
