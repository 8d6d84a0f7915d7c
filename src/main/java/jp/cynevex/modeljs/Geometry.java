/*
 * Scene entry wrapping one GeometryData; the constructor fixes its type string to
 * "BufferGeometry".
 */
package jp.cynevex.modeljs;

public class Geometry extends Object3D {

  public Geometry() {
    super();
    type = "BufferGeometry";
  }

  public GeometryData data;
}
