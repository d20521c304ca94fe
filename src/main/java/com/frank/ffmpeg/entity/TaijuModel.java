/*
 * Serializable LitePal record with an id, a title, a cover image, a type and a sysid; every string
 * except title starts empty rather than null.
 */
package com.frank.ffmpeg.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class TaijuModel extends LitePalSupport implements Serializable {

    public int id;
    public String title;
    public String image = "";
    public String type = "";
    public String sysid = "";
}
