/*
 * Carries one photo entry: a numeric PhotoId, full-size and thumbnail image addresses, a tag
 * string and an introduction, each behind a plain getter and setter. Tags is a single String, so
 * any splitting into separate tags is left to the caller, and PhotoId reads 0 until it is set.
 */
package com.talsavel.youzy.jg01.Entity.School;

public class SchoolYxfcDto {

    private int PhotoId;
    private String PhotoUrl;
    private String Tags;
    private String Introduction;
    private String ThumbUrl;

    public int getPhotoId() {
        return PhotoId;
    }

    public void setPhotoId(int PhotoId) {
        this.PhotoId = PhotoId;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String PhotoUrl) {
        this.PhotoUrl = PhotoUrl;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String Tags) {
        this.Tags = Tags;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }

    public String getThumbUrl() {
        return ThumbUrl;
    }

    public void setThumbUrl(String ThumbUrl) {
        this.ThumbUrl = ThumbUrl;
    }
}
