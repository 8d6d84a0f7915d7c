/*
 * Light node with optional color, intensity, distance and decay, each null until set.
 */
package jp.cynevex.modeljs;

public class Light extends Object3D {
  public Integer color;
  public Double intensity;
  public Double distance;
  public Double decay;
}
