/*
 * Wraps an IOException as a ParsableError carrying a numeric code and a data type. fromIOException
 * picks the code from the exception class or its message, returning a CleartextException for the
 * cleartext case and an HttpIoException otherwise.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class HttpIoException extends ParsableError {

  public final int type;

  /**
   * Maps an {@link IOException} to an error code, using a dedicated subclass when cleartext
   * traffic is not permitted.
   */
  public static HttpIoException fromIOException(
      int dataType,
      IOException exception
  ) {

    int i;
    String str = exception.getMessage();
    // SocketTimeoutException extends InterruptedIOException, so it must be tested first or
    // timeouts would get 1004.
    if ((exception instanceof SocketTimeoutException)) {
      i = 2002;
    } else if ((exception instanceof InterruptedIOException)) {
      i = 1004;
    } else if ((str != null) && (com.google.common.base.Ascii.toLowerCase(str).matches("cleartext.*not permitted.*"))) {
      i = 2007;
    } else {
      i = 2001;
    }
    if (i == 2007) {
      return new CleartextException(2007, exception,
          "Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted");
    }
    return new HttpIoException(i, dataType, exception);
  }

  public HttpIoException(
      int i,
      int j,
      IOException exception
  ) {

    // Code 2000 becomes 2001 only when the type is 1; (2000, 3) keeps 2000.
    super(exception, i == 2000 && j == 1 ? 2001 : i);
    type = j;
  }

  public HttpIoException(int paramInt1, IOException paramIOException, String paramString) {
    // Here 2000 always becomes 2001 and the type is fixed at 1.
    super(paramString, paramIOException, paramInt1 == 2000 ? 2001 : paramInt1);
    this.type = 1;
  }

  public HttpIoException() {
    super(2008);
    this.type = 1;
  }
}
