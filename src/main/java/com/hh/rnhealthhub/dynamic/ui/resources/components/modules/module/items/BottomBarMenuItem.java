/*
 * Bottom-bar menu entry that carries separate image URLs and image names for its selected and
 * unselected states. A renderer can swap the icon when selection changes without a further lookup.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items;

public class BottomBarMenuItem extends BaseModuleItem {
    /**
     * These four are separate from the inherited imageUrl and imageName. Setting the selected and
     * unselected pairs leaves those base fields untouched, and the reverse also holds.
     */
    private String imageUrlSelected;
    private String imageUrlUnSelected;
    private String imageNameSelected;
    private String imageNameUnSelected;

    public String getImageNameSelected() {
        return imageNameSelected;
    }

    public String getImageNameUnSelected() {
        return imageNameUnSelected;
    }

    public String getImageUrlSelected() {
        return imageUrlSelected;
    }

    public String getImageUrlUnSelected() {
        return imageUrlUnSelected;
    }

    public void setImageNameSelected(String imageNameSelected) {
        this.imageNameSelected = imageNameSelected;
    }

    public void setImageNameUnSelected(String imageNameUnSelected) {
        this.imageNameUnSelected = imageNameUnSelected;
    }

    public void setImageUrlSelected(String imageUrlSelected) {
        this.imageUrlSelected = imageUrlSelected;
    }

    public void setImageUrlUnSelected(String imageUrlUnSelected) {
        this.imageUrlUnSelected = imageUrlUnSelected;
    }
}
