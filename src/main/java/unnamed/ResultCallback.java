/*
 * Callback that takes a single Result through deliver.
 */
package unnamed;

public interface ResultCallback {
   void deliver(Result result);
}
