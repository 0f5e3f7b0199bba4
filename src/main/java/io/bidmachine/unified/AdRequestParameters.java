// Parameters of one ad request, handed on to the network adapters that collect for it.
package io.bidmachine.unified;

public class AdRequestParameters {
}
