/*
 * Declares an empty final class; it cannot be extended and declares no members.
 */
package app.model3;

public final class ModelD {}
