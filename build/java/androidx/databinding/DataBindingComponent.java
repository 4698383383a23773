package androidx.databinding;

/**
 * The component interface the Android build tools would write; the app has no instance binding
 * adapters, so it is empty.
 */
public interface DataBindingComponent {
}
