/*
 * Edge joining vertex keys v1, v2; face keys f1, f2 start null.
 */
package jp.cynevex.modeljs.v2;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class LineA {

	//面のキー。/faces の key。
	public Integer f1 = null;
	public Integer f2 = null;
	
	public Integer v1;
	public Integer v2;
	
	
}
