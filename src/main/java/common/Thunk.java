package common;

/**
 * A delayed value (call-by-need): evaluated when first demanded, at most once, and kept.
 */
public final class Thunk<T> {

  /** The computation behind a thunk. */
  public interface Evaluable<T> {
    T eval();
  }

  private Evaluable<T> evaluable;
  private T value;

  public Thunk(final Evaluable<T> evaluable) {
    this.evaluable = evaluable;
  }

  /** The value, computed on the first call only. */
  public T eval() {
    // A null evaluable marks completion, so a null result is still kept and never recomputed.
    if (evaluable != null) {
      // If this throws, evaluable stays set and the next call evaluates again.
      value = evaluable.eval();
      evaluable = null; // done: let the computation and what it holds go
    }
    return value;
  }
}
