/*
 * Describes a half-space clip, where points with n·v above max are cut away. equals matches max, n
 * and axis within EPS.
 */
package jp.cynevex.modeljs.processor;

import javax.vecmath.Vector3d;

public class Clipping extends Deform {
  public Vector3d n;
  public double max;
  //Geometryが三次元ではない場合にはaxisが必要
  public Vector3d axis;

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Clipping)) {
      return false;
    }
    Clipping other = (Clipping) obj;
    if (Math.abs(max - other.max) > EPS) {
      return false;
    }
    if (!n.epsilonEquals(other.n, EPS)) {
      return false;
    }
    // Two null axes are equal, exactly one null axis is unequal, and otherwise the axes are
    // compared within EPS.
    if (axis == null || other.axis == null ? axis != other.axis : !axis.epsilonEquals(other.axis, EPS)) {
      return false;
    }
    return true;
  }
}
