package unnamed

/** The base of the label styles (LabelStyle), which compare by their fields. */
abstract class StyleSpec

/** A label's start or end icon: a vector icon. */
typealias FillSpec = VectorIcon
