package app.ui.tasks;

/**
 * The supplier argument is ignored; a() always returns false.
 */
public final class FalseCondition
        implements g1.b_2.b_3 {

    public FalseCondition(i7.a_2 supplier) {
    }

    @Override
    public final boolean a() {
        Boolean e = Boolean.FALSE;
        j7.f_2.b(e, "invoke(...)");
        return e;
    }
}
