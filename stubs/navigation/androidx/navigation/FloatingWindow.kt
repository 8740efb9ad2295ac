// Stand-in for androidx.navigation.FloatingWindow: marks destinations shown above the screen below them (dialogs).
package androidx.navigation

interface FloatingWindow
