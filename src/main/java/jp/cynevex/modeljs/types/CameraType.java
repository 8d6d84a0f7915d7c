/*
 * Camera projection kinds: perspective, or orthographic with parallel projection.
 */
package jp.cynevex.modeljs.types;

public enum CameraType {
	
	PerspectiveCamera,		// 透視
	OrthographicCamera		// 平行
	
}
