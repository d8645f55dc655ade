package gamestate

/** The mini game engine's states, told by name apart from the engine's own types. */
class GameStateInfo(val state: String)
class GameLoadStateInfo(val state: String)
class PlayerStateInfo(val state: String)
