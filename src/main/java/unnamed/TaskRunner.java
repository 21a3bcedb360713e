/*
 * Contract for running a Runnable through execute and stopping through cancel.
 */
package unnamed;

public interface TaskRunner {
  void cancel();

  void execute(Runnable runnable);
}
