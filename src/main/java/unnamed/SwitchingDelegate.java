/*
 * Forwards both interface methods to one delegate whose type the selector names: 0 means a
 * BasicContextHandler and any other value a TrackedContextHandler. getFlow returns the delegate's
 * database field, and handle passes its three arguments straight through.
 */
package unnamed;

public final class SwitchingDelegate implements FlowProvider, StringContextHandler
{
   public final int selector;
   public final Object delegate;

   public SwitchingDelegate(int selector, Object obj)
   {
      this.selector = selector;
      delegate = obj;
   }

   public final RoomDatabaseWrapper getFlow()
   {
      int selector = this.selector;
      // A delegate of the wrong type is accepted at construction and fails with ClassCastException
      // on its first call.
      Object delegate = this.delegate;
      switch (selector)
      {
         case 0:
         return ((BasicContextHandler)delegate).database;
         default:
         return ((TrackedContextHandler)delegate).database;
      }
   }

   public final Object handle(String message, ConnectionBlock tableEntry, ContinuationBase c)
   {
      int selector = this.selector;
      Object delegate = this.delegate;
      switch (selector)
      {
         case 0:
         return ((BasicContextHandler)delegate).handle(message, tableEntry, c);
         default:
         return ((TrackedContextHandler)delegate).handle(message, tableEntry, c);
      }
   }
}
