package common;

/**
 * A Silver function value: called with its positional and named arguments.
 * Each argument may come as a {@link Thunk}, to be demanded only when used.
 */
public abstract class NodeFactory<T> {

  /**
   * Callers here pass null namedArgs when there are no named arguments.
   */
  public abstract T invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs);

  /** The function's runtime type. */
  public abstract TypeRep getType();
}
