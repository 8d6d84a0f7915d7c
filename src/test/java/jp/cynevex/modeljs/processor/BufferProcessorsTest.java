/*
 * Tests the buffer-geometry processors on small flat arrays. The geometry helper fills the
 * position and index arrays, and clipping builds a plane normal with its bound. The clip tests
 * check exact output order: kept original vertices come first in their old order, then the new cut
 * points. The stretch tests also check that the input array is left unchanged.
 */
package jp.cynevex.modeljs.processor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import javax.vecmath.Vector3d;

import org.junit.jupiter.api.Test;

import jp.cynevex.modeljs.GeometryData;

class BufferProcessorsTest {

  /**
   * With no index values the index array is empty, which the polyline test uses for a geometry
   * without faces.
   */
  private static GeometryData geometry(float[] positions, int... index) {
    GeometryData gd = new GeometryData();
    gd.attributes.position.array = positions;
    gd.index.array = index;
    return gd;
  }

  private static Clipping clipping(Vector3d n, double max) {
    Clipping c = new Clipping();
    c.n = n;
    c.max = max;
    return c;
  }

  @Test
  void clipCutsCrossingFacesAndRetriangulates() {
    // The square 0..2 of triangles (0,1,2) and (0,2,3), clipped to x <= 1: the first triangle
    // keeps (0,0),(1,0),(1,1); the second becomes the quad (0,0),(1,1),(1,2),(0,2), fanned.
    GeometryData square = geometry(new float[]{0, 0, 0, 2, 0, 0, 2, 2, 0, 0, 2, 0}, 0, 1, 2, 0, 2, 3);
    GeometryData r = new ClipProcessor().process(square, clipping(new Vector3d(1, 0, 0), 1));
    // Original vertices 0 (0,0) and 3 (0,2) keep indices 0 and 1, and the cut points
    // (1,0),(1,1),(1,2) get 2, 3 and 4. The quad 0,3,4,1 fans from vertex 0 into (0,3,4) and
    // (0,4,1).
    assertArrayEquals(new float[]{0, 0, 0, 0, 2, 0, 1, 0, 0, 1, 1, 0, 1, 2, 0},
        r.attributes.position.array);
    assertArrayEquals(new int[]{0, 2, 3, 0, 3, 4, 0, 4, 1}, r.index.array);
  }

  @Test
  void clipDropsFacesBeyondMaxAndKeepsVerticesOnThePlane() {
    // The first triangle touches x = 2 and stays whole; the second lies beyond and goes.
    GeometryData gd = geometry(new float[]{0, 0, 0, 2, 0, 0, 0, 1, 0, 3, 0, 0, 4, 0, 0, 3, 1, 0},
        0, 1, 2, 3, 4, 5);
    GeometryData r = new ClipProcessor().process(gd, clipping(new Vector3d(1, 0, 0), 2));
    // Vertex (2,0) lies exactly on x = 2 and counts as inside; the dropped vertices 3..5 do not
    // appear in the output at all.
    assertArrayEquals(new float[]{0, 0, 0, 2, 0, 0, 0, 1, 0}, r.attributes.position.array);
    assertArrayEquals(new int[]{0, 1, 2}, r.index.array);
  }

  @Test
  void clipPolylineThatLeavesAndComesBack() {
    // (0,0) -> (2,0) -> (0,2) against x <= 1 crosses at (1,0) and again at (1,1).
    GeometryData line = geometry(new float[]{0, 0, 0, 2, 0, 0, 0, 2, 0});
    GeometryData r = new ClipProcessor().process(line, clipping(new Vector3d(1, 0, 0), 1));
    // The segment (2,0)->(0,2) has x falling from 2 to 0, so it crosses x = 1 halfway, at (1,1).
    assertArrayEquals(new float[]{0, 0, 0, 1, 0, 0, 1, 1, 0, 0, 2, 0}, r.attributes.position.array);
    assertArrayEquals(new int[0], r.index.array);
  }

  @Test
  void stretchOpensAGapAlongACoordinateAxis() {
    float[] positions = {-1, 5, 0, 1, 2, 0};
    GeometryData gd = geometry(positions.clone(), 0, 1, 0);
    Stretch stretch = new Stretch();
    stretch.diff = 4;
    GeometryData r = new StretchProcessor().process(gd, stretch);
    // With the default axis, each x moves away from 0 by diff/2 = 2: -1 becomes -3 and 1 becomes
    // 3, while y and z stay.
    assertArrayEquals(new float[]{-3, 5, 0, 3, 2, 0}, r.attributes.position.array);
    // The source array is unchanged, so process writes into a copy.
    assertArrayEquals(positions, gd.attributes.position.array);

    // An axis that is not a unit coordinate axis moves nothing.
    stretch.axis = new Vector3d(0.6, 0.8, 0);
    // (0.6,0.8,0) has unit length but is not a coordinate axis, and the positions come back as
    // given.
    assertArrayEquals(positions, new StretchProcessor().process(gd, stretch).attributes.position.array);
  }

  @Test
  void stretch2PushesVerticesBeyondThePlaneBackAlongAxis() {
    // n.p = z, max 2, axis (1,0,1): (0,0,5) moves by -3 * axis to (-3,0,2); (1,1,1) stays.
    float[] positions = {0, 0, 5, 1, 1, 1};
    GeometryData gd = geometry(positions.clone(), 0, 1, 0);
    Stretch2 stretch2 = new Stretch2();
    stretch2.n = new Vector3d(0, 0, 1);
    stretch2.axis = new Vector3d(1, 0, 1);
    stretch2.max = 2;
    GeometryData r = new Stretch2Processor().process(gd, stretch2);
    assertArrayEquals(new float[]{-3, 0, 2, 1, 1, 1}, r.attributes.position.array);
    // The input positions must survive untouched, as with the plain stretch.
    assertArrayEquals(positions, gd.attributes.position.array);
  }
}
