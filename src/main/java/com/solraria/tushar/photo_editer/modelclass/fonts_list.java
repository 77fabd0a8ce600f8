package com.solraria.tushar.photo_editer.modelclass;

/**
 * Pairs a sample text with the asset path of a font.
 */
public class fonts_list {

    /**
     * The text is stored but has no getter. Only the font is read.
     */
    String text;
    String font;

    public fonts_list(String text, String font) {
        this.text = text;
        this.font = font;
    }

    public String getFont() {
        return font;
    }
}
