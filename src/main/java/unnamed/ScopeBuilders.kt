package unnamed

/** The scope that a LambdaBuilderFunction's builders are made for. */
interface BuilderScope

/** The builder that kind 0 of LambdaBuilderFunction hands to its configure block. */
class PrimaryScopeBuilder(@JvmField val scope: BuilderScope)

/** The builder that the other kinds of LambdaBuilderFunction hand to their configure block. */
class SecondaryScopeBuilder(@JvmField val scope: BuilderScope)
