package jp.cynevex.modeljs;

public class Texture extends Object3D {
  public float[] repeat;
  public int[] wrap;
  /**
   * Refers to an Image by its id.
   */
  public String image;//ImageId
}
