/*
 * Callback for zip extra-field records: given a header id and a data size, it reads file
 * timestamps from source into three shared ValueRef holders. Mode 0 reads the extended timestamp
 * record and mode 1 the NTFS record; every other id returns Unit without reading. A malformed
 * record logs a warning and returns null instead of Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZipExtraParser implements Function2 {
	public final int mode;
	public final ZipSource source;
	public final ValueRef modTime;
	public final ValueRef accessTime;
	public final ValueRef createTime;

	/**
	 * Passing source first selects mode 0; the overload that takes modTime first selects mode 1.
	 */
	public ZipExtraParser(ZipSource source, ValueRef modTime, ValueRef accessTime, ValueRef createTime) {
		this.mode = 0;
		this.source = source;
		this.modTime = modTime;
		this.accessTime = accessTime;
		this.createTime = createTime;
	}

	@Override
	public final Object invoke(Object id, Object size) {
		int mode = this.mode;
		Unit unit = null;
		switch (mode) {
			case 0: {
				int headerID = (Integer) id;
				long dataSize = (Long) size;
				// Extended timestamp extra field (0x5455)
				if (headerID == 21589) {
					// Bytes needed: 1 flag byte plus 4 per flagged time. For example, flags 0b101
					// need 1+4+4 = 9.
					long requiredSize = 1L;
					if (dataSize < 1L) {
						ZipLog.warn("bad zip: extended timestamp extra too short");
						return unit;
					}
					byte flags = this.source.readByte();
					boolean hasModifiedTime;
					if ((flags & 1) == 1) {
						hasModifiedTime = true;
					} else {
						hasModifiedTime = false;
					}

					boolean hasAccessTime;
					if ((flags & 2) == 2) {
						hasAccessTime = true;
					} else {
						hasAccessTime = false;
					}

					boolean hasCreationTime;
					if ((flags & 4) == 4) {
						hasCreationTime = true;
					} else {
						hasCreationTime = false;
					}

					if (hasModifiedTime) {
						requiredSize = 5L;
					}
					if (hasAccessTime) {
						requiredSize += 4L;
					}
					if (dataSize < (hasCreationTime ? requiredSize + 4L : requiredSize)) {
						ZipLog.warn("bad zip: extended timestamp extra too short");
						return unit;
					}
					if (hasModifiedTime) {
						// Times are read as 32-bit little-endian values in flag order; holders
						// whose flag is clear keep their old values.
						this.modTime.value = this.source.readIntLe();
					}
					if (hasAccessTime) {
						this.accessTime.value = this.source.readIntLe();
					}
					if (hasCreationTime) {
						this.createTime.value = this.source.readIntLe();
					}
				}
				unit = Unit.INSTANCE;
				return unit;
			}
			default: {
				int tag = (Integer) id;
				long attributeSize = (Long) size;
				// NTFS extra attribute tag 0x0001: three little-endian longs
				if (tag == 1) {
					// A non-null modTime means a tag-1 value was already read, so a repeat is
					// rejected.
					if (this.modTime.value != null) {
						ZipLog.warn("bad zip: NTFS extra attribute tag 0x0001 repeated");
						return unit;
					}
					// The data must be exactly 24 bytes: three 8-byte little-endian values for
					// modified, access and creation time.
					if (attributeSize != 24L) {
						ZipLog.warn("bad zip: NTFS extra attribute tag 0x0001 size != 24");
						return unit;
					}
					this.modTime.value = this.source.readLongLe();
					this.accessTime.value = this.source.readLongLe();
					this.createTime.value = this.source.readLongLe();
				}
				unit = Unit.INSTANCE;
				return unit;
			}
		}
	}

	public ZipExtraParser(ValueRef modTime, ZipSource source, ValueRef accessTime, ValueRef createTime) {
		this.mode = 1;
		this.modTime = modTime;
		this.source = source;
		this.accessTime = accessTime;
		this.createTime = createTime;
	}
}
