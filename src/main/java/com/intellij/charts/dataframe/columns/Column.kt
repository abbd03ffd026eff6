package com.intellij.charts.dataframe.columns

/**
 * Only the name is compared when a DataFrame looks a column up.
 */
class ColumnId(val name: String)

/**
 * One value per row; a cell may be null.
 */
open class Column<T>(val name: String, val type: ColumnType, private val values: List<T?>) : Iterable<T?> {
  /**
   * Null cells count toward the size.
   */
  val size: Int
    get() = values.size

  /**
   * Throws IndexOutOfBoundsException for an index outside 0 until size.
   */
  operator fun get(index: Int): T? = values[index]

  /**
   * Iteration yields null cells too, so callers must handle them.
   */
  override fun iterator(): Iterator<T?> = values.iterator()
}

class IntColumn(name: String, values: List<Int?>) : Column<Int>(name, IntType, values)

class LongColumn(name: String, values: List<Long?>) : Column<Long>(name, LongType, values)

class DoubleColumn(name: String, values: List<Double?>) : Column<Double>(name, DoubleType, values)

class StringColumn(name: String, values: List<String?>) : Column<String>(name, StringType, values)

/**
 * Each cell is a list of T, or null.
 */
class ArrayColumn<T>(name: String, type: ArrayColumnType<*>, cells: List<ArrayList<T>?>) : Column<List<T>>(name, type, cells)
