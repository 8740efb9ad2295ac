// Stand-in for Compose's MutatePriority: how urgently a change to scroll or drag state may take over from another.
package unnamed

enum class MutationPriority { Default, UserInput, PreventUserInput }
