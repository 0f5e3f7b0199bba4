// Masks signal bytes with its key (XOR, the key repeated).
package io.bidmachine.internal;

public final class SignalMasker {

    private final byte[] key;

    public SignalMasker(byte[] key) {
        this.key = key;
    }

    public byte[] mask(byte[] value) {
        byte[] masked = new byte[value.length];
        for (int i = 0; i < value.length; i++) {
            masked[i] = (byte) (value[i] ^ key[i % key.length]);
        }
        return masked;
    }
}
