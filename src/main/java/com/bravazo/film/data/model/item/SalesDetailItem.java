/*
 * Copies each entry of a SalesDetailResponse into a plain list item carrying an id, a name, four
 * stock figures and a creation value, all as strings exactly as received; no arithmetic links
 * stockFirst, stockComes, stockSales and stockLast here, and the class is not Parcelable.
 */
package com.bravazo.film.data.model.item;

import com.bravazo.film.data.model.response.SalesDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class SalesDetailItem {
    public String id;
    public String name;
    public String stockFirst;
    public String stockComes;
    public String stockSales;
    public String stockLast;
    public String created;

    public static List<SalesDetailItem> parse(SalesDetailResponse data){
        List<SalesDetailItem> dataOut = new ArrayList<>();

        for (SalesDetailResponse.Data item : data.data){
            SalesDetailItem parse = new SalesDetailItem();
            parse.id = item.id;
            parse.name = item.name;
            parse.stockFirst = item.stockFirst;
            parse.stockComes = item.stockComes;
            parse.stockSales = item.stockSales;
            parse.stockLast = item.stockLast;
            parse.created = item.created;

            dataOut.add(parse);
        }

        return dataOut;
    }
}
