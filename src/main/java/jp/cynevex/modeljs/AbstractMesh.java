/*
 * Common base for Mesh and Line: holds geometry and material references as strings, deform types,
 * a material tag and default size, and requires subclasses to supply createCopy.
 */
package jp.cynevex.modeljs;

import java.util.List;

import jp.cynevex.modeljs.types.DeformType;
import jp.cynevex.modeljs.types.MaterialTag;

public abstract class AbstractMesh extends Object3D {
  public String geometry;
  public String material;
  public List<DeformType> deformTypes;
  public MaterialTag matTag = null;
  public double[] defaultSize;
  public abstract AbstractMesh createCopy();
}
