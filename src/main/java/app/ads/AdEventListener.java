/*
 * Empty interface with no methods; it declares no contract at all.
 */
package app.ads;

public interface AdEventListener {
}
