/*
 * Line mesh typed "Line" whose copy carries over only geometry and material, leaving mode and all
 * Object3D fields at their defaults.
 */
package jp.cynevex.modeljs;

public class Line extends AbstractMesh {
  public Integer mode = 0;

  public Line() {
    type = "Line";
  }

  @Override
  public AbstractMesh createCopy() {
    Line line = new Line();
    line.material = material;
    line.geometry = geometry;
    return line;
  }

}
