/*
 * Converts shapes between the key-indexed ShapeA form and the reference-based ShapeB form. convert
 * resolves each face's and line's integer keys into vectors and FaceB objects. toA drops vertices
 * that no face uses, numbers the rest from zero in list order, and turns references back into
 * indexes by matching coordinate values.
 */
package jp.cynevex.modeljs.v2.temp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.vecmath.Vector3d;

import jp.cynevex.modeljs.v2.FaceA;
import jp.cynevex.modeljs.v2.LineA;
import jp.cynevex.modeljs.v2.ShapeA;

public class ShapeUtil {

	public static ShapeB convert(final ShapeA shape) {
		final ShapeB s = new ShapeB();
		s.name = shape.name;
		s.type = shape.type;
		s.uuid = shape.uuid;
		final List<Integer> keys = new ArrayList<Integer>();
		keys.addAll(shape.vertices.keySet());
		// Sorting the keys puts the vertex list in ascending key order, e.g. keys 5, 2, 9 fill
		// positions 0, 1, 2 with the vertices of keys 2, 5, 9.
		Collections.sort(keys);
		for(Integer key:keys) {
			final Vector3d v = shape.vertices.get(key);
			s.vertices.add(new Vector3d(v));
		}
		// Keyed by FaceA object, so the line step can find the FaceB built for each face.
		final Map<FaceA,FaceB> faceMap = new HashMap<FaceA,FaceB>();
		for(FaceA face:shape.faces.values()) {
			final FaceB f = new FaceB();
			for(Integer key:face.vertices) {
				f.vertices.add(shape.vertices.get(key));
			}
			s.faces.add(f);
			faceMap.put(face,f);
		}
		for(LineA line:shape.lines) {
			final LineB l = new LineB();
			l.v1 = shape.vertices.get(line.v1);
			l.v2 = shape.vertices.get(line.v2);
			// If a line names a face key that is absent, shape.faces.get gives null and the lookup
			// in faceMap then gives a null face.
			l.f1 = faceMap.get(shape.faces.get(line.f1));
			l.f2 = faceMap.get(shape.faces.get(line.f2));
			s.lines.add(l);
		}
		return s;
	}
	
	public static ShapeA toA(final ShapeB shape) {
		final ShapeA s = new ShapeA();
		s.name = shape.name;
		s.type = shape.type;
		s.uuid = shape.uuid;
		final HashSet<Vector3d> used = new HashSet<Vector3d>();
		for(FaceB face:shape.faces) {
			used.addAll(face.vertices);
		}
		final List<Vector3d> delete = new ArrayList<Vector3d>();
		for(Vector3d v:shape.vertices) {
			if(!used.contains(v)) {
				delete.add(v);
			}
		}
		// The unused vertices are removed from the list of the ShapeB passed in, so toA changes
		// its argument.
		shape.vertices.removeAll(delete);
		s.vertices = new HashMap<Integer,Vector3d>();
		s.faces = new HashMap<Integer,FaceA>();
		// The remaining vertices get keys 0 to n-1 in list order.
		for(int i=0; i<shape.vertices.size(); i++) {
			final Vector3d v = shape.vertices.get(i);
			s.vertices.put(i, v);
		}
		for(int i=0; i<shape.faces.size(); i++) {
			final FaceB face = shape.faces.get(i);
			final FaceA f = new FaceA();
			f.vertices = new ArrayList<Integer>();
			for(Vector3d v:face.vertices) {
				// indexOf matches by coordinate value, so equal vertices all map to the first
				// position, and a vertex missing from the list gives -1.
				f.vertices.add(shape.vertices.indexOf(v));
			}
			s.faces.put(i,f);
		}
		s.lines = new ArrayList<LineA>();
		// Only endpoint indexes are set on each LineA; its faces are not filled in, and an
		// endpoint that was removed as unused becomes -1.
		for(int i=0; i<shape.lines.size(); i++) {
			final LineB line = shape.lines.get(i);
			final LineA l = new LineA();
			l.v1 = shape.vertices.indexOf(line.v1);
			l.v2 = shape.vertices.indexOf(line.v2);
			s.lines.add(l);
		}
		return s;
	}

}
