// Where a consent setting came from, with its one-character code.
package measurement;

public enum ConsentSource {
  UNSET('-'), MANIFEST('3'), INITIALIZATION('4'), API('5'), TCF('7');

  private final char code;

  ConsentSource(char code) { this.code = code; }

  public char toCode() { return code; }
}
