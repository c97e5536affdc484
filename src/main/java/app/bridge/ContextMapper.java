/*
 * Wraps a fixed MappingContext as a one-argument callback that forwards each request to
 * MappingOps.map.
 */
package app.bridge;

import callbacks.UnaryFunction;
import contexts.MappingContext;
import mapping.MappingRequest;

public class ContextMapper implements UnaryFunction {
    public final MappingContext context;
    public ContextMapper(MappingContext context) {
        this.context = context;
    }
    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a MappingRequest throws ClassCastException.
        return MappingOps.map(context, (MappingRequest) obj);
    }
}
