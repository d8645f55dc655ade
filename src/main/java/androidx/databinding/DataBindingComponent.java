package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the component that hands instance
 * binding adapters to bindings. The app's layouts use none, so it has no getters.
 */
public interface DataBindingComponent {
}
