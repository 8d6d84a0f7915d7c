/*
 * Holds a plane normal n, a limit max and a move direction axis; equals treats two instances as
 * equal when max and each component of n and axis agree within EPS.
 */
package jp.cynevex.modeljs.processor;

import javax.vecmath.Vector3d;

/**
 * 平面 n・p = max を越えた頂点を axis 方向に戻す変形。
 *
 *
 */
public class Stretch2 extends Deform {
	public Vector3d n;
	public double max;
	public Vector3d axis;
	
	
	@Override
	public boolean equals( Object obj ){
		
		if( ! (obj instanceof Stretch2) )
				return false;
		
		Stretch2 other = (Stretch2)obj;
		
		if( Math.abs(max - other.max) > EPS ){
			return false;
		}
		
		if( !n.epsilonEquals(other.n,EPS)){
			return false;
		}
			
		if( !axis.epsilonEquals(other.axis,EPS)){
			return false;
		}
	
		return true;
	}

	
}
