/*
 * Holds one line element of the scene tree: the inherited transform and children, plus its
 * geometry id, material and edge material given by id or by tag, and its deformations.
 */
package jp.cynevex.modeljs.v2.elm;

import java.util.List;

import jp.cynevex.modeljs.types.DeformType;
import jp.cynevex.modeljs.types.MaterialTag;

public class Line2 extends Obj2 {
	
	/** マテリアルタグ */
	public MaterialTag matTag = null;
	
	/** エッジ用マテリアルタグ */
	public MaterialTag edgeMatTag = null;

	/** ジオメトリid */
	public String geometry;
	
	/** マテリアルid */
	public String material = null;
	
	/** エッジ用マテリアルid */
	public String edgeMaterial = null;
	
	/** 変形 */
	public List<DeformType> deformTypes;

}
