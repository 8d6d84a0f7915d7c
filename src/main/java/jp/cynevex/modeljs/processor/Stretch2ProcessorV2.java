/*
 * Clamps ShapeA vertices to a plane: positions come from shape and go into the same keys of cp,
 * which must hold every key of shape; skipped vertices keep cp's value.
 */
package jp.cynevex.modeljs.processor;

import javax.vecmath.Matrix4d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector4d;

import jp.cynevex.modeljs.v2.ShapeA;

/**
 * 自由面特化版。
 *
 *
 */
public class Stretch2ProcessorV2 extends Processor2<Stretch2> {
	

	
	
	@Override
	public ShapeA process( ShapeA shape, ShapeA cp, final Stretch2 deform ){
	
		Vector3d v3 = new Vector3d();
		Vector3d w3 = new Vector3d();
		// When axis matches n, any vertex with p·axis ≥ 0 moves by axis times (max - p·axis).
		if( deform.axis.epsilonEquals(deform.n, 1e-6)){
		
			for( Integer key : shape.vertices.keySet() ){
				Vector3d p = shape.vertices.get(key);
				Vector3d p2 = cp.vertices.get(key);
				double dot = p.dot(deform.axis);
				if( dot < 0 ) continue;
				v3.set(p);
				w3.set(deform.axis);
				w3.scale(deform.max - dot);
				v3.add(w3);
				p2.set(v3);
			}		
		
		} else {
			Vector4d v = new Vector4d();
		
			Vector3d i = new Vector3d();
		
			Vector3d j = new Vector3d();
			v3.set(deform.axis);
			w3.set(deform.n);
		
			i.cross(deform.axis,deform.n);

			j.cross(deform.n,i);
		
			// axis, i, j を基底とする座標系への変換行列
			Matrix4d m1 = new Matrix4d();
			m1.set( 
				  new double[]{
					deform.axis.x,i.x,j.x,0,
					deform.axis.y,i.y,j.y,0,
					deform.axis.z,i.z,j.z,0,
					0,0,0,1.0,
				  });
			// The inverse maps p to its coefficients on the basis axis, i, j; i and j are
			// perpendicular to n, so v.x is (p·n)/(axis·n), and positive values are reset to max.
			m1.invert();
			for( Integer key : shape.vertices.keySet() ){
				Vector3d p = shape.vertices.get(key);
				Vector3d p2 = cp.vertices.get(key);
				v.set(p.x,p.y,p.z,1.0);
				m1.transform(v);
				if( v.x <= 0 ) continue;
				v3.set(deform.axis);
				v3.scale(v.x - deform.max);
				w3.set(p);
				w3.sub(v3);
				p2.set(w3);
			}
		}
	
		return cp;
	
	}

	

}
