/*
 * Three side settings: front side, back side, or both sides.
 */
package jp.cynevex.modeljs.types;

public enum SideType {
	
	FrontSide,  
	BackSide,	
	DoubleSide
	
}
