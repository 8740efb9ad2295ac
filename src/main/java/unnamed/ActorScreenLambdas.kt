package unnamed

import android.content.Context

/*
 * The actor details screen's composable lambdas that ActorScreens builds (the photo pager's page, the movies
 * section's content; the scaffold's body is ActorBodyLambda), its titled
 * section, and the fixed actions its callbacks send (ClickDispatcher 11-13).
 */

/** The actor screen's fixed actions as ClickDispatcher sends them: a the screen shown, b the photo tapped, c going back. */
object OptionKind {
    @JvmField val a: ActorScreenAction = ActorScreenAction.ScreenViewed

    /** A tap on the actor's photo loads the actor again (the photo shows the placeholder while nothing is loaded). */
    @JvmField val b: ActorScreenAction = ActorScreenAction.Retry

    @JvmField val c: ActorScreenAction = CloseScreen
}

/** A string resource by its name, read when it is shown (the name itself if there is no such resource). */
class StringKey(@JvmField val name: String) {
    fun resolve(context: Context): String {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id != 0) context.getString(id) else name
    }
}

object StringKeys {
    fun of(name: String): StringKey = StringKey(name)
}

object Sections {
    /** A titled section: its title, then its content (composer, changed). */
    @JvmStatic
    fun section(title: StringKey, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1829735377)
        val text = title.resolve(composer.consume(AndroidLocals.context) as Context)
        emitNode("Column", Modifier3 then SemanticsElement(testTag = title.name)) {
            emitNode("Text", Modifier3 then TextElement(text))
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        }
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> section(title, content, c as Composer, changed or 1) }
    }
}

/** A page of the actor's photo pager: (pager scope, page, composer, changed); the photo at page. */
class MoviePageLambda(@JvmField val photos: List<*>, @JvmField val onAction: Function1<*, *>, @JvmField val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val url = photos[page as Int].toString()
        emitNode("Image", SizeModifiers.fillMaxWidth(Modifier3, 1.0f) then SemanticsElement(description = url, testTag = "actor_photo_$page"))
        return Unit
    }
}

/** The actor's movies section's content: each movie's title, a tap choosing it (SelectAction with its id). */
class MovieSectionLambda(@JvmField val movies: List<*>, @JvmField val onAction: Function1<*, *>, @JvmField val kind: Int, flag: Byte) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            composer.skipToGroupEnd()
            return Unit
        }
        emitNode("Column", Modifier3) {
            for (item in movies) {
                val movie = item as? Movie
                val title = movie?.title ?: item.toString()
                emitNode("Text", Modifier3 then TextElement(title) then ClickableElement(true, null, "button") {
                    if (movie != null) (onAction as Function1<Any?, Any?>).invoke(SelectAction(movie.id.value))
                })
            }
        }
        return Unit
    }
}
