// Stand-in for a shaded media3 common type (player, format or flag set), passed through as is.
package io.bidmachine.media3.common;

public class p_2 {
}
