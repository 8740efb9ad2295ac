package unnamed

/** An icon button's colours: container and content, enabled and disabled. */
data class IconButtonColorSet(
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val disabledContainerColor: Long,
    @JvmField val disabledContentColor: Long,
)

/** The opacity of disabled content. */
object Alphas {
    @JvmField val DISABLED = 0.38f
}

/** The icon button's tokens: a round shape, a 24 dp icon inside an 8 dp state-layer inset on each side, a 1 dp outline. */
object IconButtonTokens {
    @JvmField val SHAPE = ShapeKey.CornerFull
    @JvmField val ICON_SIZE = 24.0f
    @JvmField val STATE_INSET = 8.0f
    @JvmField val OUTLINE_WIDTH = 1.0f
}

/** The shape of a shape role. */
object ShapeResolver {
    @JvmStatic fun fromToken(key: ShapeKey, composer: Composer): ShapeSpec = when (key) {
        ShapeKey.CornerExtraSmallTop -> CornerShape(4f, 4f, 0f, 0f)
        ShapeKey.CornerMedium -> ShapeDefaults.Medium
        ShapeKey.CornerExtraLarge -> ShapeDefaults.ExtraLarge
        ShapeKey.CornerFull -> androidx.compose.foundation.shape.CircleShape
    }
}
