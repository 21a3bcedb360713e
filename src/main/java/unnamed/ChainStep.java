package unnamed;

/**
 * A linked chain of steps; each step keeps the step it was created from.
 */
public abstract class ChainStep {
  /**
   * Head of every chain. Its parent is null, so a walk up through getParent stops here.
   */
  public static final ChainStep ROOT = new OffsetStep(null, 0, 0);

  public final ChainStep parent;

  public ChainStep(ChainStep parent) {
    this.parent = parent;
  }

  public final ChainStep withLength(int offset, int length) {
    return new OffsetStep(this, offset, length);
  }

  public final ChainStep withOffset(int offset, int length) {
    return new RangeStep(this, offset, length);
  }

  public final ChainStep getParent() {
    return parent;
  }

  public abstract void apply(StepVisitor visitor, byte[] buffer);
}
