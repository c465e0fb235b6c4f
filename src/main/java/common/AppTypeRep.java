package common;

/** A type constructor applied to an argument type. */
public final class AppTypeRep extends TypeRep {

  /**
   * A one-parameter function type a -> b is AppTypeRep(AppTypeRep(FunctionTypeRep(1), a), b).
   */
  public final TypeRep constructor;
  public final TypeRep argument;

  public AppTypeRep(final TypeRep constructor, final TypeRep argument) {
    this.constructor = constructor;
    this.argument = argument;
  }
}
