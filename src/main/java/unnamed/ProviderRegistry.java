package unnamed;

public interface ProviderRegistry {
   RawMessageInfo2 getProvider(Class type);

   boolean hasProvider(Class type);
}
