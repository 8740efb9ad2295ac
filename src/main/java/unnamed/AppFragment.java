/*
 * Empty final subclass of the AndroidX FragmentManager that adds no behaviour.
 */
package unnamed;

public final class AppFragment extends androidx.fragment.app.FragmentManager {}
