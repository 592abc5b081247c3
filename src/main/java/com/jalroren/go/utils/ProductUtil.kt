/*
 * Holds source-only product status codes: active 1, deactivated 2, delete 3.
 */
package com.jalroren.go.utils

class ProductUtil {
    @Retention(AnnotationRetention.SOURCE)
    annotation class Status {
        companion object {
            const val ACTIVE = 1
            const val DEACTIVATED = 2
            const val DELETE = 3
        }
    }
}
