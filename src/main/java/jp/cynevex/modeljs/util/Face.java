/*
 * Polygon face: its vertex vectors, plus a normal that stays null until assigned.
 */
package jp.cynevex.modeljs.util;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Vector3d;

public class Face {

	/** 法線。OpenGLでは面の向きを頂点の回転順からとるようだ。*/
	public Vector3d n = null;
	
	/** 点。 */
	public List<Vector3d> vertices = new ArrayList<Vector3d>();
}
