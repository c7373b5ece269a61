/* Stand-in for the Audience Network ads SDK, which is not served: no ad network is reached. */
package com.facebook.ads;

/** Hears a native ad: a(b) when it has loaded, a(b, d) when it failed, b to d other events. */
public interface t {
    void a(b ad);

    void a(b ad, d adError);

    void b(b ad);

    void c(b ad);

    void d(b ad);
}
