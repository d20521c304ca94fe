/*
 * Serializable LitePal record for a titled item with a cover image, up to four detail images,
 * detail text and a sysid.
 */
package com.frank.ffmpeg.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel1 extends LitePalSupport implements Serializable {
    /**
     * Only image and details_first_img start as empty strings; the other string fields start as
     * null.
     */
    public String image = "";       //分类封面href
    public String details_first_img = "";
    public String details_two_img;    //福利详情描述第二张图片
    public String details_three_img;  //福利详情描述第三张图片
    public String details_four_img;

    public String title;
    public String details_content;
    public String sysid;
}
