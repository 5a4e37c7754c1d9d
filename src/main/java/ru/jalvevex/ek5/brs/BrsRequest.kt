/*
 * JS argument record for makeRequest; both fields default to empty.
 */
package ru.jalvevex.ek5.brs

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class BrsRequest : Record {
    @Field
    val operationType: String = ""

    @Field
    val dataJson: String = ""
}
