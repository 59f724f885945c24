/*
 * Wraps an input stream with its given length, passes both to LimitedInputStream, and tags the
 * result as a SizedStream.
 */
package unnamed;

import java.io.InputStream;

public final class SizedInputStream extends LimitedInputStream implements SizedStream
{
   public SizedInputStream(InputStream inputStream, long inputStreamLength)
   {
      super(inputStream, inputStreamLength);
   }
}
