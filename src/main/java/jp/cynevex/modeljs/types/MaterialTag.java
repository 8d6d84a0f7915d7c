package jp.cynevex.modeljs.types;

/**
 * 実装している Material タグ。
 *
 */
public enum MaterialTag {
	
	mat1,
	mat2,
	mat3,
	mat4,
	mat5,
	mat6,
	mat7,
	mat8

}
