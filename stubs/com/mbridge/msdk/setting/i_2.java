// Stand-in for the mbridge SDK's setting holder: a stores a setting's value.
package com.mbridge.msdk.setting;

public class i_2 {

    public String value;

    public static void a(String value, i_2 setting) {
        setting.value = value;
    }
}
