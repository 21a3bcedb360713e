/*
 * Wraps a single exposed boolean, Event, which reads false when absent.
 */
package com.syvatix.buyapp.model.gson;

import com.google.gson.annotations.Expose;

public class InformationUpdateEvent {

    @Expose
    private boolean Event;

    public boolean getEvent() { return Event; }

    public void setEvent(boolean event) { Event = event; }

}
