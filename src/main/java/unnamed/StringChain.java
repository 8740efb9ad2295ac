package unnamed;

/**
 * Takes strings one by one and returns the chain, so calls can be chained.
 */
public interface StringChain {
    StringChain append(String str);
}
