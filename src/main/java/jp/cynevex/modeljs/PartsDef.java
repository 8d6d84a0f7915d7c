package jp.cynevex.modeljs;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class PartsDef {
  /**
   * The single root object; any nesting lives in its children list.
   * Its class is stored as "@type", so a loaded root is again the class that was stored.
   */
  @JsonTypeInfo(use = JsonTypeInfo.Id.MINIMAL_CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@type")
  public Object3D obj;
}
