package unnamed

/** Content that draws itself in the current composition: (changed flags, composer). */
interface ContentRenderer {
    fun render(changed: Int, composer: Composer)
}

/** One step of a multi-step screen, drawn as its own content: (changed flags, composer). */
interface Step {
    fun render(changed: Int, composer: Composer)
}
