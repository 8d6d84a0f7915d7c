/*
 * Base scene node bound to JSON and XML, with NON_NULL so that unset fields are left out of JSON.
 * The children field itself is hidden from Jackson and is exposed only through the getter and
 * setter mapped to "children". Subclasses can override those two accessors to change how children
 * are written and read. Leaf nodes keep children null, so the key is omitted from their output.
 */
package jp.cynevex.modeljs;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Object3D {
  public String type;//Group/Camera/Mesh/Line/
  public String name;
  public String uuid;
  @JsonIgnore
  public List<Object3D> children;
  public double[] position;
  public double[] rotation;
  public double[] scale;
  public Integer renderOrder;

  /**
   * Creates the list on the first add, which keeps children null for leaf nodes.
   */
  public void addChild(Object3D obj) {
    if (children == null) {
      children = new ArrayList<>();
    }
    children.add(obj);
  }

  @JsonProperty("children")
  public List<Object3D> getChildren() {
    return children;
  }

  @JsonProperty("children")
  public void setChildren(List<Object3D> children) {
    this.children = children;
  }
}
