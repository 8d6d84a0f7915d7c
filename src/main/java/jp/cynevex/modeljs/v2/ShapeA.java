/*
 * Shape with keyed vertices, faces and lines; vertices skip the default JSON mapping and travel as
 * "v", a key-to-[x,y,z] map built by write and parsed by read.
 */
package jp.cynevex.modeljs.v2;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.vecmath.Vector3d;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * 内部で利用する、コンピュテーショナルな形状。
 * どの編集にも使えるような一般化された構造。
 * 
 * cf. GeometryData
 *
 */
@XmlRootElement
public class ShapeA {

	public String   name;
	public String uuid;
	public String type;

	/** 頂点。JSON では "v" として配列で入出力する。 */
	@JsonIgnore 
	public Map<Integer,Vector3d> vertices  = null;
	
	/** 面。 */
	public Map<Integer,FaceA> faces    = null;

	/**
	 * 線。
	 */
	public List<LineA> lines   = null;

	@JsonProperty("v")
	public Map<Integer,double[]> write(){
		// Returns an empty map when vertices is null.
		Map<Integer,double[]> r = new HashMap<Integer,double[]>();
		if( vertices != null ){
			for( Integer key : vertices.keySet() ){
				Vector3d v = vertices.get(key);
				r.put(key, new double[]{v.x,v.y,v.z});
			}
			return r;	
		}
		return r;
	}
	
	@JsonProperty("v")
	public void read( Map<Integer,double[]> map ){
		// Replaces any existing vertices; the map must be non-null and each array needs at least
		// three values, with extras ignored.
		vertices = new HashMap<Integer,Vector3d>();
		for( Integer key : map.keySet() ){
			double[] points = map.get(key);
			vertices.put(key, new Vector3d(points[0],points[1],points[2]) );
		}
	}
}
