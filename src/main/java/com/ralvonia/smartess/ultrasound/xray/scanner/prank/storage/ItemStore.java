/*
 * The static setters swap out the shared lists outright, so every reader sees the new list; the
 * instance strings start empty rather than null.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank.storage;

import java.util.ArrayList;

/**
 * Holds two statically shared lists plus a name, description and value per instance.
 */
public final class ItemStore {

    /**
     * This is a raw ArrayList with no element type, so callers must cast the elements they read.
     */
    public static ArrayList primaryList = new ArrayList();
    public static ArrayList secondaryList = new ArrayList();

    /**
     * Stores the given reference and makes no copy, so later changes to the passed list show up
     * through primaryList.
     */
    public static void setPrimaryList(ArrayList list) {
        primaryList = list;
    }

    public static void setSecondaryList(ArrayList list) {
        secondaryList = list;
    }


    /**
     * These fields are package-private, so classes in this package can bypass the setters.
     */
    String name = "";
    String description = "";
    String value = "";

    public final String getValue() {
        return value;
    }

    public final void setValue(String _value) {
        value = _value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String _name) {
        name = _name;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String _description) {
        description = _description;
    }


}
