/*
 * Holds a shape whose faces and lines point straight at vertex vectors and face objects rather
 * than integer keys.
 */
package jp.cynevex.modeljs.v2.temp;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Vector3d;

/** 形状（頂点とポリゴンの組合せ） */
public class ShapeB {

	public String name;
	public String type;
	public String uuid;

	/** 頂点リスト */
	public List<Vector3d> vertices = new ArrayList<Vector3d>();

	/** 面リスト */
	public List<FaceB> faces = new ArrayList<FaceB>();
	
	public List<LineB> lines = new ArrayList<LineB>();

}
