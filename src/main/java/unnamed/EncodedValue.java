package unnamed;

/** A value that ParcelablePair writes into a parcel as its serialized bytes. */
public interface EncodedValue {
    byte[] serialize();
}
