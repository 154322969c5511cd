package unnamed;

/**
 * One round that mixes a shared LaneState in place.
 */
interface Permutation {

    /**
     * The shared state is not a parameter. Only the input and output arrays are passed.
     */
    void mix(byte[] input, byte[] output);
}
