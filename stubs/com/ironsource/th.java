// Stand-in for an ironSource blocking block, run on the calling thread.
package com.ironsource;

public interface th {

    Object invoke();
}
