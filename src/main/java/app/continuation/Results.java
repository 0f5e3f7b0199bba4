// Builds and checks the raw failure form of a Result, which Kotlin code cannot name.
package app.continuation;

public final class Results {
    public static Object failure(Throwable e) {
        return kotlin.ResultKt.createFailure(e);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
