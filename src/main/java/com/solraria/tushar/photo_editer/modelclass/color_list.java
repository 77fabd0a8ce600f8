package com.solraria.tushar.photo_editer.modelclass;

/**
 * Holds one colour as an int.
 */
public class color_list {

    /**
     * An ARGB colour, as Android views use it.
     */
    int color;

    public color_list(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
