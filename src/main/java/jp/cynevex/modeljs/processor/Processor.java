/*
 * Applies one Deform subtype to GeometryData and returns the resulting geometry.
 */
package jp.cynevex.modeljs.processor;

import jp.cynevex.modeljs.GeometryData;

public abstract class Processor<D extends Deform> {
  public abstract GeometryData process(GeometryData gd, D deform);
}
