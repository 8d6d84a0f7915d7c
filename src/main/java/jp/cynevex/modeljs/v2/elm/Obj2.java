/*
 * Base node of the scene tree, holding a type, name, position, rotation and scale. addChild
 * creates the child list on the first add.
 */
package jp.cynevex.modeljs.v2.elm;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Vector3d;

public class Obj2 {
	
	public String type;
	public String name;
	public Vector3d position;
	public Vector3d rotation;
	public Vector3d scale;
	public List<Obj2> children;
	
	public void addChild(final Obj2 child) {
		if(children==null) {
			children = new ArrayList<>();
		}
		children.add(child);
	}

}
