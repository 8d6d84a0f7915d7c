/*
 * Round-trips the JSON model through a plain ObjectMapper. The first test builds a full scene and
 * reads it back as a tree. In that scene a material points at a texture, the texture at an image,
 * and a Group holds a mesh, a light and a camera. The test then checks three.js-style fields by
 * JSON pointer, including that unset fields are left out. The second test writes a PartsDef tree
 * and reads it back. It checks that child subclasses survive and that createCopy keeps the
 * geometry and material references but not position or line mode.
 */
package jp.cynevex.modeljs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.junit.jupiter.api.Test;

import jp.cynevex.modeljs.types.LightType;
import jp.cynevex.modeljs.types.SideType;

class SceneJsonTest {
  private final ObjectMapper mapper = new ObjectMapper();

  @Test
  void sceneIsWrittenAsObjectFormatWithoutNulls() throws Exception {
    Geometry geometry = new Geometry();
    geometry.uuid = "g";
    geometry.data = new GeometryData();
    geometry.data.attributes.position.array = new float[]{0, 0, 0, 1, 0, 0, 0, 1, 0};
    geometry.data.index.array = new int[]{0, 1, 2};
    Image image = new Image();
    image.uuid = "i";
    image.url = "wood.png";
    Texture texture = new Texture();
    texture.uuid = "t";
    texture.image = "i";
    Material material = new Material();
    material.uuid = "m";
    material.map = "t";
    material.side = SideType.DoubleSide;
    Mesh mesh = new Mesh();
    mesh.geometry = "g";
    mesh.material = "m";
    Light light = new Light();
    // The light type is a plain string, filled here from the enum constant's name.
    light.type = LightType.PointLight.name();
    light.intensity = 0.5;
    Object3D root = new Object3D();
    root.type = "Group";
    root.addChild(mesh);
    root.addChild(light);
    root.addChild(new PerspectiveCamera());
    SceneData scene = new SceneData();
    scene.object = root;
    scene.geometries = List.of(geometry);
    scene.materials = List.of(material);
    scene.textures = List.of(texture);
    scene.images = List.of(image);

    // Reading back as a generic tree means the checks depend only on the written JSON, not on
    // deserialization.
    JsonNode json = mapper.readTree(mapper.writeValueAsString(scene));
    // The version "4.5" and the type names "BufferGeometry" and "MeshPhongMaterial" are never set
    // in this test, so the classes must supply them as defaults.
    assertEquals("4.5", json.at("/metadata/version").asText());
    assertEquals("Mesh", json.at("/object/children/0/type").asText());
    assertEquals("g", json.at("/object/children/0/geometry").asText());
    assertEquals("PointLight", json.at("/object/children/1/type").asText());
    assertEquals("PerspectiveCamera", json.at("/object/children/2/type").asText());
    assertEquals("BufferGeometry", json.at("/geometries/0/type").asText());
    assertEquals("[0,1,2]", json.at("/geometries/0/data/index/array").toString());
    assertEquals("MeshPhongMaterial", json.at("/materials/0/type").asText());
    assertEquals("DoubleSide", json.at("/materials/0/side").asText());
    assertEquals("t", json.at("/materials/0/map").asText());
    assertEquals("i", json.at("/textures/0/image").asText());
    assertEquals("wood.png", json.at("/images/0/url").asText());
    // Unset fields such as the root's name, the light's color and the normal attribute must be
    // absent rather than written as null.
    assertFalse(json.get("object").has("name"));
    assertFalse(json.at("/object/children/1").has("color"));
    assertFalse(json.at("/geometries/0/data/attributes").has("normal"));
  }

  @Test
  void partsTreeKeepsChildClassesAndMakesInstances() throws Exception {
    Object3DWrapper root = new Object3DWrapper();
    Mesh mesh = new Mesh();
    mesh.geometry = "g";
    mesh.material = "m";
    mesh.position = new double[]{1, 2, 3};
    Line line = new Line();
    line.geometry = "lg";
    line.mode = 1;
    root.addChild(mesh);
    root.addChild(line);
    PartsDef parts = new PartsDef();
    parts.obj = root;

    // The assertions below need the reader to rebuild each child as its own subclass, Mesh or
    // Line, not as a common base type.
    PartsDef loaded = mapper.readValue(mapper.writeValueAsString(parts), PartsDef.class);
    assertInstanceOf(Object3DWrapper.class, loaded.obj);
    AbstractMesh meshCopy = assertInstanceOf(Mesh.class, loaded.obj.children.get(0)).createCopy();
    Line lineCopy = (Line) assertInstanceOf(Line.class, loaded.obj.children.get(1)).createCopy();
    assertInstanceOf(Mesh.class, meshCopy);
    assertEquals("g", meshCopy.geometry);
    assertEquals("m", meshCopy.material);
    // position was {1,2,3} on the source but is null on the copy, so createCopy carries the
    // references and not the placement.
    assertNull(meshCopy.position);
    assertEquals("lg", lineCopy.geometry);
    // mode was 1 on the source, yet the copy has 0, so the Line copy does not carry mode.
    assertEquals(0, lineCopy.mode);
  }
}
