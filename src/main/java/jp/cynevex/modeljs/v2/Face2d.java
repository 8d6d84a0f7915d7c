/*
 * Projected face in 2D: points, lines between point keys, and a depth z; compareTo orders faces by
 * ascending z, so sorting puts the smallest z first.
 */
package jp.cynevex.modeljs.v2;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Vector2d;

/**
 *
 * 変換後データ。
 *
 */
public class Face2d implements Comparable<Face2d> {

	// 2次元の頂点を結ぶ線分。
	public static class Tuple2 {
		public  Integer v1;
		public  Integer v2;
		public  Tuple2() {
		}	
		public Tuple2( Integer v1, Integer v2 ){
			this.v1 = v1;
			this.v2 = v2;
		}	
	}
	
	public List<Vector2d> points = new ArrayList<Vector2d>();
	
	public List<Tuple2> lines = new ArrayList<Tuple2>();
	
	/** 奥行き。並べ替えに使う。 */
	public double z;
	
	
	@Override
	public int compareTo( Face2d o ){
		// A NaN depth compares equal to everything.
		if(z < o.z ){
			return -1;
		} else if( z > o.z ){
			return 1;
		}
		return 0;
	}


}
