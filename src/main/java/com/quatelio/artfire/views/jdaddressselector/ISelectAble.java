/*
 * Item contract with an int id, a name and an arbitrary argument object.
 */
package com.quatelio.artfire.views.jdaddressselector;

public interface ISelectAble {
    public int getId();
    public String getName();
    public Object getArg();
}
