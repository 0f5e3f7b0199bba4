// Stand-in for a shaded media3 player: g returns its media period queue.
package y2;

public class j0 {

    public final q1_2 a = new q1_2();

    public q1_2 g() {
        return a;
    }
}
