/*
 * Applies one Deform subtype to ShapeA inputs and returns a new ShapeA.
 */
package jp.cynevex.modeljs.processor;

import jp.cynevex.modeljs.v2.ShapeA;

public abstract class Processor2<D extends Deform> {
  public abstract ShapeA process(ShapeA shape, ShapeA cp, D deform);
}
