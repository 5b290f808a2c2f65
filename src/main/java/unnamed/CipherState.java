/*
 * Holds the mutable int registers that one run of the circuits shares: a pass leaves its results
 * in these fields and the next pass reads them from there, so the order of passes matters and one
 * instance must not serve two runs at once. The class is not final, so a subclass can add fields
 * of its own. It has no constructor logic, so creating one only allocates the fields.
 */
package unnamed;

/** Shared word registers that the bitsliced circuits read and rewrite in place. */
class CipherState {
  /**
   * Plain package-private ints with no locks or methods, so any same-package code reads and writes
   * them directly; each starts at 0 when the state is created, and arithmetic on them wraps at 32
   * bits.
   */
  int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, b, c, d, e;
  int f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, aA, aB, aC, aD, aE, aF, aG;
  int aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad;
  int ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, bA;
  int bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX;
  int bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu;
  int bv, bw, bx, by, bz, cA, cB, cC, cD, cE, cF, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl;
  int cm, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz;

  /**
   * A second register group, read and written the same way; numbers are not contiguous, so a name
   * cannot be derived from an index without checking it is declared.
   */
  int s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s13, s14, s15, s16, s17, s18, s19, s20;
  int s21, s22, s23, s24, s25, s26, s27, s28, s29, s31, s32, s33, s34, s35, s36, s37, s38, s39;
  int s40, s41, s42, s44, s45, s47, s48, s49, s50, s52, s53, s54, s56, s57, s58, s59, s60, s61;
  int s62, s63, s64, s65, s66, s67, s68, s69, s70, s71, s72, s73, s74, s75, s76, s77, s78, s79;
  int s80, s81, s82, s84, s85, s86, s87, s88, s89, s91, s92, s93, s94, s95, s96, s97, s98, s99;
  int s100, s101, s102, s103, s104, s105, s106, s107, s108, s110, s111, s112, s113, s114, s115;
  int s116, s117, s118, s119, s120, s121, s122, s123, s124, s125, s126, s127, s128, s129, s130;
  int s131, s132, s133, s134, s135, s136, s137, s138, s139, s140, s141, s142, s143, s144, s145;
  int s146, s147, s149, s150, s151, s152, s153, s154, s155, s157, s158, s159, s160, s161, s162;
  int s163, s164;

  /**
   * The wire group follows the same rules; because every pass rewrites these in place, running two
   * passes on one instance from different threads would mix their values.
   */
  int wire0, wire1, wire2, wire3, wire4, wire6, wire7, wire8, wire9, wire10, wire11, wire12;
  int wire13, wire14, wire15, wire16, wire17, wire18, wire19, wire21, wire22, wire23, wire24;
  int wire25, wire26, wire27, wire29, wire30, wire31, wire32, wire33, wire34, wire35, wire36;
  int wire37, wire38, wire39, wire40, wire41, wire42, wire43, wire44, wire45, wire46, wire47;
  int wire48, wire50, wire51, wire52, wire53, wire54, wire55, wire56, wire57, wire58, wire59;
  int wire60, wire61, wire62, wire63, wire64, wire65, wire66, wire67, wire68, wire69, wire70;
  int wire71, wire72, wire73, wire74, wire75, wire76, wire77, wire78, wire79, wire80, wire81;
  int wire82, wire83, wire85, wire86, wire87, wire88, wire89, wire90, wire91, wire92, wire93;
  int wire94, wire95, wire96, wire97, wire98, wire99, wire100, wire101, wire102, wire103, wire104;
  int wire105, wire106, wire107, wire108, wire109, wire110, wire111, wire112, wire113, wire114;
  int wire115, wire116, wire117, wire118, wire119, wire120, wire121, wire122, wire124, wire125;
  int wire126, wire127, wire128, wire129, wire130, wire131, wire132, wire133, wire134, wire136;
  int wire137, wire138, wire139, wire140, wire141, wire142, wire143, wire144, wire145, wire146;
  int wire147, wire148, wire149, wire150, wire151, wire152, wire153, wire154, wire155, wire156;
  int wire157, wire158, wire159, wire160, wire161, wire162, wire163, wire164, wire165, wire166;
  int wire167, wire168, wire169, wire170, wire171, wire172, wire173, wire174, wire175, wire176;
  int wire177, wire178, wire179, wire180, wire181, wire182, wire183, wire184, wire185, wire186;
  int wire187, wire188;
}
