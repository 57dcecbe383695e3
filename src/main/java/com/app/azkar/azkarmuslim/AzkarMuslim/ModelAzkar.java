/*
 * Holds one zikr entry as three strings: a title, body text and footer. They are set once in the
 * constructor and read through getters or the public fields.
 */
package com.app.azkar.azkarmuslim.AzkarMuslim;

public class ModelAzkar {

    public String title;
    public String text;
    public String footer;

    public ModelAzkar(String title, String text, String footer) {
        this.title = title;
        this.text = text;
        this.footer = footer;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getFooter() {
        return footer;
    }
}
