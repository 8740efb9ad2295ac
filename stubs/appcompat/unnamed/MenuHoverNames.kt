// Stand-in for appcompat's cascading menu popup as the merged code names it: the menus it shows, and what a hovered item does to them.
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem

/** A menu as the popup shows it. */
typealias MenuModel = Menu

/** An item of a shown menu. */
typealias MenuItemModel = MenuItem

/** Told when the pointer enters or leaves an item of a shown menu. */
interface MenuHoverListener {
    fun onItemHoverEnter(menu: MenuModel, item: MenuItemModel)

    fun onItemHoverExit(menu: MenuModel, item: MenuItem)
}

/** A menu that the popup shows. */
class ShowingMenuInfo(@JvmField val menu: MenuModel)

/** A popup that shows a menu and the submenus opened from it, each over the one before. */
class CascadingPopup {
    /** Runs the hover callbacks (each posted with its menu as token). */
    @JvmField
    val hoverHandler = Handler(Looper.getMainLooper())

    /** The menus shown, the first opened first. */
    @JvmField
    val showingMenus = ArrayList<ShowingMenuInfo>()
}

/**
 * What a hover on [item] of [menu] does once it lasted: closes the menu shown after [menu] (if
 * any), then opens [item]'s submenu when it is enabled and has one.
 */
class HoverEnterRunnable(
    @Suppress("UNUSED_PARAMETER") listener: MenuHoverListener,
    private val next: ShowingMenuInfo?,
    private val item: MenuItemModel,
    private val menu: MenuModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        next?.menu?.close()
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performIdentifierAction(item.itemId, 0)
        }
    }
}
