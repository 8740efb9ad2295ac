package I7

/** Builds the components of the shorts' trailer pages. */
class TrailerComponentFactory
