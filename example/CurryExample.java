/*
 * Builds a three-argument function that joins its arguments with spaces, gives it to the curry3
 * factory, then passes one word per call to each returned stage in turn, and prints the last
 * result and the factory itself.
 */
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import silver.core.Pcurry3;

/** Curries a three-argument function with silver:core:curry3 and gives it its arguments one at a time. */
public class CurryExample {
  public static void main(final String[] args) {
    final NodeFactory<Object> join = new NodeFactory<Object>() {
      @Override
      public Object invoke(final OriginContext originCtx, final Object[] fArgs, final Object[] namedArgs) {
        return Util.demandIndex(fArgs, 0) + " " + Util.demandIndex(fArgs, 1) + " " + Util.demandIndex(fArgs, 2);
      }

      @Override
      public TypeRep getType() {
        return null;
      }
    };
    final OriginContext ctx = new OriginContext();
    Object curried = Pcurry3.factory.invoke(ctx, new Object[] {join}, null);
    for (final String word : new String[] {"one", "two", "three"}) {
      // Each stage takes exactly one positional argument, and named arguments are passed as null,
      // so every result is cast back to a function.
      curried = ((NodeFactory<?>) curried).invoke(ctx, new Object[] {word}, null);
    }
    System.out.println(curried);
    System.out.println(Pcurry3.factory);
  }
}
