/*
 * Declares an empty final class with no members or behavior.
 */
package com.core.cocos.gamelib;

public final class GameLibPlaceholder {
}
