/*
 * Wraps a number together with a binary operation so that values can be folded one at a time. The
 * monoid extension picks multiplication for TIMES and addition for any other op, for Int, Long and
 * Double only. Each `*` applies the operation and returns a new Monoid with the same operation, so
 * calls can be chained.
 */
package com.intellij.charts.dataframe.aggregation

internal inline fun <T : Number> T.monoid(op: NumberOp): Monoid<T> =
  @Suppress("UNCHECKED_CAST")
  when (this) {
    is Int -> {
      val func = arrayOf<(Int, Int) -> Int>({ a, b -> a * b }, { a, b -> a + b })
      // func[0] multiplies and func[1] adds, so 2.monoid(TIMES) * 3 has value 6, while PLUS gives
      // 5.
      IntMonoid(this, if (op == NumberOp.TIMES) func[0] else func[1])
    }
    is Long -> {
      val func = arrayOf<(Long, Long) -> Long>({ a, b -> a * b }, { a, b -> a + b })
      LongMonoid(this, if (op == NumberOp.TIMES) func[0] else func[1])
    }
    is Double -> {
      val func = arrayOf<(Double, Double) -> Double>({ a, b -> a * b }, { a, b -> a + b })
      DoubleMonoid(this, if (op == NumberOp.TIMES) func[0] else func[1])
    }
    else -> throw UnsupportedOperationException("Unsupported monoid")
  } as Monoid<T>

enum class NumberOp { PLUS, TIMES }

open class Monoid<T>(val value: T, private val op: (T, T) -> T) {
  /**
   * The receiver is left unchanged; the running total lives only in the returned instance.
   */
  operator fun times(other: T): Monoid<T> = Monoid(op(value, other), op)
}

class IntMonoid(value: Int, op: (Int, Int) -> Int) : Monoid<Int>(value, op)

class LongMonoid(value: Long, op: (Long, Long) -> Long) : Monoid<Long>(value, op)

class DoubleMonoid(value: Double, op: (Double, Double) -> Double) : Monoid<Double>(value, op)
