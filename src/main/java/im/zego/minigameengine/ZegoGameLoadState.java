// Stand-in for the ZEGO mini game engine SDK (im.zego.minigameengine): not the real SDK; it loads no game.
package im.zego.minigameengine;

public enum ZegoGameLoadState {}
