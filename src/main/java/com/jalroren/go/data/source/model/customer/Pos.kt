/*
 * Runtime-retained property annotation that gives each field its index for ordering by reflection.
 */
package com.jalroren.go.data.source.model.customer

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Pos(val value: Int)
