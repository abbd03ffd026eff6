package com.intellij.charts.dataframe.aggregation

enum class NumberOp { PLUS, TIMES }

open class Monoid<T>(val value: T, private val op: (T, T) -> T) {
  operator fun times(other: T): Monoid<T> = Monoid(op(value, other), op)
}

class IntMonoid(value: Int, op: (Int, Int) -> Int) : Monoid<Int>(value, op)

class LongMonoid(value: Long, op: (Long, Long) -> Long) : Monoid<Long>(value, op)

class DoubleMonoid(value: Double, op: (Double, Double) -> Double) : Monoid<Double>(value, op)
