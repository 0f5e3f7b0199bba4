/*
 * A marker interface with no methods, which ServiceClient takes and passes on.
 */
package ipc;

public interface RemoteService {}
