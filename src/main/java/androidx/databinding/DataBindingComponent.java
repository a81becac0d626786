package androidx.databinding;

/**
 * The component interface the bindings and the runtime name. It is normally generated, and this
 * app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
