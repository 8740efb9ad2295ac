/*
 * Splits a dotted SKU into namespace, category and optional identifier.
 */
package unnamed

data class GooglePlaySku(val value: String) {

  val parts = value.split(".")
  val namespace = parts[0]
  val category = parts[1]
  val identifier = parts.run { if (size > 2) this[2] else null }
}
