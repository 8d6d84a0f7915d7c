package jp.cynevex.modeljs.processor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.vecmath.Vector3d;

import org.junit.jupiter.api.Test;

import jp.cynevex.modeljs.v2.FaceA;
import jp.cynevex.modeljs.v2.LineA;
import jp.cynevex.modeljs.v2.ShapeA;
import jp.cynevex.modeljs.v2.Utils;

class V2ProcessorsTest {

	private static ShapeA shape(double[][] vertices, int[][] faces, int[][] lines) {
		ShapeA s = new ShapeA();
		s.vertices = new HashMap<Integer, Vector3d>();
		for (int i = 0; i < vertices.length; i++) {
			s.vertices.put(i, new Vector3d(vertices[i]));
		}
		s.faces = new HashMap<Integer, FaceA>();
		for (int i = 0; i < faces.length; i++) {
			FaceA f = new FaceA();
			f.vertices = new ArrayList<Integer>();
			for (int v : faces[i]) {
				f.vertices.add(v);
			}
			s.faces.put(i, f);
		}
		s.lines = new ArrayList<LineA>();
		for (int[] l : lines) {
			LineA line = new LineA();
			line.v1 = l[0];
			line.v2 = l[1];
			s.lines.add(line);
		}
		return s;
	}

	@Test
	void clip2CutsFacesAndDropsCrossingLines() {
		// The square 0..2 clipped to x <= 1, as in the buffer clip. The line (3,0) lies inside and
		// stays; (0,1) has its end (2,0) beyond max and (1,2) lies beyond: both go.
		ShapeA square = shape(new double[][]{{0, 0, 0}, {2, 0, 0}, {2, 2, 0}, {0, 2, 0}},
				new int[][]{{0, 1, 2}, {0, 2, 3}}, new int[][]{{0, 1}, {1, 2}, {3, 0}});
		Clipping clipping = new Clipping();
		clipping.n = new Vector3d(1, 0, 0);
		clipping.max = 1;
		ShapeA r = new ClipProcessor2().process(square, Utils.copy(square), clipping);

		List<Vector3d> expected = List.of(new Vector3d(0, 0, 0), new Vector3d(0, 2, 0),
				new Vector3d(1, 0, 0), new Vector3d(1, 1, 0), new Vector3d(1, 2, 0));
		assertEquals(expected, new ArrayList<Vector3d>(r.vertices.values()));
		assertEquals(List.of(0, 2, 3), r.faces.get(0).vertices);
		assertEquals(List.of(0, 3, 4), r.faces.get(1).vertices);
		assertEquals(List.of(0, 4, 1), r.faces.get(2).vertices);
		assertEquals(1, r.lines.size());
		assertEquals(List.of(1, 0), List.of(r.lines.get(0).v1, r.lines.get(0).v2));
	}

	private static ShapeA stretch2(Vector3d axis, double max, double[]... vertices) {
		ShapeA s = shape(vertices, new int[0][], new int[0][]);
		Stretch2 stretch2 = new Stretch2();
		stretch2.n = new Vector3d(0, 0, 1);
		stretch2.axis = axis;
		stretch2.max = max;
		return new Stretch2ProcessorV2().process(s, Utils.copy(s), stretch2);
	}

	@Test
	void stretch2V2MovesThePositiveSideToMax() {
		// axis = n = z, max 3: (1,1,2) goes to (1,1,3); (0,0,-1) lies behind the origin and stays.
		ShapeA r = stretch2(new Vector3d(0, 0, 1), 3, new double[]{1, 1, 2}, new double[]{0, 0, -1});
		assertEquals(new Vector3d(1, 1, 3), r.vertices.get(0));
		assertEquals(new Vector3d(0, 0, -1), r.vertices.get(1));

		// n = z, axis (1,0,1), max 1. (0,0,2) = 2*axis - 2*x has axis coordinate 2, so it moves by
		// -1*axis to (-1,0,1), where n.p = 1. (1,0,-1) = -1*axis + 2*x lies on the negative side.
		r = stretch2(new Vector3d(1, 0, 1), 1, new double[]{0, 0, 2}, new double[]{1, 0, -1});
		assertTrue(new Vector3d(-1, 0, 1).epsilonEquals(r.vertices.get(0), 1e-9));
		assertEquals(new Vector3d(1, 0, -1), r.vertices.get(1));
	}
}
