package androidx.databinding;

/**
 * Generated into every app by the databinding processor; written by hand here, as the bindings are kept as source.
 */
public interface DataBindingComponent {
}
