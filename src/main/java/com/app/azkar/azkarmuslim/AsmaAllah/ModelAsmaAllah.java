/*
 * Holds one name, its explanation and an integer id, all set once by the constructor; the id is
 * stored but has no getter.
 */
package com.app.azkar.azkarmuslim.AsmaAllah;

public class ModelAsmaAllah {

    private int id;
    private String name;
    private String explained;

    public ModelAsmaAllah(int id, String name, String explained) {
        this.id = id;
        this.name = name;
        this.explained = explained;
    }

    public String getName() {
        return name;
    }

    public String getExplained() {
        return explained;
    }
}
