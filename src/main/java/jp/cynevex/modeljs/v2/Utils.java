/*
 * Deep-copies a ShapeA keeping every key, so a copy can be passed as cp to the processors that
 * look vertices up by key.
 */
package jp.cynevex.modeljs.v2;

import java.util.ArrayList;
import java.util.HashMap;

import javax.vecmath.Vector3d;

public class Utils {


	/**
	 * shape のコピー。
	 * @param shape ShapeA
	 * @return ShapeA。
	 */
	public static ShapeA copy( ShapeA shape){
		ShapeA cp = new ShapeA();
		
		cp.name = shape.name;
		cp.type = shape.type;
		cp.uuid = shape.uuid;
		cp.faces = new HashMap<Integer,FaceA>(); 
		
		// Lines stay null when the source has none; vertices and faces must be non-null since they
		// are iterated directly.
		if( shape.lines != null ){
			cp.lines = new ArrayList<LineA>();
		}
		cp.vertices = new HashMap<Integer,Vector3d>();
		for( Integer key :  shape.vertices.keySet() ){
			Vector3d v = shape.vertices.get(key);
			cp.vertices.put(key, new Vector3d(v));
		}
		
		if( shape.lines != null ){
			for( LineA line : shape.lines ){
				LineA nline = new LineA();
				nline.f1 = line.f1;
				nline.f2 = line.f2;
				nline.v1 = line.v1; 
				nline.v2 = line.v2;
				cp.lines.add(nline);
			}
		}
		for( Integer key : shape.faces.keySet() ){
			FaceA orgFace = shape.faces.get(key);
			FaceA face = new FaceA();
			face.vertices = new ArrayList<Integer>();
			// Each face gets its own key list, so editing the copy leaves the source faces intact.
			face.vertices.addAll(orgFace.vertices);
			cp.faces.put(key,face);
		}

		return cp;
	}
	
}
