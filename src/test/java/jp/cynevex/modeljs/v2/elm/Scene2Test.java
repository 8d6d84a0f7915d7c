/*
 * Tests the bookkeeping in Scene2. addDerivedGeometry returns an existing DerivedGeometry when the
 * deforms match in any order, or when customShapeId matches. Otherwise it stores the new one under
 * its id plus a running counter. Shapes are looked up by uuid, and geometry and material ids are
 * collected without duplicates. A Mesh2/Line2 tree written and read back keeps its child classes,
 * and createCopy copies references and deform types but not the name.
 */
package jp.cynevex.modeljs.v2.elm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.vecmath.Vector3d;

import org.junit.jupiter.api.Test;

import jp.cynevex.modeljs.DerivedGeometry;
import jp.cynevex.modeljs.processor.Clipping;
import jp.cynevex.modeljs.processor.Deform;
import jp.cynevex.modeljs.processor.Stretch;
import jp.cynevex.modeljs.processor.Stretch2;
import jp.cynevex.modeljs.types.DeformType;
import jp.cynevex.modeljs.v2.ShapeA;

class Scene2Test {

	/**
	 * Normal and axis are both z, so between calls only max changes and equality rests on it.
	 */
	private static Clipping clipping(double max) {
		Clipping c = new Clipping();
		c.n = new Vector3d(0, 0, 1);
		c.axis = new Vector3d(0, 0, 1);
		c.max = max;
		return c;
	}

	private static Stretch stretch(double diff) {
		Stretch s = new Stretch();
		s.diff = diff;
		return s;
	}

	/**
	 * Every call uses id "id", so the returned derrivedId shows only the counter suffix: id_0,
	 * id_1, and so on.
	 */
	private static DerivedGeometry derived(String customShapeId, Deform... deforms) {
		DerivedGeometry dg = new DerivedGeometry();
		dg.id = "id";
		dg.customShapeId = customShapeId;
		dg.deformList.addAll(List.of(deforms));
		return dg;
	}

	private static Stretch2 stretch2(double max) {
		Stretch2 s = new Stretch2();
		s.n = new Vector3d(0, 0, 1);
		s.axis = new Vector3d(1, 0, 1);
		s.max = max;
		return s;
	}

	@Test
	void equalDerivedGeometriesShareOneId() {
		Scene2 scene = new Scene2();
		DerivedGeometry first = scene.addDerivedGeometry(derived(null, clipping(1), stretch(2), stretch2(2)));
		assertEquals("id_0", first.derrivedId);
		// The same three deforms in reverse order return the identical object, so matching ignores
		// deform order and the counter does not advance; the next new geometry is id_1.
		assertSame(first, scene.addDerivedGeometry(derived(null, stretch2(2), stretch(2), clipping(1))));
		// A change in any one deform makes another geometry.
		assertEquals("id_1", scene.addDerivedGeometry(derived(null, clipping(3), stretch(2), stretch2(2))).derrivedId);
		assertEquals("id_2", scene.addDerivedGeometry(derived(null, clipping(1), stretch(3), stretch2(2))).derrivedId);
		assertEquals("id_3", scene.addDerivedGeometry(derived(null, clipping(1), stretch(2), stretch2(3))).derrivedId);
	}

	@Test
	void customShapeIdDecidesAlone() {
		Scene2 scene = new Scene2();
		DerivedGeometry custom = scene.addDerivedGeometry(derived("c", clipping(1)));
		// The shared customShapeId "c" matches even though the clipping max differs (5 against 1),
		// so deforms are not compared once a custom id is set.
		assertSame(custom, scene.addDerivedGeometry(derived("c", clipping(5))));
		assertEquals("id_1", scene.addDerivedGeometry(derived("d", clipping(1))).derrivedId);
		// It decides in either order: a custom shape is not taken for a plain one with equal deforms.
		assertEquals("id_2", scene.addDerivedGeometry(derived(null, clipping(7))).derrivedId);
		// Counter trace: "c" took id_0, "d" id_1, the plain shape id_2, so "e" gets id_3 despite
		// sharing deforms with id_2.
		assertEquals("id_3", scene.addDerivedGeometry(derived("e", clipping(7))).derrivedId);
	}

	@Test
	void sceneFindsShapesCollectsIdsAndStoresATypedTree() throws Exception {
		Scene2 scene = new Scene2();
		ShapeA a = new ShapeA();
		a.uuid = "a";
		ShapeA b = new ShapeA();
		b.uuid = "b";
		scene.shapes.add(a);
		scene.shapes.add(b);
		assertSame(b, scene.getShape("b"));
		// An unknown uuid gives null rather than an exception.
		assertNull(scene.getShape("c"));
		scene.addGeometry("g");
		scene.addGeometry("g");
		scene.addMaterial("m");
		// Adding "g" twice leaves a single entry, since geomList compares equal to a set.
		assertEquals(Set.of("g"), scene.geomList);
		assertEquals(Set.of("m"), scene.matList);

		Mesh2 mesh = new Mesh2();
		mesh.name = "box";
		mesh.geometry = "g";
		mesh.material = "m";
		mesh.deformTypes = new ArrayList<DeformType>(List.of(DeformType.Clipping));
		scene.root = new Obj2Wrap();
		scene.root.addChild(mesh);
		scene.root.addChild(new Line2());
		ObjectMapper mapper = new ObjectMapper();
		// Only the root subtree is written and read back, as an Obj2Wrap.
		Obj2Wrap root = mapper.treeToValue(mapper.valueToTree(scene).get("root"), Obj2Wrap.class);
		Mesh2 loaded = assertInstanceOf(Mesh2.class, root.children.get(0));
		assertInstanceOf(Line2.class, root.children.get(1));

		Mesh2 copy = loaded.createCopy();
		assertEquals("g", copy.geometry);
		assertEquals("m", copy.material);
		// The name "box" is not carried by createCopy.
		assertNull(copy.name);
		assertEquals(List.of(DeformType.Clipping), copy.deformTypes);
		// The deform types are copied into a new list with equal contents, so editing one does not
		// change the other.
		assertNotSame(loaded.deformTypes, copy.deformTypes);
	}
}
