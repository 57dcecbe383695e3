/*
 * Pairs a name with an integer size, both set once by the constructor and only read through
 * getters afterwards.
 */
package com.app.azkar.azkarmuslim.AzkarMuslim;

public class ModelTitleAzkar {

    private String name;
    private int size;

    public ModelTitleAzkar(String name, int size) {
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }
}
