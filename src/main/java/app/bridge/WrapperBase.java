/*
 * Abstract ValueHolder subclass whose constructor only passes the wrapped value on to ValueHolder.
 */
package app.bridge;

public abstract class WrapperBase<T> extends ValueHolder<T> {
    public WrapperBase(T value) {
        super(value);
    }
}
