// Stand-in for Compose's AnnotatedString.Annotation (under its shortened name us): the marker of what a span of annotated text carries.
package unnamed

interface us
