/*
 * Kinds of transaction statement: end, rollback, or one of three begin modes.
 */
package unnamed;

public enum TransactionType {
   END,
   ROLLBACK,
   BEGIN_EXCLUSIVE,
   BEGIN_IMMEDIATE,
   BEGIN_DEFERRED;
}
