package android.databinding;

/**
 * The bindings use no instance binding adapters, so the component has no getters.
 */
public interface DataBindingComponent {
}
