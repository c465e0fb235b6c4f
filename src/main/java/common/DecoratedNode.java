package common;

/** A decorated tree node: the context that a function body is evaluated in. */
public class DecoratedNode {
}
