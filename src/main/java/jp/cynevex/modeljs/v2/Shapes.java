/*
 * Holds a list of shapes; the list is null until assigned.
 */
package jp.cynevex.modeljs.v2;

import java.util.List;

/**
 *
 * 変換後データ。
 *
 */
public class Shapes {


	
	public List<ShapeA> shapes;
	

	

	
}
