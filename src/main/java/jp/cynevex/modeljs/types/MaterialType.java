package jp.cynevex.modeljs.types;

public enum MaterialType {
	//Phong は specularあり、Basic はなし。
	
	MeshBasicMaterial,
	MeshPhongMaterial,
	LineBasicMaterial
	

}
