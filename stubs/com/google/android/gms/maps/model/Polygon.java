// Stand-in for Google Maps' Polygon (the map renderer of Play services is absent under Robolectric):
// a shape kept by the stand-in GoogleMap with the options it was added with; nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Polygon {

    private final String id;
    private final PolygonOptions options;
    private final Collection<Polygon> owner;

    public Polygon(String id, PolygonOptions options, Collection<Polygon> owner) {
        this.id = id;
        this.options = options;
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    /** The options the shape was added with (not in the real API; kept so it can be checked). */
    public PolygonOptions getOptions() {
        return options;
    }

    public void remove() {
        owner.remove(this);
    }
}
