package storage;

public final class HashCombiner {
    private HashCombiner() {}

    /** One step of a data class hash: (acc + hash of value) * multiplier; a null value counts 0. */
    public static int combineHash(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
