/*
 * Empty generic abstract base class that declares no members.
 */
package app.rx.core;

public abstract class Source<T> {
}
