/*
 * Clamps a copy of the mesh to the plane n·p = max, sliding each vertex that lies past it along
 * axis; the input geometry stays unchanged.
 */
package jp.cynevex.modeljs.processor;

import javax.vecmath.Vector3d;

import jp.cynevex.modeljs.GeometryData;
import jp.cynevex.modeljs.util.GeomUtil;

/**
 * 自由面特化版。
 *
 *
 */
public class Stretch2Processor extends Processor<Stretch2> {
	

	
	@Override
	public GeometryData process( final GeometryData gd , final Stretch2 deform ){
		
		GeometryData cp = GeomUtil.copy(gd);
		
		Vector3d v = new Vector3d();
		Vector3d work = new Vector3d();
		
		double dot0 = deform.axis.dot(deform.n);
		
		float[] array = cp.attributes.position.array;
		int vsize = array.length / 3;
		for( int i = 0 ; i < vsize ; i++ ){
			v.set(array[(i*3)],
						  array[(i*3)+1],
						  array[(i*3)+2]);
			double dot = deform.n.dot(v);
			if( deform.max <  dot ){	
				work.set(deform.axis);
				// Scaling by (dot - max)/(axis·n) lowers n·v to exactly max; e.g. n = axis =
				// (0,0,1), max 2: z 5 moves by -3 to 2.
				work.scale(-(dot - deform.max)/dot0);
				v.add(work);
				array[(i*3)]   = (float)v.x; 
				array[(i*3)+1] = (float)v.y; 
				array[(i*3)+2] = (float)v.z; 
			}
		}
		
		return cp;
		
	}

	

}
