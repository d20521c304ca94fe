package com.frank.ffmpeg.entity;

/**
 * A media library item: file path, display name and display duration ("mm:ss").
 */
public class MediaModel {

    private String path;
    private String name;
    private String duration;

    public MediaModel(String path, String name, String duration) {
        this.path = path;
        this.name = name;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }
}
