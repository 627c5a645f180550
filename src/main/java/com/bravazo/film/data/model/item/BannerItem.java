package com.bravazo.film.data.model.item;

/**
 * One banner of Remote Config's app_banner: its picture, texts, what kind of thing it opens
 * (web, app, movie, theater, tv), the launcher and the target.
 */
public class BannerItem {
    /**
     * desc and launcher have no getters. Only the constructor sets them.
     */
    private String icon, title, desc, type, launcher, target;

    /**
     * All six arguments are strings, so swapping two of them still compiles.
     */
    public BannerItem(String icon, String title, String desc, String type, String launcher, String target) {
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.type = type;
        this.launcher = launcher;
        this.target = target;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTarget() {
        return target;
    }
}
