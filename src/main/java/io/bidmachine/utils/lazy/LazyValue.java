// A value computed when asked for.
package io.bidmachine.utils.lazy;

public interface LazyValue {

    Object get();
}
