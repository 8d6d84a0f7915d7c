/*
 * Overrides the children accessors to write each child with an "@type" property holding its
 * minimal class name. On reading, this lets each child come back as its stored subclass rather
 * than as a plain Object3D.
 */
package jp.cynevex.modeljs;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

public class Object3DWrapper extends Object3D {
  @Override
  @JsonProperty("children")
  @JsonTypeInfo(use = JsonTypeInfo.Id.MINIMAL_CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@type")
  public List<Object3D> getChildren() {
    return children;
  }

  @Override
  @JsonProperty("children")
  @JsonTypeInfo(use = JsonTypeInfo.Id.MINIMAL_CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@type")
  public void setChildren(List<Object3D> children) {
    this.children = children;
  }
}
