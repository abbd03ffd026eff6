/*
 * Subclasses turn a whole DataFrame into one result Column; columnId is fixed when the aggregator
 * is built.
 */
package com.intellij.charts.dataframe.aggregation

import com.intellij.charts.dataframe.DataFrame
import com.intellij.charts.dataframe.columns.Column
import com.intellij.charts.dataframe.columns.ColumnId

abstract class Aggregator(val columnId: ColumnId) {
  abstract fun process(dataFrame: DataFrame): Column<*>
}
