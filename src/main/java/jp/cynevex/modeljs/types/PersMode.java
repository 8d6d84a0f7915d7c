/*
 * Draw modes; getMode matches names ignoring case and returns Std for null or unrecognised text.
 */
package jp.cynevex.modeljs.types;

/**
 * 描画モード。
 * Std は各行の頂点同士をつなげる
 * Line は各行の頂点と１行上の頂点をつなげる
 *
 */
public enum PersMode {
	Std,
	Line;
	
	public static PersMode getMode(String desc){
		if(desc == null ){
			return Std;
		}
		for( PersMode mode : PersMode.values()){
			if(desc.equalsIgnoreCase(mode.name())){
				return mode;
			}
		}
		return Std;
	}
}
