/*
 * Flattens a job detail response into one object: the job's fields come from data.job, while
 * applied comes from data.apply beside it.
 */
package com.bravazo.film.data.model.item;

import com.bravazo.film.data.model.response.JobDetailResponse;

public class JobDetailItem {
    public String id;
    public String positionName;
    public String dateOpen;
    public String dateClose;
    public String detail;
    public String title;
    public String areaName;
    public String minExperience;
    public String dayLeft;
    public String created;
    public String status;
    public String applied;

    /**
     * The private constructor means parse is the only way to get an instance.
     */
    private JobDetailItem() {
    }

    /**
     * Both data and data.job must be non-null or this throws NullPointerException; every string,
     * including dates and dayLeft, is copied unchanged.
     */
    public static JobDetailItem parse(JobDetailResponse apiResponse) {
        JobDetailItem item = new JobDetailItem();
        item.id = apiResponse.data.job.id;
        item.positionName = apiResponse.data.job.positionName;
        item.dateOpen = apiResponse.data.job.dateOpen;
        item.dateClose = apiResponse.data.job.dateClose;
        item.detail = apiResponse.data.job.detail;
        item.title = apiResponse.data.job.title;
        item.areaName = apiResponse.data.job.areaName;
        item.minExperience = apiResponse.data.job.minExperience;
        item.dayLeft = apiResponse.data.job.dayLeft;
        item.created = apiResponse.data.job.created;
        item.status = apiResponse.data.job.status;
        item.applied = apiResponse.data.apply;
        return item;
    }
}
