/*
 * Holds one edge as two end vectors and its two adjacent faces.
 */
package jp.cynevex.modeljs.v2.temp;

import javax.vecmath.Vector3d;

public class LineB {
	
	public Vector3d v1,v2;
	public FaceB f1,f2;

}
