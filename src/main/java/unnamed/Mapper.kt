package unnamed

/** Binding 31: the mapper of settings. */
class Mapper
