/*
 * Lookup contract returning the MessageInfo for a class, plus a presence test.
 */
package unnamed;

public interface ProviderRegistry {
   MessageInfo getProvider(Class type);

   boolean hasProvider(Class type);
}
