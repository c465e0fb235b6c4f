package common;

/** A fresh type variable: two are the same variable only when they are the same object. */
public final class VarTypeRep extends TypeRep {
}
