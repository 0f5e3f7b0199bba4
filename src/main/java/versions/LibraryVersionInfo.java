// A library name with the version text reported for it.
package versions;

public final class LibraryVersionInfo {

    public final String libraryName;
    public final String version;

    public LibraryVersionInfo(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
