package com.hh.rnhealthhub.dynamic.ui.engine;

/**
 * Style and layout properties that a dynamic layout may set on a view. DynamicStyleHelper matches
 * a property name to NAME by upper-casing and trimming it, so "padding_left" gives PADDING_LEFT;
 * a name that matches none is NO_VALID.
 */
public class DynamicProperty {

    public enum NAME {
        NO_VALID,
        BGCOLOR,
        TEXTCOLOR,
        TEXTSIZE,
        PADDING,
        PADDING_LEFT,
        PADDING_TOP,
        PADDING_RIGHT,
        PADDING_BOTTOM,
        MINWIDTH,
        MINHEIGTH,
        ELLIPSIZE,
        TEXTALIGNMENT,
        MAXLINES,
        LAYOUT_MARGIN,
        LAYOUT_MARGINLEFT,
        LAYOUT_MARGINTOP,
        LAYOUT_MARGINRIGHT,
        LAYOUT_MARGINBOTTOM,
        LAYOUT_ALIGNPARENTTOP,
        LAYOUT_ALIGNPARENTBOTTOM,
        LAYOUT_ALIGNPARENTLEFT,
        LAYOUT_ALIGNPARENTRIGHT,
        LAYOUT_ALIGNPARENTSTART,
        LAYOUT_ALIGNPARENTEND,
        LAYOUT_CENTERHORIZONTAL,
        LAYOUT_CENTERVERTICAL,
        LAYOUT_CENTERINPARENT
    }
}
