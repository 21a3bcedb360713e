/*
 * Adds two int accessors that read chronology fields at a(), and re-exposes toString under
 * Joda-Convert's @ToString marker.
 */
package unnamed;

import org.joda.convert.ToString;

public abstract class AbstractDateTime extends BaseDateTime {

    public int d() {
        return getChronology().D().b(a());
    }

    public int i() {
        return getChronology().I().b(a());
    }

    @Override
    @ToString
    public String toString() {
        return super.toString();
    }

}
