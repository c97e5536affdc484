/*
 * Binds a fixed SourceData to a one-argument callback that hands each request to
 * RequestOps.handle.
 */
package app.bridge;

import callbacks.UnaryFunction;
import mapping.MappingRequest;
import source.SourceData;

public class RequestMapper implements UnaryFunction {
    public final SourceData source;
    public RequestMapper(SourceData source) {
        this.source = source;
    }
    @Override
    public Object invoke(Object obj) {
        // Any argument of another type throws ClassCastException.
        return RequestOps.handle(source, (MappingRequest) obj);
    }
}
