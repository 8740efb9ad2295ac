// Stand-in for Compose's clickable modifier as the Java-form code calls it: the node becomes tappable (ComposeHost.tap).
package unnamed

object ClickModifiers {
    /** (modifier, enabled, onClickLabel, onClick, mask); bit 1 of mask: enabled left out (true), bit 2: no label. */
    @JvmStatic fun clickable(modifier: Modifier3, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier3 =
        modifier then ClickableElement(if (mask and 1 != 0) true else enabled, if (mask and 2 != 0) null else onClickLabel, null) { onClick.invoke() }

    /** The composed form, with the composer: (modifier, onClick, composer). */
    @JvmStatic fun clickable(modifier: Modifier3, onClick: Function0<*>, composer: Composer): Modifier3 =
        modifier then ClickableElement(true, null, null) { onClick.invoke() }

    /** (changed, composer, modifier, onClick). */
    @JvmStatic fun clickable(changed: Int, composer: Composer, modifier: Modifier3, onClick: Function0<*>): Modifier3 =
        clickable(modifier, onClick, composer)
}
