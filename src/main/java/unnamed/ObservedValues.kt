package unnamed

/** What a SwitchFunction of kind 9 is made for; it is not read. */
interface Host

/** An item whose class name SwitchFunction's name selector (kind 2) gives. */
interface Item

/** A candidate that SwitchFunction's kind 9 accepts. */
interface Candidate

/** An int that SwitchFunction's item observer (kind 1) reads. */
class ObservedInt(@JvmField val value: Int)
