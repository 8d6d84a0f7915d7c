/*
 * Holds one face as an ordered list of its corner vectors.
 */
package jp.cynevex.modeljs.v2.temp;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Vector3d;

public class FaceB {
	
	public List<Vector3d> vertices = new ArrayList<Vector3d>();

}
