package unnamed

/** Shared lookups under one name: the current type scale and colour scheme. */
object KeyConstants {
    @JvmStatic fun typography(composer: Composer): MaterialTheme = composer.consume(AppTheme.typography) as MaterialTheme
    @JvmStatic fun colors(composer: Composer): Dimens2 = composer.consume(AppTheme.colors) as Dimens2
}
