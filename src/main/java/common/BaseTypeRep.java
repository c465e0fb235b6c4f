/*
 * Carries only a type's name, which is set once in the constructor and never changed.
 */
package common;

/** A named type. */
public final class BaseTypeRep extends TypeRep {

  public final String name;

  public BaseTypeRep(final String name) {
    this.name = name;
  }
}
