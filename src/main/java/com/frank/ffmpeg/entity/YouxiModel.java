/*
 * LitePal record made only of public String fields, all starting as null; unlike the other LitePal
 * models here, it does not implement Serializable.
 */
package com.frank.ffmpeg.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String title;
    public String image;
    public String score;
    public String renqi;
    public String huamian;
    public String yunyingshang;
    public String biaoqian;
    public String sysId;
    public String type;
}
