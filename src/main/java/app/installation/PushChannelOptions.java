/*
 * Empty class with no members: it holds no state and defines no behavior.
 */
package app.installation;

public final class PushChannelOptions {
}
