/*
 * Builds a two-triangle square and clips it with ClipProcessor against the plane held in Clipping.
 * It then wraps the result in a Geometry, adds a Mesh and a camera under a Group root, and prints
 * the SceneData as pretty-printed JSON through Jackson. The mesh points at its geometry and
 * material by uuid string, so those strings must match the uuids set on the Geometry and Material.
 */
package jp.cynevex.modeljs;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import javax.vecmath.Vector3d;

import jp.cynevex.modeljs.processor.ClipProcessor;
import jp.cynevex.modeljs.processor.Clipping;

/**
 * Builds a square of two triangles, clips it to x <= 1 and prints the scene as three.js JSON.
 */
public class Example {
  public static void main(String[] args) throws Exception {
    GeometryData square = new GeometryData();
    // Corners (0,0),(2,0),(2,2),(0,2) are stored as flat x,y,z triples, and the index 0,1,2 /
    // 0,2,3 splits the square into two triangles.
    square.attributes.position.array = new float[]{0, 0, 0, 2, 0, 0, 2, 2, 0, 0, 2, 0};
    square.index.array = new int[]{0, 1, 2, 0, 2, 3};

    Clipping clipping = new Clipping();
    clipping.n = new Vector3d(1, 0, 0);
    clipping.max = 1;

    Geometry geometry = new Geometry();
    geometry.uuid = "square";
    // process returns a new GeometryData; the clip test expects five vertices and three fanned
    // triangles for this input.
    geometry.data = new ClipProcessor().process(square, clipping);

    Material material = new Material();
    material.uuid = "red";
    material.color = 0xff0000;

    Mesh mesh = new Mesh();
    mesh.uuid = "mesh";
    // The links are plain uuid strings, not object references, so renaming a uuid above breaks the
    // link silently.
    mesh.geometry = geometry.uuid;
    mesh.material = material.uuid;

    PerspectiveCamera camera = new PerspectiveCamera();
    camera.uuid = "camera";
    camera.fov = 45.0;
    camera.position = new double[]{0, 0, 10};

    Object3D root = new Object3D();
    root.type = "Group";
    root.uuid = "root";
    root.addChild(mesh);
    root.addChild(camera);

    SceneData scene = new SceneData();
    scene.object = root;
    scene.geometries = List.of(geometry);
    scene.materials = List.of(material);

    System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(scene));
  }
}
