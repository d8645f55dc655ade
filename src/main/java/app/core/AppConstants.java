/*
 * Declares an empty final class; it cannot be extended and declares no members.
 */
package app.core;

public final class AppConstants {}
