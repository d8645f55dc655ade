/*
 * Empty final class with no fields or methods.
 */
package game.bridge;

public final class StubOne {
}
