/*
 * Collects a scene's shapes, materials, derived geometries and root node. Geometry and material
 * ids go into sets, so a repeated id is kept once.
 */
package jp.cynevex.modeljs.v2.elm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import jp.cynevex.modeljs.DerivedGeometry;
import jp.cynevex.modeljs.Material;
import jp.cynevex.modeljs.v2.ShapeA;

public class Scene2 {
	
	public List<ShapeA> shapes = new ArrayList<ShapeA>();
	public List<Material> materials = new ArrayList<Material>();
	public List<DerivedGeometry> derivedGeomList = new ArrayList<DerivedGeometry>();
	public Integer geomSeq = 0;
	
	public HashSet<String> geomList = new HashSet<String>();
	public HashSet<String> matList = new HashSet<String>();
	
	public Obj2 root;
	
	public void addGeometry(final String geomId) {
		geomList.add(geomId);
	}
	
	public void addMaterial(final String matId) {
		matList.add(matId);
	}
	
	/** 派生ジオメトリの呼び名を振り直し
	 * 
	 * @param dg
	 */
	public DerivedGeometry addDerivedGeometry(final DerivedGeometry dg) {
		// If an equal derived geometry is already registered, that one is returned, so callers
		// must use the returned object rather than the one they passed.
		for(DerivedGeometry g:derivedGeomList) {
			if(g.equals(dg)) {
				return g;
			}
		}
		derivedGeomList.add(dg);
		// A new entry's derrivedId is its id, an underscore and the sequence number, e.g. id g
		// with geomSeq 3 gives g_3 and leaves geomSeq at 4.
		dg.derrivedId=dg.id+"_"+geomSeq++;
		return dg;
	}
	
	public ShapeA getShape(final String uuid) {
		for(ShapeA s:shapes) {
			if(uuid.equals(s.uuid)) {
				return s;
			}
		}
		// Returns null when no shape has the given uuid.
		return null;
	}

}
