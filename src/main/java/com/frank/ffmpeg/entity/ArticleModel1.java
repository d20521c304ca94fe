/*
 * Public name, url and image strings; Serializable so instances can be passed as intent extras.
 */
package com.frank.ffmpeg.entity;

import java.io.Serializable;

public class ArticleModel1 implements Serializable {

    public String name;
    public String url;
    public String img;

    public ArticleModel1(String name, String url, String img) {
        this.name = name;
        this.url = url;
        this.img = img;
    }
}
