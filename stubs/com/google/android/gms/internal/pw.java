// Stand-in for an internal type of Google's ad SDK, which is not served here: the interface of qf, qg and qh.
package com.google.android.gms.internal;

interface pw {
    void a(byte[] first, byte[] second);
}
