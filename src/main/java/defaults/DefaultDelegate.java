// Held by a TaggedDelegate whose tag needs no other object.
package defaults;

public final class DefaultDelegate {}
