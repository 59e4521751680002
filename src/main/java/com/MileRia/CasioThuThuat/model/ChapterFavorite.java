package com.MileRia.CasioThuThuat.model;

public class ChapterFavorite {
    private int id;
    private int favorite;

    public ChapterFavorite(int id, int favorite) {
        this.id = id;
        this.favorite = favorite;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
}
