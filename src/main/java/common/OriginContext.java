package common;

/** Where a value comes from; passed through every call. */
public class OriginContext {
}
