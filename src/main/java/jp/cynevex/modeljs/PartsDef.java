package jp.cynevex.modeljs;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class PartsDef {
  /**
   * The single root object; any nesting lives in its children list.
   */
  public Object3D obj;
}
