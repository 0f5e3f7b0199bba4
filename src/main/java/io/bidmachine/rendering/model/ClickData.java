// Click data of a rendered ad.
package io.bidmachine.rendering.model;

public class ClickData {
}
