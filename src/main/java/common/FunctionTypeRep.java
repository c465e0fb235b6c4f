package common;

/**
 * The function type constructor: applied to each parameter type in turn, then to the result type.
 */
public final class FunctionTypeRep extends TypeRep {

  /** How many positional parameters. */
  public final int params;
  /** The names of the named parameters. */
  public final String[] namedParams;

  /**
   * With params 2 the full type nests three applications: two parameters, then the result.
   */
  public FunctionTypeRep(final int params, final String[] namedParams) {
    this.params = params;
    this.namedParams = namedParams;
  }
}
