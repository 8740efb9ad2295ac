// Stand-in for androidx.compose.ui: the modifier and alignments are the stand-in's own (unnamed.Modifier3, unnamed.Alignment).
package androidx.compose.ui

typealias Modifier = unnamed.Modifier3
typealias Alignment = unnamed.Alignment
