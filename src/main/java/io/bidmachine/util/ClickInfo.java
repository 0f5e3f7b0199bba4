// Where and how a rendered ad was clicked.
package io.bidmachine.util;

public class ClickInfo {
}
