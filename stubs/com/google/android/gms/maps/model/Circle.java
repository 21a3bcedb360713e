// Stand-in for Google Maps' Circle (the map renderer of Play services is absent under Robolectric):
// a shape kept by the stand-in GoogleMap with the options it was added with; nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Circle {

    private final String id;
    private final CircleOptions options;
    private final Collection<Circle> owner;

    public Circle(String id, CircleOptions options, Collection<Circle> owner) {
        this.id = id;
        this.options = options;
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    /** The options the shape was added with (not in the real API; kept so it can be checked). */
    public CircleOptions getOptions() {
        return options;
    }

    public void remove() {
        owner.remove(this);
    }
}
