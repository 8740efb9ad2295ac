// Stand-in for the Facebook SDK: MetadataIndexer; automatic metadata indexing is not run, so enabling it has nothing to start.
package com.facebook.appevents.aam;

public final class MetadataIndexer {
    private MetadataIndexer() {
    }

    public static void a() {
    }
}
