package jp.cynevex.modeljs.processor.v2

import java.util

import javax.vecmath.Vector3d

import jp.cynevex.modeljs.processor.Clipping
import jp.cynevex.modeljs.v2.{FaceA, LineA, ShapeA, Utils}
import org.junit.jupiter.api.Assertions.{assertEquals, assertTrue}
import org.junit.jupiter.api.Test

import scala.jdk.CollectionConverters.*

class ClipProcessor3Test {

  // The cube 0..2 with its quad faces wound counter-clockwise seen from outside.
  private def cube(withLines: Boolean): ShapeA = {
    val s = new ShapeA()
    val corners = Seq((0, 0, 0), (2, 0, 0), (2, 2, 0), (0, 2, 0), (0, 0, 2), (2, 0, 2), (2, 2, 2), (0, 2, 2))
    s.vertices = new util.HashMap[Integer, Vector3d]()
    corners.zipWithIndex.foreach { case ((x, y, z), i) => s.vertices.put(i, new Vector3d(x, y, z)) }
    val quads = Seq(Seq(0, 3, 2, 1), Seq(4, 5, 6, 7), Seq(0, 1, 5, 4), Seq(1, 2, 6, 5), Seq(2, 3, 7, 6), Seq(3, 0, 4, 7))
    s.faces = new util.HashMap[Integer, FaceA]()
    quads.zipWithIndex.foreach { case (q, i) =>
      val f = new FaceA()
      f.vertices = new util.ArrayList[Integer](q.map(Integer.valueOf).asJava)
      s.faces.put(i, f)
    }
    s.lines = new util.ArrayList[LineA]()
    if (withLines) {
      val l = new LineA()
      l.v1 = 0
      l.v2 = 1
      s.lines.add(l)
    }
    s
  }

  private def clip(shape: ShapeA, max: Double = 1): ShapeA = {
    val c = new Clipping()
    c.n = new Vector3d(0, 0, 1)
    c.axis = new Vector3d(0, 0, 1)
    c.max = max
    new ClipProcessor3().process(shape, Utils.copy(shape), c)
  }

  @Test
  def clipClosesTheCutWithAnOutwardCap(): Unit = {
    val r = clip(cube(withLines = true))
    val vertices = r.vertices.values().asScala.toSet
    val expected = for (x <- Set(0, 2); y <- Set(0, 2); z <- Set(0, 1)) yield new Vector3d(x, y, z)
    assertEquals(expected, vertices)
    assertEquals(6, r.faces.size())

    // The cap lies on z = 1 and its normal points up, out of the clipped box.
    val caps = r.faces.values().asScala.map(_.vertices.asScala.map(i => r.vertices.get(i)))
      .filter(_.forall(_.z == 1.0)).toSeq
    assertEquals(1, caps.size)
    val cap = caps.head
    val e1 = new Vector3d()
    e1.sub(cap(1), cap(0))
    val e2 = new Vector3d()
    e2.sub(cap(2), cap(0))
    val normal = new Vector3d()
    normal.cross(e1, e2)
    assertTrue(normal.z > 0 && normal.x == 0 && normal.y == 0)

    // Lines are rebuilt along the edges of the cut faces and the cap: the 12 edges of the box.
    val edges = r.lines.asScala.map(l => Set(l.v1, l.v2)).toSet
    assertEquals(12, edges.size)
    assertTrue(edges.forall(e => e.map(i => r.vertices.get(i)).toSeq match {
      case Seq(a, b) => Seq(a.x == b.x, a.y == b.y, a.z == b.z).count(identity) == 2
    }))

    // Faces the plane does not cut keep their edges as lines too.
    val whole = clip(cube(withLines = true), 3)
    assertEquals(12, whole.lines.asScala.map(l => Set(l.v1, l.v2)).toSet.size)
  }

  @Test
  def clipRebuildsNoLinesWhenTheInputHadNone(): Unit = {
    val r = clip(cube(withLines = false))
    assertEquals(6, r.faces.size())
    assertTrue(r.lines.isEmpty)
  }
}
