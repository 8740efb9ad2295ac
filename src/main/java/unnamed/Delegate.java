package unnamed;

/**
 * What a ForwardingBase forwards to.
 */
public interface Delegate {
}
