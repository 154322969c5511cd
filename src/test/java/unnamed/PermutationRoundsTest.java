package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;

public class PermutationRoundsTest {

    private static Field[] lanes() {
        Field[] lanes = LaneState.class.getDeclaredFields();
        Arrays.sort(lanes, Comparator.comparing(Field::getName));
        return lanes;
    }

    /** Every lane from one seed, by a fixed linear congruential sequence. */
    private static LaneState seeded() throws IllegalAccessException {
        LaneState state = new LaneState();
        int value = 20261212;
        for (Field lane : lanes()) {
            value = value * 1103515245 + 12345;
            lane.setInt(state, value);
        }
        return state;
    }

    private static int fingerprint(LaneState state) throws IllegalAccessException {
        int hash = 1;
        for (Field lane : lanes()) {
            hash = 31 * hash + lane.getInt(state);
        }
        return hash;
    }

    private static int fingerprintAfter(Permutation round, LaneState state) throws IllegalAccessException {
        round.mix(null, null);
        return fingerprint(state);
    }

    /** The fingerprints were recorded from the first commit's own rounds. */
    @Test
    public void eachRoundGivesTheRecordedState() throws IllegalAccessException {
        LaneState state = seeded();
        assertEquals(-1737920475, fingerprintAfter(new StateMixer(state), state));
        state = seeded();
        assertEquals(-1134135792, fingerprintAfter(new RoundPermutation(state), state));
        state = seeded();
        assertEquals(-902588278, fingerprintAfter(new PermutationRound(state), state));
    }
}
