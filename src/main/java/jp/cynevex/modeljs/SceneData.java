package jp.cynevex.modeljs;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SceneData {

  /**
   * The header is always present; lists left null are left out of the JSON.
   */
  public MetaData metadata = new MetaData();
  public Object3D object;

  public List<Geometry> geometries;
  public List<Material> materials;
  public List<Texture> textures;
  public List<Image> images;
}
