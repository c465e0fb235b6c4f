package common.exceptions;

/** An error raised while evaluating Silver code, with what was being evaluated. */
public class TraceException extends RuntimeException {

  /**
   * Keeps the cause so the underlying failure stays in the stack trace.
   */
  public TraceException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
