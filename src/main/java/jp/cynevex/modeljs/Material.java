/*
 * Material entry whose type defaults to MeshPhongMaterial; every other property is a wrapper type
 * or string that stays null until set.
 */
package jp.cynevex.modeljs;

import jp.cynevex.modeljs.types.MaterialType;
import jp.cynevex.modeljs.types.SideType;

public class Material extends Object3D {
  public MaterialType type = MaterialType.MeshPhongMaterial;
  public Integer color;
  public Boolean visible;
  public Float opacity;
  public Boolean transparent;
  public SideType side;
  public Boolean depthWrite;
  public Float alphaTest;
  public String map;//TextureId null−可
}
