package common;

public final class Util {

  private Util() {
  }

  /** The value of {@code o}: a thunk is forced, anything else is returned as is. */
  public static Object demand(final Object o) {
    // Only one level is forced: a thunk yielding a thunk returns the inner thunk.
    return o instanceof Thunk ? ((Thunk<?>) o).eval() : o;
  }

  /** The demanded value of {@code args[index]}. */
  public static Object demandIndex(final Object[] args, final int index) {
    return demand(args[index]);
  }
}
