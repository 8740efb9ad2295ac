package unnamed

/** The play icon that an unlocked episode's cover shows (Filled.PlayArrow), built once. */
object vf7 {
    private val icon: VectorIcon by lazy {
        val builder = VectorBuilder("Filled.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f)
        VectorBuilder.addPath(builder, listOf(MoveTo(8.0f, 5.0f), LineTo(8.0f, 19.0f), LineTo(19.0f, 12.0f), ClosePath), SolidFill(Colors.BLACK))
        builder.build()
    }

    fun v(): VectorIcon = icon
}
