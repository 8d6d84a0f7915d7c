/*
 * Splits a copy of the mesh at the plane axis·v = c and moves the two sides apart by diff along
 * axis, half each way.
 */
package jp.cynevex.modeljs.processor;

import javax.vecmath.Vector3d;

import jp.cynevex.modeljs.GeometryData;
import jp.cynevex.modeljs.util.GeomUtil;

/**
 * 軸方向の引き伸ばし処理。
 * 
 * 
 */
public class StretchProcessor extends Processor<Stretch> {

	private static final Vector3d[] elist = 
		new Vector3d[] {
			new Vector3d(1.0, 0.0, 0.0),
			new Vector3d(0.0, 1.0, 0.0),
			new Vector3d(0.0, 0.0, 1.0) 
	};

	@Override
	public GeometryData process(final GeometryData gd, final Stretch deform) {

		GeometryData cp = GeomUtil.copy(gd);

		Vector3d lower = new Vector3d();
		Vector3d upper = new Vector3d();
		Vector3d v = new Vector3d();

		for (Vector3d axis : elist) {
			// Offsets are set only when axis exactly equals a unit x, y or z vector; otherwise
			// both stay zero and positions are unchanged.
			if (axis.epsilonEquals(deform.axis, 0d)) {
				lower.set(axis);
				upper.set(axis);
				lower.scale((-deform.diff) / 2.0);
				upper.scale(deform.diff / 2.0);
			}
		}

		float[] array = cp.attributes.position.array;
		int vsize = array.length / 3;
		for (int i = 0; i < vsize; i++) {
			v.set(array[(i * 3)], 
				  array[(i * 3) + 1],
				  array[(i * 3) + 2]);
			// E.g. axis (0,1,0), diff 4, c 0: y -1 becomes -3, y 2 becomes 4.
			if (v.dot(deform.axis) < deform.c) {
				v.add(lower);
			} else {
				v.add(upper);
			}
			array[(i * 3)] = (float) v.x;
			array[(i * 3) + 1] = (float) v.y;
			array[(i * 3) + 2] = (float) v.z;
		}

		return cp;

	}

}
