// Stand-in for androidx.compose.ui.graphics: the stand-in's Color and Brush.
package androidx.compose.ui.graphics

typealias Color = unnamed.Color
typealias Brush = unnamed.Brush
