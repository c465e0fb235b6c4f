package silver.core;

import static org.junit.Assert.assertEquals;

import common.AppTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class CurryTest {

  private static final OriginContext CTX = new OriginContext();

  /** A function of {@code arity} arguments that joins the first {@code used} of them, in order, with "-". */
  private static NodeFactory<Object> joinFirst(final int arity, final int used) {
    return new NodeFactory<Object>() {
      @Override
      public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        // All arguments must arrive in one call, so curry must gather every one before calling.
        assertEquals(arity, args.length);
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < used; i++) {
          // Only the first used arguments are demanded; the rest stay unevaluated thunks.
          sb.append(i == 0 ? "" : "-").append(Util.demand(args[i]));
        }
        return sb.toString();
      }

      @Override
      public TypeRep getType() {
        return null;
      }
    };
  }

  /** Gives each argument, one a call, to {@code function} and then to what each call returns. */
  private static Object apply(final NodeFactory<?> function, final Object... args) {
    Object stage = function;
    for (final Object arg : args) {
      // A stage that is not a function fails this cast, so extra arguments throw
      // ClassCastException.
      stage = ((NodeFactory<?>) stage).invoke(CTX, new Object[] {arg}, null);
    }
    return stage;
  }

  /** Checks that {@code type} is a one-parameter function type, and gives its parameter type. */
  private static TypeRep parameterOfOneParameterFunction(final TypeRep type) {
    // Unwraps the outer application to reach FunctionTypeRep applied to the parameter type.
    final AppTypeRep function = (AppTypeRep) ((AppTypeRep) type).constructor;
    assertEquals(1, ((FunctionTypeRep) function.constructor).params);
    return function.argument;
  }

  /** Checks that {@code factory}'s type takes a function of {@code arity} positional parameters. */
  private static void assertCurries(final NodeFactory<?> factory, final int arity) {
    // The parameter is itself a function type; following constructors through its applications
    // reaches its FunctionTypeRep.
    TypeRep parameter = parameterOfOneParameterFunction(factory.getType());
    while (parameter instanceof AppTypeRep) {
      parameter = ((AppTypeRep) parameter).constructor;
    }
    assertEquals(arity, ((FunctionTypeRep) parameter).params);
  }

  @Test
  public void curry3() {
    assertEquals("a-b-c", apply(Pcurry3.factory, joinFirst(3, 3), "a", "b", "c"));
    assertCurries(Pcurry3.factory, 3);
    assertEquals("silver:core:curry3", Pcurry3.factory.toString());
  }

  @Test
  public void curry4() {
    assertEquals("a-b-c-d", apply(Pcurry4.factory, joinFirst(4, 4), "a", "b", "c", "d"));
    assertCurries(Pcurry4.factory, 4);
    assertEquals("silver:core:curry4", Pcurry4.factory.toString());
  }

  @Test
  public void curry5() {
    assertEquals("a-b-c-d-e", apply(Pcurry5.factory, joinFirst(5, 5), "a", "b", "c", "d", "e"));
    assertCurries(Pcurry5.factory, 5);
    assertEquals("silver:core:curry5", Pcurry5.factory.toString());
  }

  @Test
  public void eachStageReportsItsTypeAndName() {
    Object stage = Pcurry3.invoke(CTX, joinFirst(3, 3));
    // Each stage carries a different name suffix, and the same strings are passed as arguments, so
    // the result joins them.
    for (final String column : new String[] {"60", "69", "78"}) {
      final NodeFactory<?> function = (NodeFactory<?>) stage;
      assertEquals("lambda at silver:core:Function.sv:9:" + column, function.toString());
      // Checks only that each stage is a one-parameter function type.
      parameterOfOneParameterFunction(function.getType());
      stage = apply(function, column);
    }
    assertEquals("60-69-78", stage);
  }

  // The rules the jobs rest on: arguments are passed lazily, each demanded at most once,
  // and the function itself may come as a thunk.

  @Test
  public void anArgumentThatIsNotUsedIsNeverEvaluated() {
    final Thunk<Object> failing = new Thunk<Object>(() -> {
      throw new AssertionError("evaluated an unused argument");
    });
    // Only "a" is used; demanding either failing thunk would throw.
    assertEquals("a", apply(Pcurry3.factory, joinFirst(3, 1), "a", failing, failing));
  }

  @Test
  public void anArgumentSharedByTwoCallsIsEvaluatedOnce() {
    final AtomicInteger evaluations = new AtomicInteger();
    final Thunk<Object> counted = new Thunk<Object>(() -> "x" + evaluations.incrementAndGet());
    // The partial application is reused twice, sharing one thunk.
    final NodeFactory<?> partial = (NodeFactory<?>) apply(Pcurry3.factory, joinFirst(3, 3), counted);
    assertEquals("x1-b-c", apply(partial, "b", "c"));
    assertEquals("x1-d-e", apply(partial, "d", "e"));
    // The shared thunk keeps its first value, so both results see x1.
    assertEquals(1, evaluations.get());
  }

  @Test
  public void aFunctionGivenAsAThunkIsDemandedBeforeItIsCalled() {
    // Curry must demand this thunk to obtain the function before calling it.
    assertEquals("a-b-c", apply(Pcurry3.factory, new Thunk<Object>(() -> joinFirst(3, 3)), "a", "b", "c"));
  }
}
