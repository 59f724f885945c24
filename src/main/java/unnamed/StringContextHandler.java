/*
 * Callback contract taking an action string, a ConnectionBlock and a Continuation2.
 */
package unnamed;

public interface StringContextHandler {
  Object handle(String action, ConnectionBlock connBlock, Continuation2 continuation);
}
