/*
 * Tests the v2 shape model. The first test reads Shapes JSON whose vertices sit under "v", keyed
 * by string index. It checks that Utils.copy gives vertices, face lists and lines that can change
 * without touching the source, and writes the copy back to check field names. It also checks that
 * a null line list stays null after copying. The second test checks that Face2d sorts by ascending
 * z.
 */
package jp.cynevex.modeljs.v2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.vecmath.Vector3d;

import org.junit.jupiter.api.Test;

class ShapesTest {
	private final ObjectMapper mapper = new ObjectMapper();

	@Test
	void shapesAreExchangedAsJsonAndCopiedDeeply() throws Exception {
		String json = "{\"shapes\":[{\"uuid\":\"s\",\"v\":{\"0\":[0,0,0],\"1\":[1,0,0],\"2\":[0,1,0]},"
				+ "\"faces\":{\"0\":{\"vertices\":[0,1,2]}},\"lines\":[{\"f1\":0,\"v1\":0,\"v2\":1}]}]}";
		// The JSON keys "0", "1", "2" come back as Integer map keys, as vertices.get(1) relies on.
		ShapeA shape = mapper.readValue(json, Shapes.class).shapes.get(0);
		assertEquals(new Vector3d(1, 0, 0), shape.vertices.get(1));
		assertEquals(List.of(0, 1, 2), shape.faces.get(0).vertices);

		ShapeA copy = Utils.copy(shape);
		copy.vertices.get(1).x = 5;
		copy.faces.get(0).vertices.set(0, 2);
		copy.lines.get(0).v2 = 2;
		assertEquals(1.0, shape.vertices.get(1).x);
		assertEquals(0, shape.faces.get(0).vertices.get(0));
		assertEquals(1, shape.lines.get(0).v2);

		JsonNode written = mapper.valueToTree(copy);
		assertEquals("s", written.get("uuid").asText());
		// A vertex is written as a three-element array of doubles under "v", not as an x,y,z
		// object.
		assertEquals("[5.0,0.0,0.0]", written.at("/v/1").toString());
		assertEquals("[2,1,2]", written.at("/faces/0/vertices").toString());
		assertEquals(0, written.at("/lines/0/f1").asInt());
		shape.lines = null;
		assertNull(Utils.copy(shape).lines);
	}

	@Test
	void facesSortByDepth() {
		List<Face2d> faces = new ArrayList<Face2d>();
		for (double z : new double[]{2, -1, 0.5}) {
			Face2d f = new Face2d();
			f.z = z;
			faces.add(f);
		}
		// Collections.sort uses Face2d's natural order, which the test expects to be ascending z:
		// -1, 0.5, 2.
		Collections.sort(faces);
		assertEquals(List.of(-1.0, 0.5, 2.0), List.of(faces.get(0).z, faces.get(1).z, faces.get(2).z));
	}
}
