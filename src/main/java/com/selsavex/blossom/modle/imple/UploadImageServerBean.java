package com.selsavex.blossom.modle.imple;

/**
 * A photo as sent with a submit: its name, the file id the image server returned as url, and the
 * shot time and "latitude,longitude" read from EXIF (null when unknown).
 */
public class UploadImageServerBean {
    private String name;
    private String url;
    private String photo_time;
    private String gps;

    public UploadImageServerBean() {
    }

    public UploadImageServerBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhoto_time() {
        return photo_time;
    }

    public void setPhoto_time(String photo_time) {
        this.photo_time = photo_time;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }
}
