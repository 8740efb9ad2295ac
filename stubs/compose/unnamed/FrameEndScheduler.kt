// Stand-in for Compose's frame-end scheduler type: what a reference to a clock's
// scheduleFrameEndCallback is converted to (SchedulerFunctionReference). The stand-in's frame clock
// runs no frame-end callbacks, so the type carries no member.
package unnamed

interface FrameEndScheduler
