/*
 * Declares an empty internal class, visible only within its module.
 */
package logger.recorder.internal

internal class LogSerializer
