// Stand-in for a Compose foundation type (R8-renamed) that ConfigHolder3 keeps as its config, beside a
// MutatePriority default; nothing reads a member of it.
package unnamed

interface b04
