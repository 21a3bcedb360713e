/*
 * Carries a version string and a count as public mutable fields.
 */
package com.syvatix.buyapp.model.gson;

public class CheckVersionEvent {
    public String version;
    public int count;
}
