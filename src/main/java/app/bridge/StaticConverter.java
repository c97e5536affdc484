/*
 * Stateless callback that converts each SourceData argument through ConverterOps.convert.
 */
package app.bridge;

import callbacks.UnaryFunction;
import source.SourceData;

public class StaticConverter implements UnaryFunction {
    /**
     * The class has no fields, so this single instance can be shared.
     */
    public static final StaticConverter INSTANCE = new StaticConverter();

    @Override
    public Object invoke(Object obj) {
        return ConverterOps.convert((SourceData) obj);
    }
}
