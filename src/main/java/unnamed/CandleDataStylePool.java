/*
 * Has no members of its own; everything comes from ScalableBase, typed to CandleDataStyle.
 */
package unnamed;

public class CandleDataStylePool extends ScalableBase<CandleDataStyle> {
}
