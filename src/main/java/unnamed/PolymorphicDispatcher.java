/*
 * Gathers many small callbacks in one class; the final kind field picks the variant inside each
 * method that switches on it. The Ed25519 methods convert Tink parameters, key formats and keys to
 * and from their serialized protobuf forms, and build signer or verifier primitives. create
 * resolves Firebase executors and registrar components. The other methods encode a session event
 * as UTF-8 JSON, log a Crashlytics settings failure, tell a player listener the first frame
 * rendered, and map task results to fixed values. No method changes the instance, so one instance
 * can serve repeated calls.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileNotFoundException;
import java.security.GeneralSecurityException;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.text.Charsets;

public final class PolymorphicDispatcher
        implements ParametersParserFn, ParametersSerializerFn, KeySerializerFn, KeyParserFn, PrimitiveFactoryFn,
                ComponentFactoryFn, Player.ListenerEvent, BytesEncoder, Continuation, OnFailureListener, ValueTransformer,
                SuccessContinuation {

    /**
     * Read by serializeKey (4 means public key, else private key) and constructPrimitive (0 means
     * signer, else verifier). Also read by create (9, 10, 11, 12, 23, 25, 28, else default),
     * parseKey (5 means public key, else private key) and then(Task) (14 gives 403, else -1).
     */
    public final int kind;

    /**
     * The spec argument is not read. The instance gets kind 8, which falls to the default branch
     * in every switch that reads kind.
     */
    public PolymorphicDispatcher(ProviderSpec spec) {
        this.kind = 8;
    }

    public PolymorphicDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Always ends by throwing a FileNotFoundException whose message is prefix followed by value;
     * for example, "missing: " and 7 give "missing: 7". sneakyThrow lets this checked exception
     * escape without a throws clause.
     */
    public static void throwFileNotFound(Object value, String prefix) {
        try {
            throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always throws an IllegalArgumentException carrying the formatted message. A malformed format
     * makes String.format throw its own exception first.
     */
    public static void throwIllegalArgument(String format, Object[] args) {
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    @Override
    public KeyParams parseParameters(FlexibleWrapper primitive) throws GeneralSecurityException {
        KeyFormatProto KeyProto = (KeyFormatProto) primitive.secondary;

        String key = "type.googleapis.com/google.crypto.tink.Ed25519PrivateKey";
        // Only the Ed25519 private key type URL is accepted. The value must parse as an Ed25519
        // format proto of version 0, and the output prefix type is mapped through VARIANTS to the
        // variant of the returned parameters.
        if (KeyProto.getTypeUrl().equals(key)) {
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                // A non-zero version throws GeneralSecurityException; it is not caught here and
                // reaches the caller.
                if (Ed25519FormatProto.parseFrom(KeyProto.getValue(), ExtensionRegistryHolder.EMPTY_REGISTRY).getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
            } catch (InvalidProtocolBufferException e) {
                // A malformed value is reported through failWithCause, and null is returned only
                // if that call comes back.
                SerializationErrors.failWithCause("Parsing Ed25519Parameters failed: ", e);
                return null;
            }
            KeyVariant protoParams = (KeyVariant) Ed25519Serializer.VARIANTS.fromProto(KeyProto.getOutputPrefixType());

            return new Ed25519Params(protoParams);
        }
        // A wrong type URL is reported with the URL appended to the message; null follows only if
        // failWithValue returns.
        SerializationErrors.failWithValue(KeyProto.getTypeUrl(),
                "Wrong type URL in call to Ed25519ProtoSerialization.parseParameters: ");
        return null;
    }

    @Override
    public Object apply(Object event) {
        SessionEventData sessionDetails = (SessionEventData) event;
        String sessionDetailsJson = SessionEventEncoder.JSON.encode(sessionDetails);
        sessionDetailsJson.getClass();

        SessionEventKind type = SessionEventKind.SESSION_START;
        Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
        byte[] flatData = sessionDetailsJson.getBytes(Charsets.UTF_8);
        flatData.getClass();

        return flatData;
    }

    @Override
    public SerializedKeyData serializeKey(KeyMaterial parameters) {
        switch (this.kind) {
            // Public key: the public key proto bytes, the ASYMMETRIC_PUBLIC material kind, the
            // prefix type mapped from the key's variant, and the key's id requirement.
            case 4: {
                Ed25519PublicKeyData publicKey = (Ed25519PublicKeyData) parameters;
                ByteString bytes = Ed25519Serializer.toPublicKeyProto(publicKey).toByteString();
                OutputPrefixType outputPrefixType =
                        (OutputPrefixType) Ed25519Serializer.VARIANTS.toProto(publicKey.parameters.variant);
                Integer keyId = publicKey.idRequirement;
                return SerializedKeyData.create(
                        "type.googleapis.com/google.crypto.tink.Ed25519PublicKey",
                        bytes,
                        KeyMaterialKind.ASYMMETRIC_PUBLIC,
                        outputPrefixType,
                        keyId);
            }
            // Private key: builds a private key proto that holds the embedded public key proto and
            // the raw private bytes. It is serialized under the private key URL with
            // ASYMMETRIC_PRIVATE, and the prefix type comes from the embedded public key's
            // variant.
            default: {
                Ed25519PrivateKeyData privateKey = (Ed25519PrivateKeyData) parameters;
                LiteMessageBuilder aMB = Ed25519PrivateKeyProto.newBuilder();
                VersionedKeyValue publicKeyProto = Ed25519Serializer.toPublicKeyProto(privateKey.publicKey);
                // copyOnWrite runs before each setter, so the builder's instance is a message it
                // can change without touching one it may share.
                aMB.copyOnWrite();
                Ed25519PrivateKeyProto.setPublicKey((Ed25519PrivateKeyProto) aMB.instance, publicKeyProto);

                byte[] privateKeyBytesArray = ((Clock2) privateKey.privateKeyBytes.bytes).toByteArray();

                // Offset 0 with the full length copies the whole private key array into an
                // immutable ByteString.
                ByteString privateKeyBytes =
                        ByteString.copyFrom(privateKeyBytesArray, 0, privateKeyBytesArray.length);
                aMB.copyOnWrite();
                Ed25519PrivateKeyProto.setKeyValue((Ed25519PrivateKeyProto) aMB.instance, privateKeyBytes);
                Ed25519PrivateKeyProto protoKey = (Ed25519PrivateKeyProto) aMB.build();

                ByteString protoKeyBytes = protoKey.toByteString();

                OutputPrefixType outputPrefixType =
                        (OutputPrefixType) Ed25519Serializer.VARIANTS.toProto(privateKey.publicKey.parameters.variant);

                Integer keyId = privateKey.getIdRequirement();

                return SerializedKeyData.create(
                        "type.googleapis.com/google.crypto.tink.Ed25519PrivateKey",
                        protoKeyBytes,
                        KeyMaterialKind.ASYMMETRIC_PRIVATE,
                        outputPrefixType,
                        keyId);
            }
        }
    }

    @Override
    public FlexibleWrapper deriveKey(KeyParams ec25519Params) {
        Ed25519Params params = (Ed25519Params) ec25519Params;

        KeyFormatBuilder postKey0 = KeyFormatProto.newBuilder();
        postKey0.setTypeUrl("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");
        postKey0.setValue(Ed25519FormatProto.getDefaultInstance().toByteString());
        postKey0.setOutputPrefixType((OutputPrefixType) Ed25519Serializer.VARIANTS.toProto(params.variant));

        return FlexibleWrapper.create((KeyFormatProto) postKey0.build());
    }

    /**
     * kind 0 builds a signer from a private key, and any other kind a verifier from a public key.
     * Both are gated by TinkFips.isCompatible(1); when that check fails, the error is raised and
     * null is returned only if raise returns.
     */
    @Override
    public Object constructPrimitive(KeyMaterial parameters) {
        int i10 = this.kind;
        // LEGACY is the only variant whose fallback signer or verifier gets the one-byte {0} final
        // argument; every other variant gets an empty array.
        KeyVariant legacy = KeyVariant.LEGACY;
        Object primitive = null;
        switch (i10) {
            case 0: {
                Ed25519PrivateKeyData privateKey = (Ed25519PrivateKeyData) parameters;
                if (TinkFips.isCompatible(1)) {
                    try {
                        if (false) {
                            throw (GeneralSecurityException) null;
                        }
                        primitive = Ed25519Signer.create(privateKey);
                    } catch (GeneralSecurityException e) {
                        // If the library factory throws, a signer is built directly from the raw
                        // private bytes and output prefix. It is returned only after FIPS
                        // compatibility is checked again and the key is confirmed to be exactly 32
                        // bytes.
                        byte[] arr = ((Clock2) privateKey.privateKeyBytes.bytes).toByteArray();
                        byte[] prefix = privateKey.getOutputPrefix().toByteArray();
                        KeyVariant keyParams = privateKey.publicKey.parameters.variant;
                        Ed25519Signer res = new Ed25519Signer(arr, prefix, keyParams != legacy ? new byte[0] : new byte[] {0});
                        if (!TinkFips.isCompatible(1)) {
                            SerializationErrors.raise("Can not use Ed25519 in FIPS-mode.");
                            throw null;
                        }
                        if (arr.length != 32) {
                            Checks.fail("Given private key's length is not 32");
                            throw null;
                        }
                        CurveArithmetic.deriveScalar(CurveArithmetic.hashSecret(arr)).toPublicPoint();
                        primitive = res;
                    }
                } else {
                    SerializationErrors.raise("Can not use Ed25519 in FIPS-mode.");
                }
                return primitive;
            }
            default: {
                Ed25519PublicKeyData publicKey = (Ed25519PublicKeyData) parameters;
                if (TinkFips.isCompatible(1)) {
                    try {
                        if (false) {
                            throw (GeneralSecurityException) null;
                        }
                        primitive = Ed25519VerifierFactory.create(publicKey);
                    } catch (GeneralSecurityException e) {
                        // Fallback verifier built from the raw public key bytes and output prefix,
                        // used when the factory throws.
                        byte[] rT = publicKey.publicKeyBytes.toByteArray();
                        byte[] sG = publicKey.outputPrefix.toByteArray();
                        byte[] keyPrefix2 = publicKey.parameters.variant != legacy ? new byte[0] : new byte[] {0};
                        primitive = new Ed25519Verifier(rT, sG, keyPrefix2);
                    }
                } else {
                    SerializationErrors.raise("Can not use Ed25519 in FIPS-mode.");
                }
                return primitive;
            }
        }
    }

    @Override
    public Object create(Object container) {

        Object res = null;
        int i10 = this.kind;
        switch (i10) {
            case 9:
                Lazy executor = ExecutorsRegistrar.a;
                res = (ScheduledExecutorService) executor.get();
                return res;
            case 10:
                Lazy executor2 = ExecutorsRegistrar.c;
                res = (ScheduledExecutorService) executor2.get();
                return res;
            case 11:
                Lazy executor3 = ExecutorsRegistrar.b;
                res = (ScheduledExecutorService) executor3.get();
                return res;
            case 12:
                Lazy executor4 = ExecutorsRegistrar.a;
                return DirectExecutor.INSTANCE;
            case 23:
                return FirebaseInstallationsRegistrar.a(container);
            case 25:
                return FirebasePerfRegistrar.a(container);
            case 28:
                return FirebaseSessionsRegistrar.b(container);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public void invoke(Player.Listener listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }

    @Override
    public KeyMaterial parseKey(SerializationInput serializedKey) {
        // The outer catch rethrows any checked exception unchecked, including the
        // GeneralSecurityException for a non-zero version.
        try {
            int i10 = this.kind;
            KeyMaterial key = null;
            SerializedKeyData keyData = (SerializedKeyData) serializedKey;

            switch (i10) {
                case 5:
                    // Public key: the type URL must match exactly. The value must parse as a
                    // version-0 key proto, and its key bytes, the variant from the output prefix
                    // and the id requirement form the key.
                    if (keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.Ed25519PublicKey")) {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            VersionedKeyValue proto =
                                    VersionedKeyValue.parseFrom(keyData.value, ExtensionRegistryHolder.EMPTY_REGISTRY);
                            if (proto.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            key = Ed25519PublicKeyData.create(
                                    (KeyVariant) Ed25519Serializer.VARIANTS.fromProto(keyData.outputPrefix),
                                    Clock2.copyFrom(proto.getKeyValue().toByteArray()),
                                    keyData.idRequirement);
                        } catch (InvalidProtocolBufferException e) {
                            // On a protobuf parse failure raise is called. If it returns, key is
                            // still null and null is returned.
                            SerializationErrors.raise("Parsing Ed25519PublicKey failed");
                        }
                    } else {
                        SerializationErrors.failWithValue(
                                keyData.typeUrl,
                                "Wrong type URL in call to Ed25519ProtoSerialization.parsePublicKey: ");
                    }
                    return key;
                default:
                    if (keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            Ed25519PrivateKeyProto proto =
                                    Ed25519PrivateKeyProto.parseFrom(keyData.value, ExtensionRegistryHolder.EMPTY_REGISTRY);

                            // Both the private key proto and its embedded public key proto must be
                            // version 0.
                            if (proto.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }

                            VersionedKeyValue sK = proto.getPublicKey();

                            if (sK.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }

                            Ed25519PublicKeyData publicKey = Ed25519PublicKeyData.create(
                                    (KeyVariant) Ed25519Serializer.VARIANTS.fromProto(keyData.outputPrefix),
                                    Clock2.copyFrom(sK.getKeyValue().toByteArray()),
                                    keyData.idRequirement);

                            byte[] bytes_1 = proto.getKeyValue().toByteArray();
                            // The private bytes are wrapped in SecretBytes and paired with the
                            // public key rebuilt from the embedded proto.
                            key = Ed25519PrivateKeyData.create(publicKey, new SecretBytes(Clock2.copyFrom(bytes_1)));
                        } catch (InvalidProtocolBufferException e) {
                            SerializationErrors.raise("Parsing Ed25519PrivateKey failed");
                        }
                    } else {
                        SerializationErrors.failWithValue(
                                keyData.typeUrl,
                                "Wrong type URL in call to Ed25519ProtoSerialization.parsePrivateKey: ");
                    }
                    return key;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
    }

    @Override
    public Object then(Task task) {
        int i10 = this.kind;
        switch (i10) {
            case 14:
                int res = 403;
                return res;
            default:
                return -1;
        }
    }

    @Override
    public Task then(Object value) {

        FetchResult result = (FetchResult) value;
        Task task = Tasks.forResult(null);

        return task;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
