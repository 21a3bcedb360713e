/*
 * Abstract base holding a public, mutable BaseFragment3 reference set at construction.
 */
package unnamed;

public abstract class ChronologyHolder{
    public BaseFragment3 chronology;

    public ChronologyHolder(BaseFragment3 chronology) {
        this.chronology = chronology;
    }
}
