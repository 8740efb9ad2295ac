package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AesSivConfig {
   public static final ParameterSerializer AES_SIV_KEY_MANAGER;
   public static final ParameterParser AES_SIV_KEY_PARAMETERS;
   public static final KeySerializerEntry AES_SIV_PUBLIC_KEY_MANAGER;
   public static final KeyParserEntry AES_SIV_KEY_TEMPLATE_SET;
   public static final Map OUTPUT_PREFIX_MAP;

   static {
      // Both parsers register under the AES-SIV key type URL. The serializers are keyed by the
      // parameter and key classes.
      AES_SIV_KEY_MANAGER = new ParameterSerializer(AesSivParams.class, new ParameterWriteFn(24));
      AES_SIV_KEY_PARAMETERS = new ParameterParser("type.googleapis.com/google.crypto.tink.AesSivKey", new SerializationFn(23));
      AES_SIV_PUBLIC_KEY_MANAGER = new KeySerializerEntry(AesSivKeyValue.class, new SerializationFn(24));
      AES_SIV_KEY_TEMPLATE_SET = new KeyParserEntry("type.googleapis.com/google.crypto.tink.AesSivKey", new KeyReadFn(24));
      // Maps proto prefix kinds to variants and is read-only once built.
      Map prefixMap = new HashMap();
      prefixMap.put(OutputPrefixKind.TINK, SivVariant.TINK);
      prefixMap.put(OutputPrefixKind.CRUNCHY, SivVariant.CRUNCHY);
      prefixMap.put(OutputPrefixKind.RAW, SivVariant.NO_PREFIX);
      OUTPUT_PREFIX_MAP = Collections.unmodifiableMap(prefixMap);
   }

   /**
    * LEGACY also maps to RAW, so this is not the inverse of OUTPUT_PREFIX_MAP, which gives
    * NO_PREFIX for RAW. Any other value, including null, throws.
    */
   public static OutputPrefixKind toProtoOutputPrefix(SivVariant outputPrefixType) throws GeneralSecurityException {
      if (outputPrefixType == SivVariant.TINK) {
         return OutputPrefixKind.TINK;
      }
      if (outputPrefixType == SivVariant.CRUNCHY) {
         return OutputPrefixKind.CRUNCHY;
      }
      if (outputPrefixType == SivVariant.NO_PREFIX) {
         return OutputPrefixKind.RAW;
      }
      if (outputPrefixType != SivVariant.LEGACY) {
         throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType);
      }
      return OutputPrefixKind.RAW;
   }
}
