/*
 * Holds two or three strings fixed at construction, with no setters.
 */
package com.quatelio.artfire.voiceCourse.holder;

public class TextTriple{
    private String first;
    private String second;
    private String third;


    /**
     * Leaves third unset, so getThird returns null for objects built through this constructor.
     */
    public TextTriple(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public TextTriple(String first, String second,String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
    public String getThird() {
        return third;
    }
}
