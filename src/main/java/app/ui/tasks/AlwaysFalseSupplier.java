package app.ui.tasks;

/**
 * Shared singleton whose a() always returns Boolean.FALSE.
 */
public final class AlwaysFalseSupplier extends j7.g_2
    implements i7.a_2
{

    public static final AlwaysFalseSupplier INSTANCE = new AlwaysFalseSupplier();


    public AlwaysFalseSupplier()
    {
        super(0);
    }

    @Override
    public Object a()
    {
        return Boolean.FALSE;
    }
}
