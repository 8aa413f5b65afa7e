/*
 * Wraps a single name string that can be read and replaced.
 */
package com.quatelio.artfire.global;

public class TextHolder {

    private String name;

    public TextHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
