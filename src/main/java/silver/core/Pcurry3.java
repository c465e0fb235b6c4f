/*
 * Converts a function of three arguments into a chain of three one-argument function values.
 * Factory.invoke, or invoke directly, takes f and returns the first stage. Each stage's invoke
 * captures its argument array and returns the next stage, and the third stage demands f and calls
 * it with one thunk per captured argument. Every stage reports its own remaining type through
 * getType, while Factory.getType gives the full curry3 type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pcurry3 {
  
 public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> factory = new Factory();
 /**
  * Only builds closures and never demands c_f, so a failing f shows up at the third call. The try
  * covers just this construction, so errors from later invoke calls are not wrapped with this
  * message.
  */
 public static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final common.OriginContext originCtx, final Object c_f) {
  final DecoratedNode context = TopNode.singleton;
  try {
  return new NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>>() {
  
	@Override
    public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(final common.OriginContext originCtx, final Object[] args1, final Object[] namedArgs){
      return new NodeFactory<NodeFactory<? extends Object>>() {
  
		@Override
      public final NodeFactory<? extends Object> invoke(final common.OriginContext originCtx, final Object[] args2, final Object[] namedArgs){
        return new NodeFactory<Object>() {
  
		  @Override
          public final Object invoke(final common.OriginContext originCtx, final Object[] args3, final Object[] namedArgs){
            // Each thunk reads element 0 of its captured array only when f forces it, so arguments
            // f never uses are never evaluated. Named arguments go over as null, and this stage's
            // originCtx shadows the outer ones.
            return ((NodeFactory<Object>)Util.demand(c_f)).
                invoke(
                originCtx,
                new Object[] {
                    new Thunk<Object>(
                        new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return Util.demandIndex(args1,0);
                          }
                        }),
                    new Thunk<Object>(
                        new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return Util.demandIndex(args2,0);
                          }
                        }),
                    new Thunk<Object>(
                        new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return Util.demandIndex(args3,0);
                          }
                        })
                }, null
            );
		  }
  
		  @Override
          public final TypeRep getType() {
			new VarTypeRep();
			new VarTypeRep();
			// Each stage's type nests as App(App(Fn 1, argument), result); this last one runs from
			// the third argument's base type to the result's.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1407")),new BaseTypeRep("b1408"));
		  }
  
		  @Override
          public final String toString() {
			return "lambda at silver:core:Function.sv:9:78";
		  }
        };
      }
  
      @Override
      public final TypeRep getType() {
		new VarTypeRep();
		new VarTypeRep();
		new VarTypeRep();
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1406")),new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1407")),new BaseTypeRep("b1408")));
      }
  
      @Override
      public final String toString() {
		return "lambda at silver:core:Function.sv:9:69";
      }
    };
  }

  @Override
  public final TypeRep getType() {
	new VarTypeRep();
	new VarTypeRep();
	new VarTypeRep();
	new VarTypeRep();
	return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1405")),new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1406")),new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1407")),new BaseTypeRep("b1408"))));
  }

  @Override
  public final String toString() {
	return "lambda at silver:core:Function.sv:9:60";
  }
  };

  } catch (final Throwable t) { // to TraceException
    throw new TraceException("Error while evaluating function silver:core:curry3", t);
  }
  }
  
  
    public static final class Factory extends
        NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>{
  
    @Override
    public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable){
      // Only children[0] is read; an empty array throws ArrayIndexOutOfBoundsException.
      return Pcurry3.invoke(originCtx, children[0]);
    }
  
	@Override
	public final AppTypeRep getType() {
	  final TypeRep tv0 = new VarTypeRep();
	  final TypeRep tv1 = new VarTypeRep();
	  final TypeRep tv2 = new VarTypeRep();
	  final TypeRep tv3 = new VarTypeRep();
	  // f is typed as Fn 3 applied to tv0, tv1, tv2 with result tv3, and the curried result as tv0
	  // to tv1 to tv2 to tv3. Reusing the same four variables links each stage to the matching
	  // parameter of f.
	  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), tv0),tv1),tv2),tv3)),new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv0),new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv1),new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv2),tv3))));

	}
  
	public final String toString() {
      return "silver:core:curry3";
    }
  }
}
