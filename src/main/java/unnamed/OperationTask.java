/*
 * Bundles a selector and two untyped references, and reads them differently in each interface
 * method. doWork registers a cancellation flag on the completer's callback and then runs a worker
 * on the Executor held in subject. addPictureData forwards the signature line and sheet to a
 * static XSSFSignatureLine routine. onCancel ends an Animator and logs it.
 */
package unnamed;

import android.animation.Animator;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.poi.common.usermodel.PictureType;
import org.apache.poi.poifs.crypt.dsig.SignatureLine;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFSignatureLine;

public final class OperationTask implements FutureResolver, CompleterAction, CancelListener, SignatureLine.AddPictureData
{
   public final int selector;
   public final Object subject;
   public final Object task;

   public final Object doWork(FutureCompleter completer)
   {
      final int selector = this.selector;
      DirectExecutor directExecutor = DirectExecutor.INSTANCE;
      Object task = this.task;
      // subject is cast before the switch, so doWork throws ClassCastException for any
      // non-Executor subject, whatever the selector.
      Executor executor = (Executor)this.subject;
      switch (selector)
      {
         case 1:
         {
            final ForegroundWork tempWorker = (ForegroundWork)task;
            // The same AtomicBoolean goes to both the listener and the runnable, so they share one
            // flag for this call.
            AtomicBoolean interrupted = new AtomicBoolean(false);
            CancellationFlag listener = new CancellationFlag(interrupted, 0);
            ListenableResult callbackHandler = completer.callback;
            // With no callback nothing is registered, but the work is still executed.
            if (callbackHandler != null)
            {
               callbackHandler.addListener(listener, directExecutor);
            }
            executor.execute(new CompleterRunnable(interrupted, completer, tempWorker, 4));
            // Selector 1 returns a label string, while every other selector returns the unit
            // value.
            return "setForegroundAsync";
         }
         default:
         {
            BackgroundWork work = (BackgroundWork)task;
            AtomicBoolean interrupted = new AtomicBoolean(false);
            CancellationFlag listener = new CancellationFlag(interrupted, 1);
            ListenableResult callbackHandler = completer.callback;
            if (callbackHandler != null)
            {
               callbackHandler.addListener(listener, directExecutor);
            }
            executor.execute(new CompleterRunnable(interrupted, completer, work, 7));
            return UnitValue.INSTANCE;
         }
      }
   }

   public final String addPictureData(byte[] data, PictureType format)
   {
      return XSSFSignatureLine.a((XSSFSignatureLine)subject, (XSSFSheet)task, data, format);
   }

   public final void onCancel()
   {
      Animator animator = (Animator)subject;
      FragmentOperation operation = (FragmentOperation)task;
      animator.end();
      // Level 2 is the value of Log.VERBOSE, so the message is written only when verbose fragment
      // logging is enabled.
      if (FragmentLog.isLoggable(2))
      {
         Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
      }
   }

   public OperationTask(int selector, Object subject, Object task)
   {
      this.selector = selector;
      this.subject = subject;
      this.task = task;
   }
}
