// Stand-in for the GAM SDK's ad load listener: G reports a failed load.
package b4;

public interface c_2 {
    void G();
}
