/*
 * Runs one long, fixed, straight-line sequence of bitwise steps over numbered word registers held
 * in a CipherState, overwriting them in place. Every step is an XOR, AND, AND-NOT or OR of two
 * registers, with no shifts or arithmetic. So each bit position of every register depends only on
 * the same bit position of the others, and each bit position acts as an independent lane. Some
 * registers are folded into by XOR with a freshly computed value and then steer later stages,
 * while many others are reused as scratch several times, so statement order alone fixes what each
 * name holds.
 */
package unnamed;

// Applies a fixed boolean circuit to the word registers of the shared state; the byte arrays are not read.
final class BitslicePermutation implements BlockTransform {

    /**
     * Assigned only by the constructor; transform reads and writes every register through it, so
     * instances built over the same CipherState change the same registers.
     */
    private CipherState state;

    /**
     * Keeps the given CipherState without checking it; a null would only surface as a
     * NullPointerException at the first register access in transform.
     */
    private BitslicePermutation(CipherState state) {
        this.state = state;
    }

    /**
     * Nothing is written to output, so callers see the result only in state's registers. The body
     * has no branches or loops, so the steps executed and the registers touched do not depend on
     * register contents.
     */
    @Override
    public final void transform(byte[] input, byte[] output) {
        // The first four steps compute wire140 ^ (wire164 & ~(wire81 ^ wire83)) and fold it into
        // wire31 by XOR. Lane example: wire81=1100 and wire83=1010 give 0110, wire164=1111 turns
        // that into 1001, and wire140=0000 leaves 1001, so wire31 flips in those two lanes.
        state.wire83 = state.wire81 ^ state.wire83;
        state.wire83 = state.wire164 & ~state.wire83;
        state.wire83 = state.wire140 ^ state.wire83;
        state.wire31 = state.wire83 ^ state.wire31;
        // wire83, wire140 and wire81 take new meanings here as OR, OR and AND of the updated
        // wire31. Their incoming values were already consumed above, so moving these lines earlier
        // would feed wrong values into wire31.
        state.wire83 = state.wire15 | state.wire31;
        state.wire140 = state.wire63 | state.wire31;
        state.wire81 = state.wire31 & state.wire63;
        state.wire18 = state.wire39 & state.wire81;
        state.wire155 = state.wire63 ^ state.wire31;
        // wire153 ends as wire140 ^ (wire39 & ~wire155), with wire155 = wire63 ^ wire31. Example:
        // wire63=1100 and wire31=1010 give wire155=0110 and wire140=1110; wire39=1111 gives 1001,
        // and XOR with 1110 yields 0111.
        state.wire153 = state.wire39 & ~state.wire155;
        state.wire153 = state.wire140 ^ state.wire153;
        // These two steps reduce to wire155 & ~wire39, because XORing a value with its own AND
        // against wire39 clears exactly the lanes where wire39 is set.
        state.wire48 = state.wire39 & state.wire155;
        state.wire48 = state.wire155 ^ state.wire48;
        state.wire160 = state.wire39 & ~state.wire155;
        state.wire95 = state.wire155 ^ state.wire39;
        state.wire58 = state.wire39 & ~state.wire31;
        state.wire178 = state.wire39 & state.wire31;
        state.wire178 = state.wire140 ^ state.wire178;
        // wire140 is rebuilt as wire81 ^ (wire39 & wire31), while wire81 still holds wire31 &
        // wire63. The next read of wire140 is its AND with wire55 further down, so its earlier OR
        // value is gone by then.
        state.wire140 = state.wire39 & state.wire31;
        state.wire140 = state.wire81 ^ state.wire140;
        // wire81 now holds wire31 & wire15; once wire7 is updated, it becomes wire7 & ~wire81.
        state.wire81 = state.wire31 & state.wire15;
        state.wire179 = state.wire63 & ~state.wire31;
        state.wire180 = state.wire39 & ~state.wire179;
        // wire179 is wire63 & ~wire31, so OR-ing wire31 back gives wire63 | wire31, the value
        // wire140 held a few steps earlier. That union is folded into wire147 and then masked by
        // wire39.
        state.wire181 = state.wire179 | state.wire31;
        state.wire182 = state.wire39 & state.wire181;
        state.wire182 = state.wire179 ^ state.wire182;
        state.wire147 = state.wire181 ^ state.wire147;
        state.wire181 = state.wire39 & state.wire181;
        state.wire181 = state.wire155 ^ state.wire181;
        // wire179 is still wire63 & ~wire31 here, so this makes wire179 equal to wire180 as it
        // stands before wire180 takes the XOR with wire185.
        state.wire179 = state.wire39 & ~state.wire179;
        state.wire155 = state.wire39 & state.wire31;
        state.wire155 = state.wire63 ^ state.wire155;
        state.wire183 = state.wire39 & ~state.wire31;
        // wire184 is wire31 & ~wire63, and masking wire31 by its complement leaves wire185 =
        // wire31 & wire63. Example: wire31=1010 and wire63=1100 give wire184=0010 and
        // wire185=1000.
        state.wire184 = state.wire31 & ~state.wire63;
        state.wire185 = state.wire31 & ~state.wire184;
        state.wire180 = state.wire185 ^ state.wire180;
        // wire85 absorbs wire31 & wire63 here. It is later masked by wire47 and XORed with a
        // wire55-selected value before reaching wire86.
        state.wire85 = state.wire185 ^ state.wire85;
        state.wire185 = state.wire39 & ~state.wire184;
        state.wire185 = state.wire184 ^ state.wire185;
        state.wire183 = state.wire184 ^ state.wire183;
        state.wire186 = state.wire39 & ~state.wire184;
        state.wire186 = state.wire31 ^ state.wire186;
        state.wire187 = state.wire184 ^ state.wire39;
        // wire145 absorbs wire24 and then steers three chains. They end in XORs into wire107 and
        // then wire37, into wire103 through wire25, and into wire120 and then wire89.
        state.wire145 = state.wire24 ^ state.wire145;
        state.wire188 = state.wire145 & state.wire149;
        state.wire188 = state.wire62 ^ state.wire188;
        // In AND-NOT with wire40 on the left, a lane survives only where wire40 is set and the
        // right operand is clear. Example: wire40=1100 and operand 1010 give 0100.
        state.wire188 = state.wire40 & ~state.wire188;
        state.wire188 = state.wire170 ^ state.wire188;
        state.wire107 = state.wire188 ^ state.wire107;
        state.wire37 = state.wire107 ^ state.wire37;
        state.wire120 = state.wire145 ^ state.wire120;
        state.wire120 = state.wire40 & ~state.wire120;
        state.wire120 = state.wire77 ^ state.wire120;
        // Here the complement is on wire32, so wire120 survives only in lanes where wire32 is
        // clear; the operand order of AND-NOT matters throughout this method.
        state.wire120 = state.wire120 & ~state.wire32;
        state.wire25 = state.wire145 ^ state.wire25;
        state.wire103 = state.wire25 ^ state.wire103;
        state.wire120 = state.wire103 ^ state.wire120;
        state.wire89 = state.wire120 ^ state.wire89;
        // wire0 is masked by the incoming wire129 and feeds wire169 here, and wire19 and wire71
        // below. wire129 is only updated much later, so all three see the value it had on entry.
        state.wire0 = state.wire0 & ~state.wire129;
        state.wire169 = state.wire0 ^ state.wire169;
        state.wire109 = state.wire169 ^ state.wire109;
        state.wire109 = state.wire75 & ~state.wire109;
        state.wire109 = state.wire16 ^ state.wire109;
        // First XOR update of wire42 in this call. The run below uses it as a mask against many
        // registers, and every AND with wire42 before its second update reads this value.
        state.wire42 = state.wire109 ^ state.wire42;
        // wire109 is reused; its previous value was just consumed by the XOR into wire42.
        state.wire109 = state.wire152 ^ state.wire42;
        state.wire80 = state.wire42 & ~state.wire80;
        state.wire141 = state.wire42 & state.wire141;
        state.wire141 = state.wire151 ^ state.wire141;
        state.wire141 = state.wire26 & ~state.wire141;
        state.wire151 = state.wire42 & ~state.wire34;
        state.wire151 = state.wire13 ^ state.wire151;
        state.wire151 = state.wire26 & state.wire151;
        state.wire13 = state.wire42 & state.wire50;
        state.wire13 = state.wire59 ^ state.wire13;
        // wire144 becomes wire42 & wire26 & wire144, then takes wire80 (already wire42 & ~wire80)
        // by XOR, and the OR with wire124 forces every lane where wire124 is set to one.
        state.wire144 = state.wire42 & state.wire144;
        state.wire144 = state.wire26 & state.wire144;
        state.wire144 = state.wire80 ^ state.wire144;
        state.wire144 = state.wire124 | state.wire144;
        state.wire78 = state.wire42 & state.wire78;
        state.wire78 = state.wire138 ^ state.wire78;
        state.wire27 = state.wire42 & state.wire27;
        state.wire27 = state.wire26 & ~state.wire27;
        state.wire165 = state.wire42 & ~state.wire165;
        state.wire165 = state.wire152 ^ state.wire165;
        state.wire165 = state.wire26 & ~state.wire165;
        state.wire165 = state.wire78 ^ state.wire165;
        state.wire165 = state.wire124 | state.wire165;
        state.wire52 = state.wire42 & ~state.wire52;
        state.wire52 = state.wire137 ^ state.wire52;
        state.wire141 = state.wire52 ^ state.wire141;
        state.wire165 = state.wire141 ^ state.wire165;
        state.wire7 = state.wire165 ^ state.wire7;
        state.wire81 = state.wire7 & ~state.wire81;
        // The pair wire7 and wire37 is split into lane classes. wire165 and wire52 both end as
        // wire7 & ~wire37, wire137 is the AND and wire78 is wire37 & ~wire7. Example: wire7=1100
        // and wire37=1010 give 0100, 0100, 1000 and 0010.
        state.wire165 = state.wire7 & ~state.wire37;
        state.wire141 = state.wire37 | state.wire7;
        state.wire52 = state.wire141 & ~state.wire37;
        state.wire137 = state.wire7 & state.wire37;
        state.wire78 = state.wire37 & ~state.wire7;
        state.wire79 = state.wire42 & state.wire79;
        state.wire79 = state.wire106 ^ state.wire79;
        state.wire151 = state.wire79 ^ state.wire151;
        state.wire151 = state.wire124 | state.wire151;
        state.wire110 = state.wire42 & ~state.wire110;
        state.wire110 = state.wire116 ^ state.wire110;
        state.wire110 = state.wire26 & state.wire110;
        state.wire110 = state.wire13 ^ state.wire110;
        state.wire151 = state.wire110 ^ state.wire151;
        // wire47 absorbs this chain; from the wire55 stage onward it is used as a mask on many
        // intermediate values.
        state.wire47 = state.wire151 ^ state.wire47;
        state.wire85 = state.wire47 & ~state.wire85;
        state.wire166 = state.wire42 & state.wire166;
        state.wire166 = state.wire35 ^ state.wire166;
        state.wire166 = state.wire26 & state.wire166;
        state.wire166 = state.wire109 ^ state.wire166;
        state.wire142 = state.wire42 & ~state.wire142;
        state.wire142 = state.wire118 ^ state.wire142;
        state.wire73 = state.wire42 & ~state.wire73;
        state.wire73 = state.wire69 ^ state.wire73;
        state.wire73 = state.wire26 & ~state.wire73;
        state.wire73 = state.wire142 ^ state.wire73;
        state.wire73 = state.wire73 & ~state.wire124;
        state.wire73 = state.wire166 ^ state.wire73;
        state.wire161 = state.wire73 ^ state.wire161;
        // wire73 is reused as the OR of the updated wire161 with wire134, and later takes further
        // selections by XOR before it is folded into wire14.
        state.wire73 = state.wire161 | state.wire134;
        // Note the operand order: wire3 keeps only its own lanes where wire42 is clear, then takes
        // wire138 by XOR.
        state.wire3 = state.wire3 & ~state.wire42;
        state.wire3 = state.wire138 ^ state.wire3;
        state.wire27 = state.wire3 ^ state.wire27;
        state.wire144 = state.wire27 ^ state.wire144;
        state.wire21 = state.wire144 ^ state.wire21;
        state.wire19 = state.wire19 & ~state.wire0;
        state.wire19 = state.wire117 & ~state.wire19;
        state.wire19 = state.wire131 ^ state.wire19;
        state.wire128 = state.wire19 ^ state.wire128;
        // wire38 is updated here and read many times in the selections by wire54, wire76, wire46
        // and wire132 below. Every one of those reads sees this value, not its later second
        // update.
        state.wire38 = state.wire128 ^ state.wire38;
        // wire19 must be taken from wire128 before wire128 is replaced by wire54 | wire128 on the
        // next line; swapping them would give wire19 the ORed value.
        state.wire128 = state.wire38 & ~state.wire66;
        state.wire128 = state.wire43 ^ state.wire128;
        state.wire19 = state.wire128 & ~state.wire54;
        state.wire128 = state.wire54 | state.wire128;
        state.wire131 = state.wire157 ^ state.wire38;
        state.wire144 = state.wire131 & ~state.wire54;
        state.wire111 = state.wire131 ^ state.wire111;
        state.wire27 = state.wire125 ^ state.wire38;
        state.wire27 = state.wire27 & ~state.wire54;
        state.wire3 = state.wire38 & state.wire164;
        state.wire3 = state.wire43 ^ state.wire3;
        // The incoming wire17 is read here before it is replaced by wire68 | wire38 a few steps
        // down; wire104 and wire96 follow the same read-then-reuse order in this run.
        state.wire88 = state.wire88 | state.wire38;
        state.wire88 = state.wire17 ^ state.wire88;
        state.wire143 = state.wire38 | state.wire143;
        state.wire143 = state.wire104 ^ state.wire143;
        state.wire143 = state.wire132 | state.wire143;
        state.wire104 = state.wire57 ^ state.wire38;
        state.wire100 = state.wire104 ^ state.wire100;
        state.wire104 = state.wire38 & ~state.wire164;
        state.wire104 = state.wire157 ^ state.wire104;
        state.wire90 = state.wire90 | state.wire38;
        state.wire90 = state.wire96 ^ state.wire90;
        state.wire17 = state.wire68 | state.wire38;
        state.wire17 = state.wire132 | state.wire17;
        state.wire138 = state.wire38 & state.wire43;
        state.wire166 = state.wire138 & ~state.wire54;
        // wire142 = wire30 ^ (wire38 & wire30) reduces to wire30 & ~wire38.
        state.wire142 = state.wire38 & state.wire30;
        state.wire142 = state.wire30 ^ state.wire142;
        state.wire144 = state.wire142 ^ state.wire144;
        state.wire142 = state.wire38 & ~state.wire91;
        state.wire142 = state.wire43 ^ state.wire142;
        state.wire19 = state.wire142 ^ state.wire19;
        state.wire19 = state.wire76 | state.wire19;
        state.wire146 = state.wire38 & state.wire146;
        state.wire146 = state.wire126 ^ state.wire146;
        state.wire142 = state.wire133 & ~state.wire38;
        state.wire142 = state.wire92 ^ state.wire142;
        state.wire142 = state.wire142 & ~state.wire132;
        state.wire142 = state.wire113 ^ state.wire142;
        state.wire142 = state.wire56 & ~state.wire142;
        state.wire142 = state.wire100 ^ state.wire142;
        state.wire112 = state.wire142 ^ state.wire112;
        state.wire142 = state.wire38 & state.wire30;
        state.wire142 = state.wire142 & ~state.wire54;
        state.wire100 = state.wire38 & ~state.wire30;
        state.wire100 = state.wire43 ^ state.wire100;
        state.wire100 = state.wire100 & ~state.wire54;
        state.wire100 = state.wire104 ^ state.wire100;
        state.wire100 = state.wire100 & ~state.wire76;
        state.wire100 = state.wire3 ^ state.wire100;
        state.wire100 = state.wire46 | state.wire100;
        state.wire3 = state.wire38 & state.wire126;
        state.wire17 = state.wire3 ^ state.wire17;
        state.wire17 = state.wire56 & state.wire17;
        state.wire3 = state.wire38 & ~state.wire164;
        state.wire3 = state.wire139 ^ state.wire3;
        state.wire104 = state.wire54 | state.wire3;
        state.wire142 = state.wire3 ^ state.wire142;
        state.wire150 = state.wire150 | state.wire38;
        state.wire150 = state.wire87 ^ state.wire150;
        state.wire150 = state.wire150 & ~state.wire132;
        state.wire150 = state.wire88 ^ state.wire150;
        state.wire88 = state.wire38 & state.wire164;
        state.wire88 = state.wire139 ^ state.wire88;
        state.wire27 = state.wire88 ^ state.wire27;
        state.wire27 = state.wire76 | state.wire27;
        state.wire27 = state.wire144 ^ state.wire27;
        // OR with wire46 sets every lane where wire46 is set, so in those lanes wire27 no longer
        // depends on the steps above.
        state.wire27 = state.wire27 | state.wire46;
        state.wire144 = state.wire38 & state.wire157;
        state.wire144 = state.wire139 ^ state.wire144;
        state.wire65 = state.wire38 & state.wire65;
        state.wire65 = state.wire70 ^ state.wire65;
        state.wire143 = state.wire65 ^ state.wire143;
        state.wire65 = state.wire38 & ~state.wire139;
        state.wire65 = state.wire157 ^ state.wire65;
        state.wire148 = state.wire65 ^ state.wire148;
        state.wire166 = state.wire65 ^ state.wire166;
        state.wire166 = state.wire166 & ~state.wire76;
        state.wire57 = state.wire57 | state.wire38;
        state.wire57 = state.wire70 ^ state.wire57;
        state.wire57 = state.wire132 | state.wire57;
        state.wire57 = state.wire90 ^ state.wire57;
        state.wire57 = state.wire56 & state.wire57;
        state.wire57 = state.wire143 ^ state.wire57;
        state.wire51 = state.wire57 ^ state.wire51;
        // This wire57 is read by wire91's update on the next lines before wire57 itself is ORed
        // with wire54 in place.
        state.wire57 = state.wire38 & state.wire30;
        state.wire57 = state.wire91 ^ state.wire57;
        state.wire91 = state.wire54 & ~state.wire57;
        state.wire91 = state.wire65 ^ state.wire91;
        state.wire91 = state.wire91 & ~state.wire76;
        state.wire91 = state.wire142 ^ state.wire91;
        state.wire91 = state.wire46 | state.wire91;
        state.wire57 = state.wire54 | state.wire57;
        state.wire57 = state.wire138 ^ state.wire57;
        state.wire57 = state.wire76 | state.wire57;
        state.wire57 = state.wire148 ^ state.wire57;
        state.wire57 = state.wire57 & ~state.wire46;
        state.wire148 = state.wire38 & ~state.wire66;
        state.wire148 = state.wire54 | state.wire148;
        state.wire148 = state.wire144 ^ state.wire148;
        state.wire19 = state.wire148 ^ state.wire19;
        state.wire100 = state.wire19 ^ state.wire100;
        state.wire9 = state.wire100 ^ state.wire9;
        state.wire100 = state.wire9 ^ state.wire134;
        state.wire19 = state.wire100 & ~state.wire63;
        // After wire9 is updated, wire148 and wire138 both receive wire134 & ~wire9, and wire142
        // reduces to wire9 & ~wire134. Example: wire9=1100 and wire134=1010 give 0010 for both
        // copies and 0100 for wire142.
        state.wire148 = state.wire134 & ~state.wire9;
        state.wire144 = state.wire148 & state.wire63;
        state.wire138 = state.wire134 & ~state.wire9;
        state.wire142 = state.wire134 & state.wire9;
        state.wire142 = state.wire9 ^ state.wire142;
        state.wire19 = state.wire142 ^ state.wire19;
        state.wire19 = state.wire89 & ~state.wire19;
        state.wire133 = state.wire38 & ~state.wire133;
        state.wire133 = state.wire126 ^ state.wire133;
        state.wire133 = state.wire132 | state.wire133;
        state.wire133 = state.wire146 ^ state.wire133;
        state.wire133 = state.wire56 & ~state.wire133;
        state.wire133 = state.wire150 ^ state.wire133;
        // wire55 is updated, and the next block uses it as a per-lane selector in the form x =
        // (wire55 & a) ^ b, which yields b where wire55 is clear and a ^ b where it is set.
        state.wire55 = state.wire133 ^ state.wire55;
        // Example of the selector form: wire140=1110, wire55=1100 and wire153=0111 give 1100 ^
        // 0111 = 1011.
        state.wire140 = state.wire140 & state.wire55;
        state.wire140 = state.wire153 ^ state.wire140;
        state.wire140 = state.wire47 & ~state.wire140;
        state.wire179 = state.wire55 | state.wire179;
        state.wire179 = state.wire153 ^ state.wire179;
        state.wire85 = state.wire179 ^ state.wire85;
        state.wire58 = state.wire58 & ~state.wire55;
        state.wire58 = state.wire147 ^ state.wire58;
        state.wire58 = state.wire47 & state.wire58;
        state.wire179 = state.wire180 & state.wire55;
        state.wire179 = state.wire160 ^ state.wire179;
        state.wire140 = state.wire179 ^ state.wire140;
        state.wire140 = state.wire89 & ~state.wire140;
        state.wire140 = state.wire85 ^ state.wire140;
        // wire86 absorbs the combination; its next read, as a mask, comes only after wire24 has
        // been updated.
        state.wire86 = state.wire140 ^ state.wire86;
        state.wire140 = state.wire55 & state.wire147;
        state.wire140 = state.wire63 ^ state.wire140;
        state.wire187 = state.wire55 & ~state.wire187;
        state.wire187 = state.wire8 ^ state.wire187;
        state.wire187 = state.wire47 & ~state.wire187;
        state.wire184 = state.wire184 & state.wire55;
        state.wire184 = state.wire182 ^ state.wire184;
        state.wire184 = state.wire47 & ~state.wire184;
        state.wire184 = state.wire140 ^ state.wire184;
        state.wire140 = state.wire183 & state.wire55;
        state.wire140 = state.wire185 ^ state.wire140;
        state.wire140 = state.wire47 & state.wire140;
        state.wire185 = state.wire55 | state.wire63;
        state.wire185 = state.wire95 ^ state.wire185;
        state.wire182 = state.wire55 & ~state.wire95;
        state.wire182 = state.wire155 ^ state.wire182;
        state.wire182 = state.wire47 & state.wire182;
        state.wire182 = state.wire185 ^ state.wire182;
        state.wire186 = state.wire186 & ~state.wire55;
        state.wire186 = state.wire147 ^ state.wire186;
        state.wire180 = state.wire55 & ~state.wire180;
        state.wire180 = state.wire63 ^ state.wire180;
        state.wire187 = state.wire180 ^ state.wire187;
        state.wire187 = state.wire89 & ~state.wire187;
        state.wire187 = state.wire182 ^ state.wire187;
        // wire56 is XORed into the result. wire187 is not written again in this method, and from
        // here it pairs with wire22 and wire14 in later lane splits.
        state.wire187 = state.wire187 ^ state.wire56;
        state.wire178 = state.wire55 & ~state.wire178;
        state.wire178 = state.wire95 ^ state.wire178;
        state.wire58 = state.wire178 ^ state.wire58;
        state.wire18 = state.wire18 & state.wire55;
        state.wire18 = state.wire48 ^ state.wire18;
        state.wire140 = state.wire18 ^ state.wire140;
        state.wire140 = state.wire89 & ~state.wire140;
        state.wire140 = state.wire184 ^ state.wire140;
        state.wire10 = state.wire140 ^ state.wire10;
        state.wire183 = state.wire183 & state.wire55;
        state.wire183 = state.wire181 ^ state.wire183;
        state.wire183 = state.wire47 & ~state.wire183;
        state.wire183 = state.wire186 ^ state.wire183;
        state.wire183 = state.wire89 & state.wire183;
        state.wire183 = state.wire58 ^ state.wire183;
        // wire124 is updated only after all its uses as an OR or AND-NOT mask in the wire42 block;
        // the masks near the end of the method read the new value.
        state.wire124 = state.wire183 ^ state.wire124;
        state.wire96 = state.wire38 & ~state.wire96;
        state.wire96 = state.wire68 ^ state.wire96;
        state.wire96 = state.wire96 & ~state.wire132;
        state.wire68 = state.wire38 & ~state.wire30;
        state.wire68 = state.wire139 ^ state.wire68;
        state.wire68 = state.wire68 & state.wire54;
        state.wire68 = state.wire131 ^ state.wire68;
        state.wire131 = state.wire38 & ~state.wire164;
        state.wire131 = state.wire125 ^ state.wire131;
        state.wire104 = state.wire131 ^ state.wire104;
        state.wire166 = state.wire104 ^ state.wire166;
        state.wire57 = state.wire166 ^ state.wire57;
        // Because wire129 changes only now, the mask on wire0 at the start of the wire42 block
        // used its incoming value, while the ANDs with wire129 in the wire117 block use this one.
        state.wire129 = state.wire57 ^ state.wire129;
        state.wire125 = state.wire38 & state.wire125;
        state.wire125 = state.wire30 ^ state.wire125;
        state.wire125 = state.wire54 | state.wire125;
        state.wire125 = state.wire3 ^ state.wire125;
        state.wire125 = state.wire125 & ~state.wire76;
        state.wire125 = state.wire68 ^ state.wire125;
        state.wire91 = state.wire125 ^ state.wire91;
        state.wire121 = state.wire91 ^ state.wire121;
        state.wire91 = state.wire121 | state.wire33;
        state.wire125 = state.wire154 & ~state.wire121;
        state.wire66 = state.wire38 & ~state.wire66;
        state.wire66 = state.wire127 ^ state.wire66;
        state.wire128 = state.wire66 ^ state.wire128;
        state.wire128 = state.wire76 | state.wire128;
        state.wire128 = state.wire111 ^ state.wire128;
        state.wire27 = state.wire128 ^ state.wire27;
        // wire61 absorbs the combination, and the following run forms AND, AND-NOT and XOR
        // combinations of wire61 with wire7, wire37, wire31 and wire15, which the wire29 and
        // wire23 blocks then select between.
        state.wire61 = state.wire27 ^ state.wire61;
        state.wire27 = state.wire61 & ~state.wire7;
        state.wire128 = state.wire61 & state.wire7;
        state.wire128 = state.wire37 ^ state.wire128;
        state.wire111 = state.wire61 & state.wire137;
        // wire61 & wire7 is formed four times in this run, into wire128, wire66, wire48 and
        // wire185; each copy is then combined with a different value.
        state.wire66 = state.wire61 & state.wire7;
        state.wire66 = state.wire141 ^ state.wire66;
        state.wire127 = state.wire31 & ~state.wire61;
        state.wire68 = state.wire61 & ~state.wire15;
        state.wire3 = state.wire61 & state.wire78;
        state.wire3 = state.wire137 ^ state.wire3;
        state.wire57 = state.wire61 & ~state.wire7;
        state.wire57 = state.wire137 ^ state.wire57;
        state.wire166 = state.wire61 & ~state.wire37;
        state.wire166 = state.wire141 ^ state.wire166;
        state.wire104 = state.wire52 ^ state.wire61;
        // With wire131 = wire61 | wire31, wire139 reduces to wire61 & ~wire31. wire186 and wire181
        // split wire31 by wire61, and wire180 ends as wire61 & ~wire31 & ~wire15.
        state.wire131 = state.wire61 | state.wire31;
        state.wire139 = state.wire131 & ~state.wire31;
        state.wire183 = state.wire15 | state.wire131;
        state.wire58 = state.wire131 & ~state.wire15;
        state.wire186 = state.wire61 & state.wire31;
        state.wire181 = state.wire31 & ~state.wire186;
        state.wire140 = state.wire181 & ~state.wire15;
        state.wire184 = state.wire15 | state.wire181;
        state.wire18 = state.wire141 ^ state.wire61;
        state.wire48 = state.wire61 & state.wire7;
        state.wire178 = state.wire61 ^ state.wire31;
        state.wire95 = state.wire61 & ~state.wire137;
        state.wire95 = state.wire7 ^ state.wire95;
        state.wire52 = state.wire61 & ~state.wire52;
        state.wire52 = state.wire37 ^ state.wire52;
        state.wire182 = state.wire61 & state.wire78;
        state.wire182 = state.wire7 ^ state.wire182;
        state.wire180 = state.wire61 & ~state.wire31;
        state.wire180 = state.wire180 & ~state.wire15;
        state.wire147 = state.wire61 & state.wire165;
        state.wire147 = state.wire137 ^ state.wire147;
        state.wire185 = state.wire61 & state.wire7;
        state.wire185 = state.wire137 ^ state.wire185;
        // wire137 is reused only after its AND value has fed wire111, wire3, wire57, wire95,
        // wire147 and wire185 above.
        state.wire137 = state.wire38 & ~state.wire30;
        state.wire137 = state.wire113 ^ state.wire137;
        state.wire96 = state.wire137 ^ state.wire96;
        state.wire17 = state.wire96 ^ state.wire17;
        // wire29 is updated, and the next block pairs it with wire53 and wire45 as masks. Its
        // chains end in folds into wire2, wire159, wire4 and wire22.
        state.wire29 = state.wire17 ^ state.wire29;
        state.wire17 = state.wire29 & ~state.wire7;
        state.wire17 = state.wire128 ^ state.wire17;
        state.wire182 = state.wire182 & ~state.wire29;
        state.wire182 = state.wire18 ^ state.wire182;
        state.wire18 = state.wire111 & ~state.wire29;
        state.wire18 = state.wire37 ^ state.wire18;
        // AND-NOT by wire53 clears the lanes where wire53 is set. The chains for wire141, wire66
        // and wire78 apply the same mask before wire45 gates them.
        state.wire18 = state.wire18 & ~state.wire53;
        state.wire147 = state.wire147 & ~state.wire29;
        state.wire147 = state.wire48 ^ state.wire147;
        state.wire141 = state.wire141 | state.wire29;
        state.wire141 = state.wire66 ^ state.wire141;
        state.wire141 = state.wire141 & ~state.wire53;
        state.wire66 = state.wire185 & ~state.wire29;
        state.wire66 = state.wire78 ^ state.wire66;
        state.wire66 = state.wire66 & ~state.wire53;
        state.wire78 = state.wire165 & ~state.wire29;
        state.wire78 = state.wire185 ^ state.wire78;
        state.wire78 = state.wire78 & ~state.wire53;
        state.wire78 = state.wire147 ^ state.wire78;
        // wire45 gates this result and three sibling chains. Example: wire45=1100 with operand
        // 1010 keeps 0100.
        state.wire78 = state.wire45 & ~state.wire78;
        state.wire147 = state.wire29 & ~state.wire7;
        state.wire147 = state.wire165 ^ state.wire147;
        state.wire165 = state.wire3 & ~state.wire29;
        state.wire165 = state.wire52 ^ state.wire165;
        state.wire66 = state.wire165 ^ state.wire66;
        state.wire66 = state.wire45 & ~state.wire66;
        state.wire165 = state.wire21 & ~state.wire29;
        state.wire52 = state.wire29 | state.wire104;
        state.wire52 = state.wire52 & ~state.wire53;
        state.wire166 = state.wire166 | state.wire29;
        state.wire166 = state.wire57 ^ state.wire166;
        state.wire166 = state.wire53 | state.wire166;
        state.wire166 = state.wire17 ^ state.wire166;
        state.wire78 = state.wire166 ^ state.wire78;
        state.wire2 = state.wire78 ^ state.wire2;
        state.wire78 = state.wire29 & state.wire27;
        state.wire78 = state.wire78 & ~state.wire53;
        state.wire78 = state.wire147 ^ state.wire78;
        state.wire78 = state.wire45 & ~state.wire78;
        state.wire147 = state.wire95 & ~state.wire29;
        state.wire147 = state.wire128 ^ state.wire147;
        state.wire52 = state.wire147 ^ state.wire52;
        state.wire66 = state.wire52 ^ state.wire66;
        state.wire159 = state.wire66 ^ state.wire159;
        state.wire111 = state.wire29 & ~state.wire111;
        state.wire111 = state.wire95 ^ state.wire111;
        state.wire18 = state.wire111 ^ state.wire18;
        state.wire104 = state.wire29 & ~state.wire104;
        state.wire104 = state.wire128 ^ state.wire104;
        state.wire141 = state.wire104 ^ state.wire141;
        state.wire141 = state.wire45 & ~state.wire141;
        state.wire141 = state.wire18 ^ state.wire141;
        state.wire4 = state.wire141 ^ state.wire4;
        state.wire27 = state.wire29 & state.wire27;
        state.wire27 = state.wire3 ^ state.wire27;
        state.wire27 = state.wire53 | state.wire27;
        state.wire27 = state.wire182 ^ state.wire27;
        state.wire78 = state.wire27 ^ state.wire78;
        state.wire22 = state.wire78 ^ state.wire22;
        // With wire22 and wire187 fixed, wire78 and wire3 both hold their OR, wire27 holds the
        // XOR, wire141 holds wire22 & ~wire187, and wire18 and wire104 both hold the AND. Example:
        // wire187=1100 and wire22=1010 give 1110, 0110, 0010 and 1000.
        state.wire78 = state.wire187 | state.wire22;
        state.wire27 = state.wire187 ^ state.wire22;
        state.wire182 = state.wire187 & ~state.wire22;
        state.wire3 = state.wire182 | state.wire22;
        state.wire141 = state.wire22 & ~state.wire187;
        state.wire18 = state.wire22 & ~state.wire141;
        state.wire104 = state.wire22 & state.wire187;
        // wire0 still holds the masked value from the start of the wire42 block; it is folded into
        // wire71 here, before wire0 itself is reused below.
        state.wire71 = state.wire0 ^ state.wire71;
        state.wire114 = state.wire71 ^ state.wire114;
        state.wire114 = state.wire117 & ~state.wire114;
        state.wire114 = state.wire94 ^ state.wire114;
        state.wire102 = state.wire114 ^ state.wire102;
        state.wire44 = state.wire102 ^ state.wire44;
        state.wire102 = state.wire44 & ~state.wire132;
        // wire114 and wire102 end up equal, both wire44 & ~wire132 & ~wire122, because wire114 is
        // taken before wire102 is masked in place.
        state.wire114 = state.wire102 & ~state.wire122;
        state.wire102 = state.wire102 & ~state.wire122;
        state.wire94 = state.wire132 | state.wire44;
        state.wire71 = state.wire122 | state.wire94;
        state.wire71 = state.wire94 ^ state.wire71;
        state.wire82 = state.wire71 ^ state.wire82;
        // OR with wire36 sets the lanes where wire36 is set. wire36 is updated much later, so
        // every such OR in this block uses its incoming value.
        state.wire82 = state.wire36 | state.wire82;
        state.wire71 = state.wire94 & ~state.wire132;
        state.wire71 = state.wire122 | state.wire71;
        state.wire102 = state.wire94 ^ state.wire102;
        state.wire102 = state.wire56 & ~state.wire102;
        state.wire102 = state.wire132 ^ state.wire102;
        state.wire162 = state.wire102 ^ state.wire162;
        state.wire162 = state.wire108 | state.wire162;
        state.wire102 = state.wire132 & ~state.wire44;
        state.wire99 = state.wire102 ^ state.wire99;
        state.wire99 = state.wire56 & state.wire99;
        state.wire82 = state.wire99 ^ state.wire82;
        state.wire82 = state.wire82 & ~state.wire108;
        state.wire99 = state.wire102 & ~state.wire122;
        state.wire99 = state.wire99 & ~state.wire56;
        state.wire99 = state.wire36 | state.wire99;
        state.wire102 = state.wire102 & ~state.wire122;
        state.wire102 = state.wire94 ^ state.wire102;
        state.wire101 = state.wire102 ^ state.wire101;
        state.wire101 = state.wire36 | state.wire101;
        state.wire102 = state.wire44 ^ state.wire132;
        // wire0 is reused for (wire122 | wire102) ^ wire94, where wire102 now holds wire44 ^
        // wire132; its earlier value was consumed by wire71 above.
        state.wire0 = state.wire122 | state.wire102;
        state.wire0 = state.wire94 ^ state.wire0;
        state.wire128 = state.wire56 & ~state.wire0;
        state.wire114 = state.wire102 ^ state.wire114;
        state.wire114 = state.wire56 | state.wire114;
        state.wire111 = state.wire44 & state.wire132;
        state.wire72 = state.wire111 ^ state.wire72;
        state.wire72 = state.wire36 | state.wire72;
        state.wire95 = state.wire111 & ~state.wire122;
        state.wire95 = state.wire94 ^ state.wire95;
        state.wire95 = state.wire36 | state.wire95;
        state.wire66 = state.wire122 | state.wire111;
        state.wire66 = state.wire111 ^ state.wire66;
        state.wire163 = state.wire66 ^ state.wire163;
        state.wire163 = state.wire36 | state.wire163;
        state.wire66 = state.wire111 & state.wire56;
        state.wire52 = state.wire122 | state.wire111;
        state.wire52 = state.wire102 ^ state.wire52;
        state.wire66 = state.wire52 ^ state.wire66;
        state.wire99 = state.wire66 ^ state.wire99;
        state.wire66 = state.wire132 & ~state.wire111;
        state.wire52 = state.wire122 | state.wire66;
        state.wire52 = state.wire56 & ~state.wire52;
        state.wire147 = state.wire122 | state.wire66;
        state.wire147 = state.wire94 ^ state.wire147;
        state.wire52 = state.wire147 ^ state.wire52;
        state.wire95 = state.wire52 ^ state.wire95;
        state.wire95 = state.wire95 & ~state.wire108;
        state.wire71 = state.wire66 ^ state.wire71;
        state.wire156 = state.wire71 ^ state.wire156;
        state.wire72 = state.wire156 ^ state.wire72;
        state.wire162 = state.wire72 ^ state.wire162;
        // wire23 is updated, and the following run masks it with wire186, wire131, wire178 and
        // wire61 from the wire61 block, then gates the results by wire7 and wire39.
        state.wire23 = state.wire162 ^ state.wire23;
        // wire162 is reused as wire139 ^ wire23, where wire139 still holds wire61 & ~wire31.
        state.wire162 = state.wire139 ^ state.wire23;
        state.wire72 = state.wire15 | state.wire162;
        state.wire156 = state.wire162 & state.wire15;
        state.wire156 = state.wire162 ^ state.wire156;
        state.wire156 = state.wire7 & ~state.wire156;
        state.wire162 = state.wire23 & ~state.wire186;
        state.wire162 = state.wire131 ^ state.wire162;
        state.wire68 = state.wire162 ^ state.wire68;
        state.wire68 = state.wire7 & ~state.wire68;
        state.wire66 = state.wire23 & state.wire178;
        state.wire66 = state.wire131 ^ state.wire66;
        state.wire66 = state.wire15 | state.wire66;
        state.wire52 = state.wire23 & ~state.wire131;
        state.wire52 = state.wire127 ^ state.wire52;
        state.wire72 = state.wire52 ^ state.wire72;
        state.wire72 = state.wire7 & ~state.wire72;
        state.wire52 = state.wire23 & state.wire61;
        state.wire66 = state.wire52 ^ state.wire66;
        state.wire72 = state.wire66 ^ state.wire72;
        state.wire72 = state.wire39 & state.wire72;
        state.wire66 = state.wire23 & ~state.wire186;
        state.wire66 = state.wire127 ^ state.wire66;
        state.wire180 = state.wire66 ^ state.wire180;
        state.wire68 = state.wire180 ^ state.wire68;
        state.wire68 = state.wire39 & state.wire68;
        state.wire180 = state.wire23 & state.wire61;
        state.wire180 = state.wire31 ^ state.wire180;
        state.wire140 = state.wire180 ^ state.wire140;
        state.wire140 = state.wire7 & state.wire140;
        state.wire180 = state.wire23 & ~state.wire131;
        state.wire180 = state.wire139 ^ state.wire180;
        state.wire140 = state.wire180 ^ state.wire140;
        state.wire140 = state.wire39 & ~state.wire140;
        state.wire178 = state.wire23 & ~state.wire178;
        state.wire178 = state.wire186 ^ state.wire178;
        state.wire58 = state.wire178 ^ state.wire58;
        state.wire178 = state.wire23 & state.wire131;
        state.wire178 = state.wire181 ^ state.wire178;
        state.wire184 = state.wire178 ^ state.wire184;
        state.wire184 = state.wire7 & state.wire184;
        // wire83 still holds wire15 | wire31 from the first stage and wire81 still holds wire7 &
        // ~wire81, so this chain brings those early values into wire140.
        state.wire83 = state.wire178 ^ state.wire83;
        state.wire81 = state.wire83 ^ state.wire81;
        state.wire140 = state.wire81 ^ state.wire140;
        state.wire140 = state.wire140 ^ state.wire122;
        state.wire81 = state.wire23 & state.wire61;
        state.wire81 = state.wire61 ^ state.wire81;
        state.wire81 = state.wire81 & state.wire15;
        state.wire81 = state.wire7 & ~state.wire81;
        state.wire81 = state.wire58 ^ state.wire81;
        state.wire58 = state.wire23 & ~state.wire131;
        state.wire58 = state.wire131 ^ state.wire58;
        state.wire183 = state.wire58 ^ state.wire183;
        state.wire183 = state.wire7 & state.wire183;
        state.wire183 = state.wire39 & ~state.wire183;
        state.wire183 = state.wire81 ^ state.wire183;
        // wire32 is updated. wire183, wire81 and wire58 then take the same wire32 & ~wire159,
        // wire131 reduces to wire159 & ~wire32, and wire83 takes their OR. Example: wire32=1100
        // and wire159=1010 give 0100, 0010 and 1110.
        state.wire32 = state.wire183 ^ state.wire32;
        state.wire183 = state.wire32 & ~state.wire159;
        state.wire81 = state.wire32 & ~state.wire159;
        state.wire58 = state.wire32 & ~state.wire159;
        state.wire131 = state.wire159 | state.wire32;
        state.wire131 = state.wire32 ^ state.wire131;
        state.wire83 = state.wire159 | state.wire32;
        state.wire178 = state.wire23 & ~state.wire61;
        state.wire178 = state.wire139 ^ state.wire178;
        state.wire139 = state.wire178 ^ state.wire15;
        state.wire184 = state.wire139 ^ state.wire184;
        state.wire68 = state.wire184 ^ state.wire68;
        // wire50 is updated, and seven registers take the basic combinations of wire4 and wire50
        // for reuse below. These are the OR, the AND, the XOR, wire4 & ~wire50, the AND again,
        // wire50 & ~wire4, and the OR again.
        state.wire50 = state.wire68 ^ state.wire50;
        state.wire68 = state.wire4 | state.wire50;
        state.wire184 = state.wire50 & state.wire4;
        state.wire139 = state.wire50 ^ state.wire4;
        state.wire181 = state.wire4 & ~state.wire50;
        state.wire186 = state.wire4 & ~state.wire181;
        state.wire180 = state.wire50 & ~state.wire4;
        state.wire66 = state.wire4 | state.wire180;
        state.wire178 = state.wire15 | state.wire178;
        state.wire178 = state.wire162 ^ state.wire178;
        state.wire156 = state.wire178 ^ state.wire156;
        state.wire72 = state.wire156 ^ state.wire72;
        // wire54 is updated only after all its uses as a mask in the wire38 block, so those uses
        // saw its incoming value.
        state.wire54 = state.wire72 ^ state.wire54;
        state.wire71 = state.wire56 | state.wire71;
        state.wire71 = state.wire0 ^ state.wire71;
        state.wire71 = state.wire71 & ~state.wire36;
        state.wire111 = state.wire56 | state.wire111;
        state.wire163 = state.wire111 ^ state.wire163;
        state.wire163 = state.wire108 | state.wire163;
        state.wire163 = state.wire99 ^ state.wire163;
        // wire117 is updated, and the next block masks it with wire134, wire11, wire161 and
        // wire41. The earlier reads of wire117 in the wire19 and wire114 chains saw its incoming
        // value.
        state.wire117 = state.wire163 ^ state.wire117;
        state.wire163 = state.wire117 & ~state.wire134;
        state.wire99 = state.wire163 & ~state.wire11;
        state.wire99 = state.wire117 ^ state.wire99;
        state.wire111 = state.wire161 | state.wire99;
        state.wire111 = state.wire117 ^ state.wire111;
        state.wire111 = state.wire41 | state.wire111;
        // wire56 and wire0 both receive wire163 & ~wire161. wire56's old value was last read by
        // the OR into wire111 just above.
        state.wire56 = state.wire163 & ~state.wire161;
        state.wire0 = state.wire163 & ~state.wire161;
        state.wire158 = state.wire117 & ~state.wire158;
        state.wire158 = state.wire1 ^ state.wire158;
        state.wire1 = state.wire129 & state.wire158;
        state.wire72 = state.wire117 | state.wire67;
        state.wire72 = state.wire72 & ~state.wire129;
        state.wire72 = state.wire158 ^ state.wire72;
        state.wire158 = state.wire134 & ~state.wire117;
        state.wire156 = state.wire158 & ~state.wire11;
        state.wire178 = state.wire156 & ~state.wire161;
        state.wire156 = state.wire161 | state.wire156;
        state.wire130 = state.wire117 | state.wire130;
        state.wire130 = state.wire64 ^ state.wire130;
        state.wire1 = state.wire130 ^ state.wire1;
        state.wire130 = state.wire134 | state.wire117;
        state.wire162 = state.wire11 | state.wire130;
        state.wire127 = state.wire161 | state.wire130;
        state.wire127 = state.wire130 ^ state.wire127;
        // wire130 & ~wire11 is formed four times, into wire52 twice, wire147 and wire17. Neither
        // input changes in between, and each copy is then combined differently.
        state.wire52 = state.wire130 & ~state.wire11;
        state.wire52 = state.wire134 ^ state.wire52;
        state.wire0 = state.wire52 ^ state.wire0;
        state.wire0 = state.wire41 | state.wire0;
        state.wire52 = state.wire130 & ~state.wire11;
        state.wire147 = state.wire130 & ~state.wire11;
        state.wire94 = state.wire130 & ~state.wire117;
        state.wire166 = state.wire11 | state.wire94;
        state.wire166 = state.wire163 ^ state.wire166;
        state.wire17 = state.wire130 & ~state.wire11;
        state.wire17 = state.wire161 | state.wire17;
        state.wire168 = state.wire117 & state.wire168;
        state.wire168 = state.wire129 & ~state.wire168;
        state.wire57 = state.wire134 & state.wire117;
        state.wire185 = state.wire57 & ~state.wire11;
        state.wire185 = state.wire117 ^ state.wire185;
        // wire48 must read wire185 before wire185 is ANDed with wire161 in place on the next line.
        state.wire48 = state.wire161 | state.wire185;
        state.wire185 = state.wire185 & state.wire161;
        state.wire185 = state.wire117 ^ state.wire185;
        state.wire185 = state.wire41 | state.wire185;
        state.wire96 = state.wire117 & ~state.wire57;
        state.wire137 = state.wire11 | state.wire96;
        state.wire137 = state.wire130 ^ state.wire137;
        state.wire156 = state.wire137 ^ state.wire156;
        state.wire111 = state.wire156 ^ state.wire111;
        state.wire147 = state.wire96 ^ state.wire147;
        state.wire73 = state.wire147 ^ state.wire73;
        state.wire73 = state.wire73 & ~state.wire41;
        state.wire73 = state.wire127 ^ state.wire73;
        state.wire73 = state.wire112 & ~state.wire73;
        state.wire178 = state.wire57 ^ state.wire178;
        state.wire127 = state.wire57 & ~state.wire11;
        state.wire127 = state.wire158 ^ state.wire127;
        state.wire158 = state.wire11 | state.wire117;
        state.wire158 = state.wire130 ^ state.wire158;
        state.wire158 = state.wire161 & ~state.wire158;
        state.wire158 = state.wire117 ^ state.wire158;
        state.wire158 = state.wire158 & ~state.wire41;
        state.wire6 = state.wire6 & ~state.wire117;
        state.wire74 = state.wire117 & state.wire74;
        state.wire74 = state.wire98 ^ state.wire74;
        state.wire74 = state.wire129 & state.wire74;
        state.wire74 = state.wire176 ^ state.wire74;
        state.wire74 = state.wire161 | state.wire74;
        state.wire74 = state.wire1 ^ state.wire74;
        // Second update of wire42; the ANDs with wire42 from here on, including those in the final
        // block, read this value.
        state.wire42 = state.wire74 ^ state.wire42;
        state.wire74 = state.wire42 & ~state.wire186;
        state.wire74 = state.wire50 ^ state.wire74;
        state.wire74 = state.wire124 | state.wire74;
        state.wire1 = state.wire42 & ~state.wire180;
        // wire176 is reused as wire134 ^ wire117, the lanes where exactly one of them is set; it
        // feeds wire98, wire162, wire182 and wire52 below.
        state.wire176 = state.wire134 ^ state.wire117;
        state.wire98 = state.wire176 & ~state.wire11;
        state.wire98 = state.wire57 ^ state.wire98;
        state.wire48 = state.wire98 ^ state.wire48;
        state.wire185 = state.wire48 ^ state.wire185;
        state.wire162 = state.wire176 ^ state.wire162;
        state.wire17 = state.wire162 ^ state.wire17;
        state.wire0 = state.wire17 ^ state.wire0;
        state.wire73 = state.wire0 ^ state.wire73;
        // wire14 is updated and combined with wire187, wire22 and their derived registers. wire73
        // reduces to wire187 & ~wire14 and wire48 to wire187 | wire14; wire14=1100 and
        // wire187=1010 give 0010 and 1110.
        state.wire14 = state.wire73 ^ state.wire14;
        state.wire73 = state.wire14 & state.wire187;
        state.wire73 = state.wire187 ^ state.wire73;
        state.wire0 = state.wire78 ^ state.wire14;
        state.wire17 = state.wire14 & state.wire187;
        state.wire17 = state.wire22 ^ state.wire17;
        state.wire162 = state.wire14 & state.wire141;
        state.wire48 = state.wire14 & ~state.wire187;
        state.wire48 = state.wire187 ^ state.wire48;
        state.wire98 = state.wire14 & state.wire22;
        state.wire98 = state.wire141 ^ state.wire98;
        state.wire57 = state.wire14 & state.wire182;
        state.wire57 = state.wire3 ^ state.wire57;
        state.wire3 = state.wire14 & state.wire3;
        state.wire3 = state.wire104 ^ state.wire3;
        state.wire130 = state.wire14 & ~state.wire27;
        state.wire130 = state.wire141 ^ state.wire130;
        state.wire147 = state.wire14 & ~state.wire187;
        state.wire147 = state.wire22 ^ state.wire147;
        state.wire96 = state.wire14 & ~state.wire187;
        state.wire96 = state.wire182 ^ state.wire96;
        state.wire156 = state.wire14 & state.wire27;
        state.wire156 = state.wire27 ^ state.wire156;
        state.wire137 = state.wire14 & ~state.wire78;
        state.wire137 = state.wire104 ^ state.wire137;
        state.wire104 = state.wire14 & state.wire187;
        state.wire104 = state.wire182 ^ state.wire104;
        state.wire182 = state.wire176 & ~state.wire11;
        state.wire182 = state.wire163 ^ state.wire182;
        state.wire56 = state.wire182 ^ state.wire56;
        state.wire56 = state.wire56 & ~state.wire41;
        state.wire56 = state.wire112 & ~state.wire56;
        state.wire182 = state.wire161 | state.wire176;
        state.wire182 = state.wire99 ^ state.wire182;
        state.wire182 = state.wire182 & ~state.wire41;
        state.wire182 = state.wire178 ^ state.wire182;
        state.wire182 = state.wire112 & state.wire182;
        state.wire182 = state.wire111 ^ state.wire182;
        state.wire105 = state.wire182 ^ state.wire105;
        state.wire52 = state.wire176 ^ state.wire52;
        state.wire52 = state.wire161 | state.wire52;
        state.wire52 = state.wire166 ^ state.wire52;
        state.wire158 = state.wire52 ^ state.wire158;
        state.wire56 = state.wire158 ^ state.wire56;
        // wire36 is updated only here, after every OR with it in the wire44 block.
        state.wire36 = state.wire56 ^ state.wire36;
        state.wire172 = state.wire172 & ~state.wire117;
        state.wire93 = state.wire117 & state.wire93;
        state.wire93 = state.wire129 & state.wire93;
        state.wire119 = state.wire117 & ~state.wire119;
        state.wire119 = state.wire177 ^ state.wire119;
        state.wire119 = state.wire129 & state.wire119;
        state.wire119 = state.wire6 ^ state.wire119;
        state.wire119 = state.wire161 | state.wire119;
        state.wire173 = state.wire117 & state.wire173;
        state.wire173 = state.wire97 ^ state.wire173;
        state.wire173 = state.wire129 & state.wire173;
        state.wire173 = state.wire172 ^ state.wire173;
        state.wire173 = state.wire161 | state.wire173;
        state.wire173 = state.wire72 ^ state.wire173;
        // Second update of wire38; every read of wire38 earlier in this method saw the first
        // update.
        state.wire38 = state.wire173 ^ state.wire38;
        state.wire173 = state.wire161 | state.wire117;
        state.wire173 = state.wire127 ^ state.wire173;
        state.wire173 = state.wire41 | state.wire173;
        state.wire174 = state.wire117 & ~state.wire174;
        state.wire174 = state.wire60 ^ state.wire174;
        state.wire60 = state.wire11 | state.wire117;
        state.wire60 = state.wire161 | state.wire60;
        state.wire60 = state.wire94 ^ state.wire60;
        state.wire173 = state.wire60 ^ state.wire173;
        state.wire173 = state.wire112 & ~state.wire173;
        state.wire173 = state.wire185 ^ state.wire173;
        // wire76 is updated and combined with wire32 and wire159. wire185 and the reassigned
        // wire173 both get wire159 | wire32 | wire76 before wire173 takes the XOR with wire76.
        state.wire76 = state.wire173 ^ state.wire76;
        state.wire173 = state.wire32 | state.wire76;
        state.wire185 = state.wire159 | state.wire173;
        state.wire173 = state.wire159 | state.wire173;
        state.wire173 = state.wire76 ^ state.wire173;
        state.wire60 = state.wire76 ^ state.wire32;
        state.wire94 = state.wire159 | state.wire60;
        state.wire127 = state.wire60 & ~state.wire159;
        state.wire72 = state.wire60 ^ state.wire159;
        state.wire172 = state.wire32 & ~state.wire76;
        // Since wire172 is wire32 & ~wire76, wire32 & ~wire172 reduces to wire32 & wire76 before
        // the OR with wire159.
        state.wire97 = state.wire32 & ~state.wire172;
        state.wire97 = state.wire159 | state.wire97;
        state.wire97 = state.wire172 ^ state.wire97;
        state.wire183 = state.wire172 ^ state.wire183;
        state.wire127 = state.wire172 ^ state.wire127;
        state.wire6 = state.wire76 & state.wire32;
        state.wire6 = state.wire6 ^ state.wire159;
        state.wire177 = state.wire76 & ~state.wire32;
        state.wire56 = state.wire32 | state.wire177;
        state.wire94 = state.wire56 ^ state.wire94;
        state.wire56 = state.wire56 & ~state.wire159;
        state.wire56 = state.wire76 ^ state.wire56;
        state.wire158 = state.wire159 | state.wire177;
        state.wire158 = state.wire60 ^ state.wire158;
        state.wire60 = state.wire177 & ~state.wire159;
        state.wire58 = state.wire177 ^ state.wire58;
        state.wire171 = state.wire117 & ~state.wire171;
        state.wire171 = state.wire154 ^ state.wire171;
        state.wire171 = state.wire129 & ~state.wire171;
        state.wire171 = state.wire174 ^ state.wire171;
        state.wire119 = state.wire171 ^ state.wire119;
        // wire24 is updated, and the block below uses it together with wire86 as masks; wire32 and
        // later wire40 pair with it.
        state.wire24 = state.wire119 ^ state.wire24;
        state.wire173 = state.wire173 & ~state.wire24;
        state.wire173 = state.wire72 ^ state.wire173;
        state.wire119 = state.wire131 & state.wire24;
        state.wire119 = state.wire83 ^ state.wire119;
        state.wire119 = state.wire86 & ~state.wire119;
        state.wire56 = state.wire24 | state.wire56;
        state.wire81 = state.wire24 & ~state.wire81;
        state.wire81 = state.wire94 ^ state.wire81;
        state.wire131 = state.wire131 & state.wire24;
        state.wire131 = state.wire185 ^ state.wire131;
        state.wire119 = state.wire131 ^ state.wire119;
        state.wire131 = state.wire172 & ~state.wire24;
        state.wire131 = state.wire172 ^ state.wire131;
        state.wire131 = state.wire86 & ~state.wire131;
        state.wire131 = state.wire81 ^ state.wire131;
        state.wire158 = state.wire24 & ~state.wire158;
        state.wire158 = state.wire72 ^ state.wire158;
        state.wire83 = state.wire24 & ~state.wire83;
        state.wire83 = state.wire127 ^ state.wire83;
        state.wire83 = state.wire86 & ~state.wire83;
        state.wire83 = state.wire56 ^ state.wire83;
        state.wire172 = state.wire24 & ~state.wire172;
        state.wire172 = state.wire76 ^ state.wire172;
        state.wire172 = state.wire86 & ~state.wire172;
        state.wire172 = state.wire173 ^ state.wire172;
        state.wire97 = state.wire97 ^ state.wire24;
        state.wire173 = state.wire24 & ~state.wire6;
        state.wire173 = state.wire76 ^ state.wire173;
        state.wire173 = state.wire173 & state.wire86;
        state.wire173 = state.wire97 ^ state.wire173;
        state.wire6 = state.wire24 | state.wire6;
        state.wire6 = state.wire72 ^ state.wire6;
        state.wire6 = state.wire86 & ~state.wire6;
        // wire72 is overwritten with wire32 | wire24 only after its previous value was read in the
        // wire6 chain just above.
        state.wire72 = state.wire32 | state.wire24;
        state.wire58 = state.wire58 & state.wire24;
        state.wire58 = state.wire183 ^ state.wire58;
        state.wire58 = state.wire86 & ~state.wire58;
        state.wire58 = state.wire158 ^ state.wire58;
        // wire158 and, a few steps later, wire60 both take wire24 & ~wire32; wire60 is reassigned
        // only after its previous value has been folded into wire6.
        state.wire158 = state.wire24 & ~state.wire32;
        state.wire60 = state.wire60 & state.wire24;
        state.wire60 = state.wire32 ^ state.wire60;
        state.wire6 = state.wire60 ^ state.wire6;
        state.wire60 = state.wire24 & ~state.wire32;
        state.wire175 = state.wire117 & state.wire175;
        state.wire175 = state.wire136 ^ state.wire175;
        state.wire93 = state.wire175 ^ state.wire93;
        state.wire93 = state.wire93 & ~state.wire161;
        state.wire64 = state.wire117 & ~state.wire64;
        state.wire64 = state.wire167 ^ state.wire64;
        state.wire168 = state.wire64 ^ state.wire168;
        state.wire93 = state.wire168 ^ state.wire93;
        state.wire93 = state.wire93 ^ state.wire44;
        // wire122 keeps its incoming value up to this step, through all of the wire44 block, and
        // is reused here as wire44 & ~wire122.
        state.wire122 = state.wire44 & ~state.wire122;
        state.wire122 = state.wire102 ^ state.wire122;
        state.wire114 = state.wire122 ^ state.wire114;
        state.wire71 = state.wire114 ^ state.wire71;
        state.wire95 = state.wire71 ^ state.wire95;
        state.wire115 = state.wire95 ^ state.wire115;
        // wire115 is updated, and this block forms the lane combinations of wire115 and wire9,
        // masks them by wire134 and wire63, and gates them by wire89 and wire112.
        state.wire95 = state.wire9 & ~state.wire115;
        state.wire71 = state.wire134 & state.wire95;
        state.wire114 = state.wire115 & state.wire9;
        state.wire102 = state.wire134 & state.wire114;
        state.wire102 = state.wire95 ^ state.wire102;
        state.wire102 = state.wire63 | state.wire102;
        state.wire95 = state.wire9 | state.wire115;
        state.wire95 = state.wire134 & ~state.wire95;
        state.wire95 = state.wire95 & state.wire63;
        state.wire95 = state.wire100 ^ state.wire95;
        state.wire100 = state.wire115 & ~state.wire9;
        state.wire44 = state.wire134 & state.wire100;
        state.wire44 = state.wire100 ^ state.wire44;
        state.wire44 = state.wire44 & state.wire63;
        state.wire71 = state.wire100 ^ state.wire71;
        state.wire168 = state.wire63 | state.wire71;
        state.wire71 = state.wire71 & state.wire63;
        state.wire100 = state.wire9 | state.wire100;
        state.wire64 = state.wire134 & state.wire100;
        state.wire64 = state.wire114 ^ state.wire64;
        state.wire71 = state.wire64 ^ state.wire71;
        state.wire100 = state.wire100 ^ state.wire134;
        state.wire100 = state.wire63 & state.wire100;
        state.wire100 = state.wire142 ^ state.wire100;
        state.wire100 = state.wire89 & ~state.wire100;
        state.wire142 = state.wire115 & ~state.wire63;
        state.wire142 = state.wire148 ^ state.wire142;
        state.wire142 = state.wire89 & ~state.wire142;
        state.wire142 = state.wire71 ^ state.wire142;
        state.wire142 = state.wire142 & ~state.wire112;
        state.wire71 = state.wire115 ^ state.wire9;
        state.wire144 = state.wire71 ^ state.wire144;
        state.wire144 = state.wire89 & state.wire144;
        state.wire144 = state.wire95 ^ state.wire144;
        state.wire95 = state.wire134 & ~state.wire71;
        state.wire95 = state.wire9 ^ state.wire95;
        // wire148 and wire95 both become wire63 | wire95; OR is idempotent, so repeating it in
        // place leaves the two equal.
        state.wire148 = state.wire63 | state.wire95;
        state.wire95 = state.wire63 | state.wire95;
        state.wire64 = state.wire134 & ~state.wire71;
        state.wire64 = state.wire115 ^ state.wire64;
        state.wire95 = state.wire64 ^ state.wire95;
        state.wire95 = state.wire89 & ~state.wire95;
        state.wire95 = state.wire168 ^ state.wire95;
        state.wire95 = state.wire95 & ~state.wire112;
        state.wire168 = state.wire134 & ~state.wire71;
        state.wire168 = state.wire63 | state.wire168;
        state.wire114 = state.wire134 & ~state.wire115;
        state.wire114 = state.wire71 ^ state.wire114;
        state.wire114 = state.wire114 ^ state.wire63;
        state.wire138 = state.wire115 ^ state.wire138;
        state.wire102 = state.wire138 ^ state.wire102;
        state.wire19 = state.wire102 ^ state.wire19;
        state.wire95 = state.wire19 ^ state.wire95;
        // wire30 is updated, and the very next step masks wire17 with the new value; its reads in
        // the wire38 block saw the incoming one.
        state.wire30 = state.wire95 ^ state.wire30;
        state.wire17 = state.wire17 & ~state.wire30;
        state.wire95 = state.wire89 & state.wire138;
        state.wire95 = state.wire114 ^ state.wire95;
        state.wire142 = state.wire95 ^ state.wire142;
        // wire40 is updated; its two earlier uses as a mask in the wire145 chains saw the incoming
        // value. The run below splits lanes by wire40, wire24 and wire32.
        state.wire40 = state.wire142 ^ state.wire40;
        state.wire142 = state.wire40 ^ state.wire24;
        state.wire95 = state.wire32 | state.wire40;
        state.wire95 = state.wire142 ^ state.wire95;
        state.wire114 = state.wire40 & ~state.wire24;
        // wire19 and wire102 both become wire40 & ~wire24 & ~wire32, and wire175 and wire136 both
        // become (wire24 | wire40) & ~wire32 before wire136 takes wire24 by XOR.
        state.wire19 = state.wire114 & ~state.wire32;
        state.wire102 = state.wire114 & ~state.wire32;
        state.wire167 = state.wire24 | state.wire114;
        state.wire175 = state.wire167 & ~state.wire32;
        state.wire136 = state.wire167 & ~state.wire32;
        state.wire136 = state.wire24 ^ state.wire136;
        state.wire60 = state.wire114 ^ state.wire60;
        state.wire183 = state.wire114 & ~state.wire32;
        state.wire183 = state.wire24 ^ state.wire183;
        state.wire97 = state.wire40 | state.wire24;
        state.wire72 = state.wire97 ^ state.wire72;
        state.wire97 = state.wire40 & ~state.wire32;
        state.wire56 = state.wire24 & ~state.wire40;
        state.wire102 = state.wire56 ^ state.wire102;
        // With wire56 = wire24 & ~wire40, wire127 reduces to wire24 & wire40; wire24=1100 and
        // wire40=1010 give 1000.
        state.wire127 = state.wire24 & ~state.wire56;
        state.wire175 = state.wire127 ^ state.wire175;
        state.wire81 = state.wire32 | state.wire127;
        state.wire81 = state.wire56 ^ state.wire81;
        state.wire185 = state.wire56 & ~state.wire32;
        state.wire185 = state.wire167 ^ state.wire185;
        state.wire167 = state.wire56 ^ state.wire32;
        state.wire94 = state.wire40 & ~state.wire32;
        state.wire94 = state.wire40 ^ state.wire94;
        state.wire171 = state.wire40 & state.wire24;
        state.wire171 = state.wire171 & ~state.wire32;
        state.wire171 = state.wire127 ^ state.wire171;
        state.wire148 = state.wire138 ^ state.wire148;
        state.wire148 = state.wire89 & state.wire148;
        state.wire168 = state.wire138 ^ state.wire168;
        state.wire148 = state.wire168 ^ state.wire148;
        state.wire148 = state.wire148 | state.wire112;
        state.wire148 = state.wire144 ^ state.wire148;
        // wire12 absorbs the combination; wire148 is then rebuilt from wire134, wire115 and wire71
        // for the fold into wire26.
        state.wire12 = state.wire148 ^ state.wire12;
        state.wire148 = state.wire134 & state.wire115;
        state.wire148 = state.wire71 ^ state.wire148;
        state.wire71 = state.wire63 & state.wire148;
        state.wire71 = state.wire138 ^ state.wire71;
        state.wire100 = state.wire71 ^ state.wire100;
        state.wire148 = state.wire63 & ~state.wire148;
        state.wire148 = state.wire64 ^ state.wire148;
        state.wire148 = state.wire89 & state.wire148;
        state.wire148 = state.wire44 ^ state.wire148;
        state.wire148 = state.wire112 | state.wire148;
        state.wire148 = state.wire100 ^ state.wire148;
        // wire26 is updated and drives the last block. That block combines it with wire4 and the
        // wire4/wire50 combinations formed after wire50's update, then gates the results by wire42
        // or wire124.
        state.wire26 = state.wire148 ^ state.wire26;
        state.wire148 = state.wire26 & state.wire4;
        state.wire148 = state.wire4 ^ state.wire148;
        state.wire148 = state.wire42 & ~state.wire148;
        state.wire100 = state.wire26 & state.wire180;
        state.wire100 = state.wire4 ^ state.wire100;
        // wire44 and wire100 both become wire42 & ~wire100, since the first reads wire100 before
        // the second overwrites it.
        state.wire44 = state.wire42 & ~state.wire100;
        state.wire100 = state.wire42 & ~state.wire100;
        state.wire64 = state.wire4 ^ state.wire26;
        state.wire64 = state.wire42 & ~state.wire64;
        // wire139 is still wire50 ^ wire4, so wire71 reduces to wire139 & ~wire26.
        state.wire71 = state.wire26 & state.wire139;
        state.wire71 = state.wire139 ^ state.wire71;
        state.wire138 = state.wire42 & ~state.wire26;
        state.wire144 = state.wire26 & state.wire4;
        state.wire144 = state.wire186 ^ state.wire144;
        state.wire144 = state.wire42 & ~state.wire144;
        state.wire168 = state.wire26 & ~state.wire180;
        state.wire168 = state.wire181 ^ state.wire168;
        state.wire138 = state.wire168 ^ state.wire138;
        state.wire148 = state.wire168 ^ state.wire148;
        state.wire148 = state.wire148 & ~state.wire124;
        state.wire168 = state.wire26 & ~state.wire4;
        state.wire168 = state.wire181 ^ state.wire168;
        state.wire168 = state.wire42 & state.wire168;
        state.wire127 = state.wire26 & state.wire181;
        state.wire127 = state.wire181 ^ state.wire127;
        state.wire174 = state.wire26 & ~state.wire181;
        state.wire174 = state.wire50 ^ state.wire174;
        state.wire64 = state.wire174 ^ state.wire64;
        state.wire64 = state.wire64 & ~state.wire124;
        // wire68 still holds wire4 | wire50, so this keeps lanes where wire26 is set and wire4,
        // wire50 and wire42 are all clear. It then sets every lane where wire124 is set before the
        // XOR with wire138.
        state.wire68 = state.wire26 & ~state.wire68;
        state.wire68 = state.wire68 & ~state.wire42;
        state.wire68 = state.wire124 | state.wire68;
        state.wire68 = state.wire138 ^ state.wire68;
        state.wire138 = state.wire26 & state.wire50;
        state.wire138 = state.wire186 ^ state.wire138;
        state.wire138 = state.wire42 & ~state.wire138;
        state.wire174 = state.wire26 & state.wire4;
        state.wire174 = state.wire42 & ~state.wire174;
        state.wire174 = state.wire71 ^ state.wire174;
        state.wire174 = state.wire174 & ~state.wire124;
        state.wire177 = state.wire26 & ~state.wire181;
        state.wire177 = state.wire4 ^ state.wire177;
        // wire1 still holds wire42 & ~wire180, and wire74 still holds its wire124-ORed value. The
        // last two steps fold wire177 into wire1 and then wire1 into wire74.
        state.wire1 = state.wire177 ^ state.wire1;
        state.wire74 = state.wire1 ^ state.wire74;
    }

    /**
     * Builds the same object as the private constructor; the byte argument is not read, so each
     * byte value behaves identically.
     */
    BitslicePermutation(CipherState state, byte unused) {
        this(state);
    }
}
