// Decodes a consent status from its one-character code; unknown codes are UNINITIALIZED.
package measurement;

public final class ConsentCodec {
  public static ConsentStatus fromCode(char code) {
    for (ConsentStatus status : ConsentStatus.values()) if (status.code == code) return status;
    return ConsentStatus.UNINITIALIZED;
  }
}
