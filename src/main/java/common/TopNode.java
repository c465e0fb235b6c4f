package common;

/** The context of a function body, which has no enclosing node. */
public final class TopNode extends DecoratedNode {

  /**
   * The private constructor keeps this the only instance.
   */
  public static final TopNode singleton = new TopNode();

  private TopNode() {
  }
}
