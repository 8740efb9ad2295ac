// Stand-in for a script evaluator's values as its array built-ins (reduce, filter) use them: numbers, sparse arrays, callables, the interrupt marker, the evaluation context and the evaluator.
package unnamed

/** A value of the evaluated language. */
abstract class Value {
    /** The value's truth: true unless a subclass says otherwise. */
    open fun asBoolean(): Boolean = true
}

class NumberValue(@JvmField val value: Double) : Value() {
    override fun asBoolean(): Boolean = value != 0.0 && !value.isNaN()
    override fun equals(other: Any?) = other is NumberValue && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = if (value == Math.floor(value) && !value.isInfinite()) value.toLong().toString() else value.toString()
}

/** An array whose indices may have holes. */
class ArrayValue : Value() {
    private val elements = java.util.TreeMap<Int, Value?>()

    /** One more than the highest index set. */
    fun length(): Int = if (elements.isEmpty()) 0 else elements.lastKey() + 1
    fun has(index: Int): Boolean = elements.containsKey(index)
    fun get(index: Int): Value? = elements[index]
    fun set(index: Int, value: Value?) {
        elements[index] = value
    }

    /** The indices that hold a value, ascending. */
    fun indices(): Iterator<Int> = ArrayList(elements.keys).iterator()

    override fun toString() = (0 until length()).joinToString(",", "[", "]") { elements[it]?.toString() ?: "" }
}

/** What an evaluation gives when it was interrupted (an error or a control transfer). */
class InterruptValue(@JvmField val reason: Any?) : Value()

/** A value that can be called with arguments. */
interface CallableValue {
    fun call(context: EvalContext, args: List<Value?>): Value?
}

/** A function of the language: calling it executes its body. */
abstract class FunctionValue : Value(), CallableValue {
    abstract fun execute(context: EvalContext, args: List<Value?>): Value

    override fun call(context: EvalContext, args: List<Value?>): Value? = execute(context, args)
}

/** Evaluates a value (an expression or a reference) to the value it stands for. */
fun interface Evaluator {
    fun evaluate(context: EvalContext, value: Value): Value?
}

/** What an evaluation runs in: its evaluator. */
class EvalContext(@JvmField val evaluator: Any?)
