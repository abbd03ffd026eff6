/*
 * Applies each of the four aggregators to each column of a sample frame and prints the result name
 * and values. When an aggregator throws, it prints the exception message instead. Each pair runs
 * in its own try block, so one failure does not stop the rest.
 */
package com.intellij.charts.dataframe.aggregation

import com.intellij.charts.dataframe.DataFrame
import com.intellij.charts.dataframe.columns.ArrayColumn
import com.intellij.charts.dataframe.columns.ColumnId
import com.intellij.charts.dataframe.columns.DoubleArrayType
import com.intellij.charts.dataframe.columns.IntArrayType
import com.intellij.charts.dataframe.columns.LongArrayType
import com.intellij.charts.dataframe.columns.StringArrayType

fun main() {
  val frame = DataFrame(listOf(
    ArrayColumn("visits", IntArrayType, listOf(arrayListOf<Int?>(1, 5, 3), arrayListOf(null, 2), arrayListOf(), arrayListOf(null))),
    ArrayColumn("sizes", LongArrayType, listOf(arrayListOf<Long?>(2, 3), null, arrayListOf(4_000_000_000, 2), arrayListOf())),
    ArrayColumn("scores", DoubleArrayType, listOf(arrayListOf<Double?>(1.0, 2.0, 6.0), arrayListOf(0.5), arrayListOf(null), arrayListOf(-1.5, 2.5))),
    ArrayColumn("tags", StringArrayType, listOf(arrayListOf<String?>("pear", "Apple", "fig"), arrayListOf(null, "kiwi"), arrayListOf(null), arrayListOf()))
  ))
  for (name in listOf("visits", "sizes", "scores", "tags")) {
    val id = ColumnId(name)
    for (aggregator in listOf(Max(id), Min(id), Prod(id), Mad(id))) {
      // The label comes from the aggregator's runtime class name, for example "Prod(sizes)".
      val label = "${aggregator::class.simpleName}($name)"
      try {
        val result = aggregator.process(frame)
        println("$label -> ${result.name}: ${result.toList()}")
      }
      catch (e: Exception) {
        println("$label fails: ${e.message}")
      }
    }
  }
}
