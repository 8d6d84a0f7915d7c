package jp.cynevex.modeljs.v2;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * 内部で利用する、コンピュテーショナルな面。
 * どの編集にも使えるような一般化された構造。
 * 
 *
 */
@XmlRootElement
public class FaceA {
	
	/** 頂点のキー。 */
	public List<Integer> vertices;
	
	
}
