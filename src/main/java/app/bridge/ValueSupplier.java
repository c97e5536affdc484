/*
 * Zero-argument callback that produces its value by calling ConverterOps.build on the ConverterOps
 * instance given at construction.
 */
package app.bridge;

import callbacks.ActionCallback;

public class ValueSupplier implements ActionCallback {
    public final ConverterOps owner;
    public ValueSupplier(ConverterOps owner) {
        this.owner = owner;
    }
    @Override
    public Object invoke() {
        return ConverterOps.build(owner);
    }
}
