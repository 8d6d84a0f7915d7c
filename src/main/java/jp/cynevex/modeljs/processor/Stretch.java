/*
 * Holds diff, c and an axis that defaults to (1, 0, 0). equals treats two instances as equal when
 * diff, c and each axis component differ by at most EPS.
 */
package jp.cynevex.modeljs.processor;

import javax.vecmath.Vector3d;

@Deprecated
public class Stretch extends Deform {

  public double diff;
  public double c = 0.0d;
  public Vector3d axis = new Vector3d(1, 0, 0);

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Stretch)) {
      return false;
    }
    Stretch other = (Stretch) obj;
    if (Math.abs(diff - other.diff) > EPS) {
      return false;
    }
    if (Math.abs(c - other.c) > EPS) {
      return false;
    }
    if (!axis.epsilonEquals(other.axis, EPS)) {
      return false;
    }
    return true;
  }
}
