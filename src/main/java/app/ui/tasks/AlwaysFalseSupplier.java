/*
 * Kotlin zero-argument function object, usable wherever a Function0 yielding a Boolean is
 * expected.
 */
package app.ui.tasks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared singleton whose invoke() always returns Boolean.FALSE.
 */
public final class AlwaysFalseSupplier extends Lambda
    implements Function0
{

    public static final AlwaysFalseSupplier INSTANCE = new AlwaysFalseSupplier();


    public AlwaysFalseSupplier()
    {
        // Arity 0 tells the Kotlin Lambda base this is a no-argument function, matching Function0.
        super(0);
    }

    @Override
    public Object invoke()
    {
        return Boolean.FALSE;
    }
}
