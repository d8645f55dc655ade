package bosom

/** The counter CounterProvider hands out, one per process. */
class BosomCounter
