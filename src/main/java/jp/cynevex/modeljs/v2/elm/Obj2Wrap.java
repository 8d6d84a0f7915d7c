/*
 * Maps the inherited child list to the JSON property children through Jackson. Each child carries
 * an @type property with its class name relative to the base type, so subclasses such as meshes
 * and lines are restored as their own classes.
 */
package jp.cynevex.modeljs.v2.elm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeInfo.As;
import com.fasterxml.jackson.annotation.JsonTypeInfo.Id;

import java.util.List;

public class Obj2Wrap extends Obj2{

	@JsonProperty("children")
	@JsonTypeInfo(
            use = Id.MINIMAL_CLASS,
            include = As.PROPERTY,
            property = "@type")
	public List<Obj2> getChildren() {
		return super.children;
	}
	
	@JsonProperty("children")
	@JsonTypeInfo(
            use = Id.MINIMAL_CLASS,
            include = As.PROPERTY,
            property = "@type")
	public void setChildren(List<Obj2> children) {
		super.children = children;
	}

}
