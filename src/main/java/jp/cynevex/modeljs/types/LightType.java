package jp.cynevex.modeljs.types;

public enum LightType {
	
	AmbientLight,    // 環境光
	PointLight,		 // 点光源
	DirectionalLight // 平行光源
	
}
