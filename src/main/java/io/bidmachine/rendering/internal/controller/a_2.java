// View listener that belongs to controller a.
package io.bidmachine.rendering.internal.controller;

public class a_2 {

    public final d a;

    public a_2(d a) {
        this.a = a;
    }
}
