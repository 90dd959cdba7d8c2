package com.melvonor.grades.domain.models

/**
 * One grade, as a grades notification carries it.
 */
data class Grade(
    val title: String,
    val description: String,
    val mark: String,
    val coefficient: Double,
    val credits: Double
)
