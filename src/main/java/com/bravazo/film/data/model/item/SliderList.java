/*
 * Holds one slide as seven public string fields, set once by the constructor in argument order and
 * read directly, with no accessors.
 */
package com.bravazo.film.data.model.item;

/**
 * One slide of the timeline's banner slider.
 */
public class SliderList {
    public String id, title, target, type, image, desc, date;

    public SliderList(String id, String title, String target, String type, String image, String desc, String date) {
        this.id = id;
        this.title = title;
        this.target = target;
        this.type = type;
        this.image = image;
        this.desc = desc;
        this.date = date;
    }
}
