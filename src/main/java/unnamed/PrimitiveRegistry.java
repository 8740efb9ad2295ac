/*
 * Registry that maps pairs of key class and primitive class to constructors, and primitive classes
 * to wrappers, shared through INSTANCE. The current maps live in a RegistryState held by an
 * AtomicReference. Lookups read whichever state is current without locking. The synchronized
 * register methods build a MapPair from that state, change it, wrap it in a new RegistryState and
 * publish it with set, so readers never wait on writers.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {
   public static final PrimitiveRegistry INSTANCE = new PrimitiveRegistry();
   public final AtomicReference registry;

   public PrimitiveRegistry() {
      MapPair builder = new MapPair(2);
      RegistryState state = new RegistryState(builder);
      this.registry = new AtomicReference(state);
   }

   /**
    * The lookup key pairs the runtime class of key with the requested primitive class, so the
    * match depends on the key's concrete class. A miss throws GeneralSecurityException naming that
    * pair.
    */
   public final Object getPrimitive(DispatcherProvider key, Class primitiveClass) throws GeneralSecurityException {
      RegistryState state = (RegistryState)this.registry.get();
      state.getClass();
      PrimitiveKey primitiveKey = new PrimitiveKey(key.getClass(), primitiveClass);
      HashMap constructors = state.constructors;
      if (constructors.containsKey(primitiveKey)) {
         return ((KeyTemplateRegistry)constructors.get(primitiveKey)).creator.create(key);
      } else {
         String description = String.valueOf(primitiveKey);
         throw new GeneralSecurityException(HashUtil.join("No PrimitiveConstructor for ", description, " available, see https://developers.google.com/tink/faq/registration_errors"));
      }
   }

   public final synchronized void registerPrimitiveWrapper(PrimitiveWrapper wrapper) throws GeneralSecurityException {
      RegistryState state = (RegistryState)this.registry.get();
      MapPair builder = new MapPair(state);
      HashMap wrappers = builder.wrappers;
      Class primitiveClass;
      // Each wrapper kind is registered under the primitive class it wraps
      switch(wrapper.kind) {
         case 0:
            primitiveClass = AeadKeyProto.class;
            break;
         case 1:
            primitiveClass = HmacKeyProto.class;
            break;
         case 2:
            primitiveClass = PrfKeyProto.class;
            break;
         case 3:
            primitiveClass = SignKeyProto.class;
            break;
         case 4:
            primitiveClass = RsaKeyProto.class;
            break;
         default:
            // Any kind outside 0 to 4, for example 7, falls through to OtherKeyProto.
            primitiveClass = OtherKeyProto.class;
      }

      // Re-registering is accepted only when the existing and new wrappers are equal in both
      // directions. An unequal one throws, and an equal one leaves the existing entry in place.
      if (wrappers.containsKey(primitiveClass)) {
         PrimitiveWrapper existing = (PrimitiveWrapper)wrappers.get(primitiveClass);
         if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
            String description = String.valueOf(primitiveClass);
            throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type".concat(description));
         }
      } else {
         wrappers.put(primitiveClass, wrapper);
      }

      // A new state is published even when the wrapper was already present.
      RegistryState updated = new RegistryState(builder);
      this.registry.set(updated);
   }

   public final synchronized void registerPrimitiveConstructor(KeyTemplateRegistry constructor) throws GeneralSecurityException {
      RegistryState state = (RegistryState)this.registry.get();
      MapPair builder = new MapPair(state);
      builder.addConstructor(constructor);
      RegistryState updated = new RegistryState(builder);
      this.registry.set(updated);
   }
}
