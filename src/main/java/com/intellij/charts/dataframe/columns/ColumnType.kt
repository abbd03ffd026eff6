/*
 * Singleton objects tag the element type of a column. The array variants also build the flat
 * column for their element type, pairing IntArrayType with IntColumn, LongArrayType with
 * LongColumn, DoubleArrayType with DoubleColumn and StringArrayType with StringColumn.
 */
package com.intellij.charts.dataframe.columns

interface ColumnType

object IntType : ColumnType

object LongType : ColumnType

object DoubleType : ColumnType

object StringType : ColumnType

/**
 * T is the element type inside each list cell, not the type of the cell itself.
 */
abstract class ArrayColumnType<T> : ColumnType {
  /**
   * Builds the plain column of the element type.
   */
  abstract fun createDataColumnEncl(name: String, data: List<T?>): Column<T>
}

object IntArrayType : ArrayColumnType<Int>() {
  /**
   * The name and data go straight into the column, with no copying or filtering of nulls.
   */
  override fun createDataColumnEncl(name: String, data: List<Int?>): Column<Int> = IntColumn(name, data)
}

object LongArrayType : ArrayColumnType<Long>() {
  override fun createDataColumnEncl(name: String, data: List<Long?>): Column<Long> = LongColumn(name, data)
}

object DoubleArrayType : ArrayColumnType<Double>() {
  override fun createDataColumnEncl(name: String, data: List<Double?>): Column<Double> = DoubleColumn(name, data)
}

object StringArrayType : ArrayColumnType<String>() {
  override fun createDataColumnEncl(name: String, data: List<String?>): Column<String> = StringColumn(name, data)
}
