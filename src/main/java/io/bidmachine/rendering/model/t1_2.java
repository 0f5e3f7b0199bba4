// A video ad's media source.
package io.bidmachine.rendering.model;

public class t1_2 {
}
