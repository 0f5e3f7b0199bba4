// Stand-in for the mbridge SDK's style model.
package com.mbridge.msdk.config.component.style.model;

public class b {
}
