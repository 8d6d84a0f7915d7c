/*
 * Holds one mesh element with the same geometry, material and deform fields as a line element, and
 * can copy these fields into a new mesh.
 */
package jp.cynevex.modeljs.v2.elm;

import java.util.ArrayList;
import java.util.List;

import jp.cynevex.modeljs.types.DeformType;
import jp.cynevex.modeljs.types.MaterialTag;

public class Mesh2 extends Obj2 {
	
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
	
	/**
	 * Only the mesh's own fields are copied, so the copy's inherited type, name, transform and
	 * children stay null.
	 */
	public Mesh2 createCopy() {
		final Mesh2 mesh = new Mesh2();
		mesh.geometry = this.geometry;
		if(deformTypes!=null) {
			// The copy gets its own list, so adding to one mesh's deform list leaves the other's
			// unchanged, while the DeformType entries are shared.
			mesh.deformTypes = new ArrayList<>();
			mesh.deformTypes.addAll(this.deformTypes);
		}
		mesh.matTag = this.matTag;
		mesh.edgeMatTag = this.edgeMatTag;
		mesh.material = this.material;
		mesh.edgeMaterial = this.edgeMaterial;
		return mesh;
	}
	
}
