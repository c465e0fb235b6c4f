package common;

/** A Silver type at run time: an {@link AppTypeRep}, {@link BaseTypeRep}, {@link FunctionTypeRep} or {@link VarTypeRep}. */
public abstract class TypeRep {
}
