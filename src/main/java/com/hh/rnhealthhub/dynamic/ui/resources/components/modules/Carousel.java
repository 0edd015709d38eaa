/*
 * Carries a carousel component's settings on top of BaseComponent: scrolling, cycling, page
 * indicator, slider direction, random order, fixed banner positions and an optional header button.
 * It only stores and returns these values and has no logic of its own.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.components.modules;

import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.BaseModuleItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.HeaderButtonItem;
import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseComponent;

import java.util.List;

public class Carousel extends BaseComponent {

    /**
     * Set to false explicitly; the other boolean flags are also false by Java default until they
     * are set.
     */
    private boolean autoScroll = false;
    private HeaderButtonItem headerButtonItem;
    /**
     * These three flags are public, so direct field writes and the setIs... setters change the
     * same state.
     */
    public boolean isCyclicCarousel;
    public boolean isPageIndicator;
    public boolean isSliderLeftRight;
    private boolean random;

    public List<Integer> getFixedBannerIndexes() {
        return fixedBannerIndexes;
    }

    /**
     * Returned as the BaseModuleItem supertype, although the setter accepts only a
     * HeaderButtonItem.
     */
    public BaseModuleItem getHeaderButtonItem() {
        return headerButtonItem;
    }

    /**
     * Null until setFixedBannerIndexes is called; the setter keeps the caller's list rather than a
     * copy.
     */
    private List<Integer> fixedBannerIndexes;

    public long getmScrollDuration() {
        return mScrollDuration;
    }

    /**
     * Zero until setmScrollDuration is called.
     */
    private long mScrollDuration;

    public boolean isAutoScroll() {
        return autoScroll;
    }

    public boolean isCyclicCarousel() {
        return isCyclicCarousel;
    }

    public boolean isIsPageIndicator() {
        return isPageIndicator;
    }

    public boolean isIsSliderLeftRight() {
        return isSliderLeftRight;
    }

    public boolean isRandom() {
        return random;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public void setFixedBannerIndexes(List<Integer> fixedBannerIndexes) {
        this.fixedBannerIndexes = fixedBannerIndexes;
    }

    public void setHeaderButtonItem(HeaderButtonItem headerButtonItem) {
        this.headerButtonItem = headerButtonItem;
    }

    public void setIsCyclicCarousel(boolean isCyclicCarousel) {
        this.isCyclicCarousel = isCyclicCarousel;
    }

    public void setIsPageIndicator(boolean isPageIndicator) {
        this.isPageIndicator = isPageIndicator;
    }

    public void setIsSliderLeftRight(boolean isSliderLeftRight) {
        this.isSliderLeftRight = isSliderLeftRight;
    }

    public void setRandom(boolean random) {
        this.random = random;
    }

    public void setmScrollDuration(long mScrollDuration) {
        this.mScrollDuration = mScrollDuration;
    }

}
