package androidx.databinding;

/**
 * The binding component type the binding classes take. The data-binding compiler normally writes
 * it (with one getter per binding adapter class); this app has no binding adapters, so it is empty.
 * databinding-runtime 9.0.0 references it but does not ship it.
 */
public interface DataBindingComponent {
}
