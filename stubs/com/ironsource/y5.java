// Stand-in for an ironSource store listener: a takes the store's parameters.
package com.ironsource;

import java.util.Map;

public interface y5 {
    void a(Map params);
}
