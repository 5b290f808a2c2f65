package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;
import org.junit.Test;

/** Checks relations stated in the circuits' own comments, and that each bit runs as a lane. */
public class BitslicedCircuitsTest {

    private static final Field[] FIELDS = CipherState.class.getDeclaredFields();

    /**
     * Runs the circuit on a seeded random state with null arrays and returns {entry, result}. Also
     * checks that filled arrays change nothing and stay untouched, and that for every bit k a
     * state of all-zero/all-one words taken from bit k ends as bit k of the full result.
     */
    private static CipherState[] run(Function<CipherState, BlockTransform> circuit)
            throws Exception {
        Random rnd = new Random(8);
        CipherState entry = new CipherState();
        CipherState result = new CipherState();
        CipherState withArrays = new CipherState();
        for (Field f : FIELDS) {
            int v = rnd.nextInt();
            f.setInt(entry, v);
            f.setInt(result, v);
            f.setInt(withArrays, v);
        }
        circuit.apply(result).transform(null, null);
        byte[] in = new byte[16];
        rnd.nextBytes(in);
        byte[] out = in.clone();
        byte[] before = in.clone();
        circuit.apply(withArrays).transform(in, out);
        assertArrayEquals(before, in);
        assertArrayEquals(before, out);
        for (Field f : FIELDS) {
            assertEquals(f.getName(), f.getInt(result), f.getInt(withArrays));
        }
        for (int k = 0; k < 32; k++) {
            CipherState lane = new CipherState();
            for (Field f : FIELDS) {
                f.setInt(lane, -((f.getInt(entry) >>> k) & 1));
            }
            circuit.apply(lane).transform(null, null);
            for (Field f : FIELDS) {
                int bit = -((f.getInt(result) >>> k) & 1);
                assertEquals(f.getName() + " bit " + k, bit, f.getInt(lane));
            }
        }
        return new CipherState[] {entry, result};
    }

    @Test
    public void bitslicePermutation() throws Exception {
        CipherState s = run(st -> new BitslicePermutation(st, (byte) 0))[1];
        // "wire4 & ~(wire4 & ~wire50) reduces to wire4 & wire50, the same as wire184 above"
        assertEquals(s.wire4 & s.wire50, s.wire186);
        assertEquals(s.wire186, s.wire184);
        // "wire4 | (wire50 & ~wire4) reduces to wire4 | wire50."
        assertEquals(s.wire4 | s.wire50, s.wire66);
        // "Same value as the line above. wire44 and wire100 are kept as separate copies."
        assertEquals(s.wire44, s.wire100);
    }

    @Test
    public void bitslicedSbox() throws Exception {
        CipherState s = run(st -> new BitslicedSbox(st, (byte) 0))[1];
        // "aZ is T | D, so bj before this step is ab | T | D, and XOR with D leaves (ab | T) & ~D."
        assertEquals(s.T | s.D, s.aZ);
        assertEquals((s.ab | s.T) & ~s.D, s.bj);
        // "T ^ (ab | T) equals ab & ~T."
        assertEquals(s.ab & ~s.T, s.aL);
        // "aS and aX get the same value, D & ~aX."
        assertEquals(s.aS, s.aX);
        // "a state whose fields are all zero stays all zero"
        CipherState zero = new CipherState();
        new BitslicedSbox(zero, (byte) 0).transform(null, null);
        for (Field f : FIELDS) {
            assertEquals(f.getName(), 0, f.getInt(zero));
        }
    }

    @Test
    public void bitslicedTransform() throws Exception {
        CipherState[] r = run(st -> new BitslicedTransform(st, (byte) 0));
        CipherState e = r[0];
        CipherState s = r[1];
        // "In terms of the values held on entry, s25 ends as
        // (s26 & s34) ^ s2 ^ s133 ^ s73 ^ s85 ^ s25."
        assertEquals((e.s26 & e.s34) ^ e.s2 ^ e.s133 ^ e.s73 ^ e.s85 ^ e.s25, s.s25);
        // "s72 and s79 receive the same bits, and so do s131, s150 and s128 just below."
        assertEquals(s.s72, s.s79);
        assertEquals(s.s131, s.s150);
        assertEquals(s.s131, s.s128);
        // "s123 and s125 hold the same bits here, as do s118 and s48 below."
        assertEquals(s.s123, s.s125);
        assertEquals(s.s118, s.s48);
    }

    @Test
    public void sliceTransform() throws Exception {
        CipherState[] r = run(st -> new SliceTransform(st, (byte) 0));
        CipherState s = r[1];
        // "x is accumulated from cD, the last XOR into a word that keeps its prior value."
        assertEquals(r[0].x ^ s.cD, s.x);
        // "S is XORed with ay, and ce stores its complement. The same pairing follows for bs and
        // cl, bu and cs, am and aE, and aI and cw. ... each pair keeps opposite bits."
        assertEquals(~s.S, s.ce);
        assertEquals(~s.bs, s.cl);
        assertEquals(~s.bu, s.cs);
        assertEquals(~s.am, s.aE);
        assertEquals(~s.aI, s.cw);
        // "bD and bf get the same value, and bX and bo both hold bl | aL."
        assertEquals(s.bD, s.bf);
        assertEquals(s.bl | s.aL, s.bX);
        assertEquals(s.bX, s.bo);
    }
}
