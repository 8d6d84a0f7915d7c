/*
 * Mesh node typed "Mesh"; createCopy returns a new Mesh that shares only the geometry and material
 * strings.
 */
package jp.cynevex.modeljs;

public class Mesh extends AbstractMesh {
  public Mesh() {
    type = "Mesh";
  }

  @Override
  public AbstractMesh createCopy() {
    Mesh mesh = new Mesh();
    mesh.material = material;
    mesh.geometry = geometry;
    return mesh;
  }
}
