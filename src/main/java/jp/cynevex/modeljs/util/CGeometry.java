package jp.cynevex.modeljs.util;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Vector3d;

/**
 * 
 * 内部で利用する、コンピュテーショナルな形状。
 * どの編集にも使えるような一般化された構造。
 * 
 * cf. GeometryData
 *
 */
public class CGeometry {

	/** 面。 */
	public List<Face>  faces    = new ArrayList<Face>();
	
	/** 頂点。 */
	public List<Vector3d> vertices = new ArrayList<Vector3d>();
}
