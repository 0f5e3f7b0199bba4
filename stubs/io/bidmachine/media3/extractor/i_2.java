// Stand-in for a shaded media3 holder: b_3 a function to hand values to, c its owner. As an event
// renderer it records each call in calls and completes the action; t turns a click's parameters
// into appearance data.
package io.bidmachine.media3.extractor;

import android.util.Log;

import io.bidmachine.rendering.model.ActionType;
import io.bidmachine.rendering.model.AppearanceData;
import io.bidmachine.rendering.model.EventEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public class i_2 {

    public final Object b_3;
    public final Object c;
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public i_2() {
        this(null, null);
    }

    public i_2(Object b_3, Object c) {
        this.b_3 = b_3;
        this.c = c;
    }

    private void handled(String call, Function0 completion) {
        calls.add(call);
        completion.invoke();
    }

    public static AppearanceData t(List actions) {
        return new AppearanceData(actions);
    }

    public void C(ActionType type, EventEnvironment environment, Function0 message) {
        Log.d("i_2", type + (message == null ? "" : " " + message.invoke()));
    }

    public void J(ActionType type, EventEnvironment environment, String name, Function0 completion) { handled("J", completion); }

    public void H(ActionType type, EventEnvironment environment, String name, List actions, Function0 completion) { handled("H", completion); }

    public void B(ActionType type, EventEnvironment environment, String name, List actions, Function0 completion) { handled("B", completion); }

    public void O(ActionType type, EventEnvironment environment, i_2 data, Function0 completion) { handled("O", completion); }

    public void v(ActionType type, EventEnvironment environment, i_2 data, Function0 completion) { handled("v", completion); }

    public void E(ActionType type, EventEnvironment environment, String id, List actions, Function0 completion) { handled("E", completion); }

    public void L(ActionType type, EventEnvironment environment, String id, List actions, Function0 completion) { handled("L", completion); }

    public void I(ActionType type, EventEnvironment environment, String id, List actions, Function0 completion) { handled("I", completion); }

    public void G(ActionType type, EventEnvironment environment, String id, String name, Function0 completion) { handled("G", completion); }

    public void P(ActionType type, EventEnvironment environment, String id, String name, Function0 completion) { handled("P", completion); }

    public void A(ActionType type, EventEnvironment environment, String id, String name, List actions, Function0 completion) { handled("A", completion); }

    public void K(ActionType type, EventEnvironment environment, String id, String name, Function0 completion) { handled("K", completion); }

    public void x(ActionType type, EventEnvironment environment, String name, Function0 completion) { handled("x", completion); }

    public void F(ActionType type, EventEnvironment environment, String name, Function0 completion) { handled("F", completion); }

    public void y(ActionType type, EventEnvironment environment, String id, String name, i_2 data, Function0 completion) { handled("y", completion); }

    public void z(ActionType type, EventEnvironment environment, String id, String name, Function0 completion) { handled("z", completion); }
}
