package unnamed;

/** Defines a view that can scroll vertically. */
public interface VerticalScrollable {

  /** Returns true if the view can scroll in the specified direction. */
  boolean canScrollVertically(int direction);
}
