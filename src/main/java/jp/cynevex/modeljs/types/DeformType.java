package jp.cynevex.modeljs.types;

public enum DeformType {
	
	Scale,    		// スケール変更
	Stretch,		// 引き伸ばし
	Stretch2,	    // 自然面を自由面に変える
	Clipping		// スライス
}
