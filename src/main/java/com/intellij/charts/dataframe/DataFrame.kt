/*
 * Looks up columns by name; the first match wins, and no match throws NoSuchElementException.
 */
package com.intellij.charts.dataframe

import com.intellij.charts.dataframe.columns.Column
import com.intellij.charts.dataframe.columns.ColumnId

class DataFrame(private val columns: List<Column<*>>) {
  operator fun get(columnId: ColumnId): Column<*> {
    return columns.first { it.name == columnId.name }
  }
}
