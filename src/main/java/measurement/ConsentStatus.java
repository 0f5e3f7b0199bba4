/*
 * Consent states, each with the one-character code that ConsentCodec matches when decoding.
 */
package measurement;

public enum ConsentStatus {
  UNINITIALIZED('-'), DENIED('0'), GRANTED('1');

  final char code;

  ConsentStatus(char code) { this.code = code; }
}
