/*
 * Resumes a suspended clearNotes call: it stores the incoming value, sets the top bit of label and
 * calls clearNotes again with itself.
 */
package unnamed;

public final class FlowContinuation extends ContinuationBase
{
   public Object result;
   public int label;
   public final AppComponentAdapter owner;

   public FlowContinuation(AppComponentAdapter impl, ContinuationBase continuation)
   {
      super(continuation);
      owner = impl;
   }

   public final Object invokeSuspend(Object obj)
   {
      result = obj;
      label |= Integer.MIN_VALUE;
      return owner.clearNotes(this);
   }
}
