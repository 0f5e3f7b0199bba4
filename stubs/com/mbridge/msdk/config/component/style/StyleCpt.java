// Stand-in for the mbridge SDK's style component: i applies a style model, h attaches a view.
package com.mbridge.msdk.config.component.style;

import android.view.View;

import com.mbridge.msdk.config.component.style.model.b;

public class StyleCpt {

    public b model;
    public View view;

    public static void i(StyleCpt component, b model) {
        component.model = model;
    }

    public static void h(StyleCpt component, View view) {
        component.view = view;
    }
}
