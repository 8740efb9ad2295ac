package unnamed

/** The remote asset an IndexedItem carries at its index; nothing reads a member of it. */
interface AssetPayload
