/*
 * Runs Max, Min, Prod and Mad over one shared frame and checks the name and values of each result
 * column. Cells that are null, empty or hold only nulls are expected to yield null. Non-null
 * elements next to nulls are still used. A plain, non-array column is expected back as the very
 * same instance.
 */
package com.intellij.charts.dataframe.aggregation

import com.intellij.charts.dataframe.DataFrame
import com.intellij.charts.dataframe.columns.ArrayColumn
import com.intellij.charts.dataframe.columns.ColumnId
import com.intellij.charts.dataframe.columns.DoubleArrayType
import com.intellij.charts.dataframe.columns.DoubleColumn
import com.intellij.charts.dataframe.columns.IntArrayType
import com.intellij.charts.dataframe.columns.LongArrayType
import com.intellij.charts.dataframe.columns.StringArrayType
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertSame
import kotlin.test.assertTrue

class AggregationTest {
  /**
   * The cells cover a normal list, a list with a null element, a null cell and an empty list.
   */
  private val numbers = ArrayColumn("n", IntArrayType, listOf(arrayListOf<Int?>(1, 5, 3), arrayListOf(null, 2), null, arrayListOf()))
  /**
   * The mixed case checks String ordering, where every uppercase letter sorts before every
   * lowercase one.
   */
  private val tags = ArrayColumn("tags", StringArrayType,
    listOf(arrayListOf<String?>("pear", "Apple", "fig"), arrayListOf(null, "kiwi"), arrayListOf(null), arrayListOf("Zebra", "apple"), null))
  private val plain = DoubleColumn("plain", listOf(1.0, null))
  private val frame = DataFrame(listOf(
    numbers, tags, plain,
    ArrayColumn("ints", IntArrayType, listOf(arrayListOf<Int?>(2, null, 3), arrayListOf(), arrayListOf(null))),
    ArrayColumn("longs", LongArrayType, listOf(arrayListOf<Long?>(4_000_000_000, 2), null)),
    ArrayColumn("doubles", DoubleArrayType, listOf(arrayListOf<Double?>(0.5, 3.0), arrayListOf(null))),
    ArrayColumn("spread", IntArrayType, listOf(arrayListOf<Int?>(1, 2, 6), arrayListOf(null), null))
  ))

  /**
   * Pairing the name with the values lets one assertEquals check both.
   */
  private fun result(aggregator: Aggregator): Pair<String, List<Any?>> {
    val column = aggregator.process(frame)
    return column.name to column.toList()
  }

  @Test
  fun maxTakesLargestElementOfEachCell() {
    assertEquals("n (max)" to listOf(5, 2, null, null), result(Max(ColumnId("n"))))
    // "pear" beats "fig" and "Apple". "apple" beats "Zebra" because lowercase letters sort higher.
    assertEquals("tags (max)" to listOf("pear", "kiwi", null, "apple", null), result(Max(ColumnId("tags"))))
  }

  @Test
  fun minTakesSmallestElementOfEachCell() {
    assertEquals("n (min)" to listOf(1, 2, null, null), result(Min(ColumnId("n"))))
    assertEquals("longs (min)" to listOf(2L, null), result(Min(ColumnId("longs"))))
    assertEquals("doubles (min)" to listOf(0.5, null), result(Min(ColumnId("doubles"))))
    // "Apple" and "Zebra" win for the same reason: uppercase letters sort first.
    assertEquals("tags (min)" to listOf("Apple", "kiwi", null, "Zebra", null), result(Min(ColumnId("tags"))))
  }

  @Test
  fun prodMultipliesNonNullElements() {
    assertEquals("ints (prod)" to listOf(6, null, null), result(Prod(ColumnId("ints"))))
    // 4_000_000_000 * 2 = 8_000_000_000 is larger than Int can hold, so this checks that the
    // product stays Long.
    assertEquals("longs (prod)" to listOf(8_000_000_000L, null), result(Prod(ColumnId("longs"))))
    assertEquals("doubles (prod)" to listOf(1.5, null), result(Prod(ColumnId("doubles"))))
    // Strings cannot be multiplied, so Prod is expected to return the input column itself.
    assertSame(tags, Prod(ColumnId("tags")).process(frame))
    assertFalse(Prod.supports(tags))
    assertTrue(Prod.supports(numbers))
  }

  @Test
  fun madAveragesDeviationFromMean() {
    // [1, 2, 6] has mean 3 and deviations 2, 1 and 3, which average to 2.0. The result is Double
    // even for an Int column.
    assertEquals("spread (mad)" to listOf(2.0, null, null), result(Mad(ColumnId("spread"))))
    // Unlike Prod, Mad throws on a string column instead of handing it back.
    assertFailsWith<Exception> { Mad(ColumnId("tags")).process(frame) }
    assertFalse(Mad.supports(tags))
    assertTrue(Mad.supports(numbers))
  }

  @Test
  fun plainColumnIsHandedBack() {
    for (aggregator in listOf(Max(ColumnId("plain")), Min(ColumnId("plain")), Prod(ColumnId("plain")), Mad(ColumnId("plain")))) {
      assertSame(plain, aggregator.process(frame))
    }
  }

  @Test
  fun monoidMultipliesOnTimesAndAddsOtherwise() {
    assertEquals(6, (2.monoid(NumberOp.TIMES) * 3).value)
    assertEquals(5, (2.monoid(NumberOp.PLUS) * 3).value)
    assertEquals(5L, (2L.monoid(NumberOp.PLUS) * 3L).value)
    assertEquals(5.0, (2.0.monoid(NumberOp.PLUS) * 3.0).value)
    // Short is not one of the Int, Long or Double branches, so the call throws.
    assertFailsWith<UnsupportedOperationException> { 2.toShort().monoid(NumberOp.TIMES) }
  }
}
