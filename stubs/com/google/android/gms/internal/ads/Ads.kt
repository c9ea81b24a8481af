// Stand-in for the ads SDK's adapter factory and app open loader type (obfuscated names).
package com.google.android.gms.internal.ads

import r3.bg
import r3.ic
import r3.of

class ka

interface r5_2 {
    fun x2(orientation: of)
    fun K3(listener: ic)
    fun t1(request: bg)
}
