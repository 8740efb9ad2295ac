package unnamed

/** Where a side-data provider's output goes ([SideDataProvider.setOutput]); nothing reads a member of it. */
interface Output

/** The metadata a side-data provider gives ([SideDataProvider.getMetadata]); nothing reads a member of it. */
interface MetadataBlock
