package unnamed;

/** What ScrollTag extends; its lines use no member of it. */
public interface Identifiable {
}
