/*
 * Outer response envelope; its state, timestamp and card are all declared non-null.
 */
package com.melvonor.studentcard.data.dataremote.models

data class StudentCardResponseRemote(  val state: String,
                                   val timestamp: String,
                                   val response : StudentCardRemote)
