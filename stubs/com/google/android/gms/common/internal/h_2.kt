// Stand-in for the ads SDK's argument checks (obfuscated name).
package com.google.android.gms.common.internal

object h_2 {
    fun f(reference: Any?, message: Any): Any = reference ?: throw NullPointerException(message.toString())
}
