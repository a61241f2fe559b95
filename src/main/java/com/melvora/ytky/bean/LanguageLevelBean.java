/*
 * One language level: an id, a short label and a longer description, with getters only.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class LanguageLevelBean implements Serializable {

    private String description;
    private int id;
    private String label;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
