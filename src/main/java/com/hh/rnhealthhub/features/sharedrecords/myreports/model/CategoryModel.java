package com.hh.rnhealthhub.features.sharedrecords.myreports.model;

/**
 * One category chip of the My Reports filter: a record category id (6 stands for "All"), its title
 * and whether it is selected.
 */
public class CategoryModel {

    private int id;
    private String title;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
