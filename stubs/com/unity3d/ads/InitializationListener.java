// Stand-in for Unity Ads' initialization listener of the newer API.
package com.unity3d.ads;

public interface InitializationListener {
    void onInitializationFailed(String message);
}
