package com.frank.ffmpeg.entity;

import java.util.Map;

/**
 * The config server's answer to api/queryConfigByKey: {code, closeAd, obj}.
 */
public class AdConfigModel {
    private int code;
    private int closeAd;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public Map<String, String> getObj() {
        return obj;
    }
}
