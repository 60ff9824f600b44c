/*
 * Pairs a SqlRequest with a Runnable; runCallback runs that Runnable on the calling thread.
 */
package sqlite.plugin;

public class CancellableAction {

  final SqlRequest operation;
  final Runnable callback;

  public CancellableAction(SqlRequest operation, Runnable callback) {
    this.operation = operation;
    this.callback = callback;
  }

  public void runCallback() {
    callback.run();
  }
}
