// Compose stand-in: the owner view's autofill manager as AutofillEnteredCallback.java uses it (the platform
// AutofillManager it tells when a field is entered, and the owner view). The stand-in's host has no autofill, so
// nothing makes one.
package unnamed

/** Holds the platform autofill manager (android.view.autofill.AutofillManager). */
class AutofillManagerHolder(@JvmField val manager: Any?)

/** An owner view's autofill: its platform manager and the view its fields belong to. */
class AutofillHost(@JvmField val managerHolder: AutofillManagerHolder, @JvmField val view: android.view.View)
