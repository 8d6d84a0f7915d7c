/*
 * Camera node with a target point defaulting to the origin, and near and far values of 1 and
 * 10000.
 */
package jp.cynevex.modeljs;

public class Camera extends Object3D {
  public double[] target = new double[]{0, 0, 0};
  public Double near = 1.0d;
  public Double far = 10000.0d;
}
