/*
 * Holds static registry entries for an AES-SIV key type: a parameters serializer, a parameters
 * parser, a key serializer and a key parser. The two parsers are keyed by the key-type URL. A
 * fixed map turns proto output-prefix types into key variants, and toProtoOutputPrefix maps the
 * other way. Every field is built once in the static initializer.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AesSivConfig {
   public static final ParametersSerializerEntry AES_SIV_KEY_MANAGER;
   public static final ParametersParserEntry AES_SIV_KEY_PARAMETERS;
   public static final KeySerializerEntry AES_SIV_PUBLIC_KEY_MANAGER;
   public static final KeyParserEntry AES_SIV_KEY_TEMPLATE_SET;
   public static final Map OUTPUT_PREFIX_MAP;

   static {
      AES_SIV_KEY_MANAGER = new ParametersSerializerEntry(AesSivParams.class, new ParametersSerializeFn(24));
      AES_SIV_KEY_PARAMETERS = new ParametersParserEntry("type.googleapis.com/google.crypto.tink.AesSivKey", new ParametersParseFn(23));
      AES_SIV_PUBLIC_KEY_MANAGER = new KeySerializerEntry(AesSivKeyValue.class, new KeySerializeFn(24));
      AES_SIV_KEY_TEMPLATE_SET = new KeyParserEntry("type.googleapis.com/google.crypto.tink.AesSivKey", new KeyParseFn(24));
      Map prefixMap = new HashMap();
      prefixMap.put(OutputPrefixType.TINK, KeyVariant.TINK);
      prefixMap.put(OutputPrefixType.CRUNCHY, KeyVariant.CRUNCHY);
      prefixMap.put(OutputPrefixType.RAW, KeyVariant.NO_PREFIX);
      // The map is wrapped as unmodifiable, so callers cannot change it. RAW maps to NO_PREFIX.
      OUTPUT_PREFIX_MAP = Collections.unmodifiableMap(prefixMap);
   }

   /**
    * This mapping is not one-to-one: NO_PREFIX and LEGACY both give RAW, so LEGACY becomes
    * NO_PREFIX after a round trip through OUTPUT_PREFIX_MAP. Any other value, including null,
    * fails every comparison and throws GeneralSecurityException with the value in the message.
    */
   public static OutputPrefixType toProtoOutputPrefix(KeyVariant outputPrefixType) throws GeneralSecurityException {
      if (outputPrefixType == KeyVariant.TINK) {
         return OutputPrefixType.TINK;
      }
      if (outputPrefixType == KeyVariant.CRUNCHY) {
         return OutputPrefixType.CRUNCHY;
      }
      if (outputPrefixType == KeyVariant.NO_PREFIX) {
         return OutputPrefixType.RAW;
      }
      if (outputPrefixType != KeyVariant.LEGACY) {
         throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType);
      }
      return OutputPrefixType.RAW;
   }
}
