package unnamed;

/**
 * The marker type BaseOptions implements.
 */
public interface OptionInterface {
}
