/*
 * Clips a shape with a plane through axis scaled by max with normal n, cutting away every vertex
 * on the positive side of n. The shape is converted to its mutable B form, and each face is kept,
 * dropped or trimmed to its inside part, with crossing points interpolated on the cut edges. The
 * cut edges are chained into loops that become cap faces. The B shape is then emptied and refilled
 * with the kept faces, the vertices they use and, if the input had lines, polygon outlines, before
 * it is converted back.
 */
package jp.cynevex.modeljs.processor.v2

import java.util

import jp.cynevex.modeljs.processor.{Clipping, Processor2}
import jp.cynevex.modeljs.v2.temp.{FaceB, LineB, ShapeUtil}
import jp.cynevex.modeljs.v2.ShapeA

import scala.collection.mutable
import scala.collection.mutable.ListBuffer

/**
 * 平面で切断する Processor.
 */
class ClipProcessor3 extends Processor2[Clipping] {

  override def process(shape:ShapeA, cp:ShapeA, deform: Clipping):ShapeA = {
    val b = ShapeUtil.convert(cp)
    val outVertices = mutable.ListBuffer[javax.vecmath.Vector3d]()
    val crossPoints = new mutable.ListBuffer[(javax.vecmath.Vector3d,javax.vecmath.Vector3d,javax.vecmath.Vector3d)]()
    val keepFaces = new mutable.ListBuffer[FaceB]
    val newFaces = new mutable.ListBuffer[FaceB]

    val w = new javax.vecmath.Vector3d()
    def dot(v:javax.vecmath.Vector3d):Double = {
      // w = v - max*axis, so the result is the signed offset along n from the plane; e.g. n = axis
      // = (0,0,1), max = 2 and v = (0,0,3) gives 1, so v is outside.
      w.scaleAdd(-deform.max, deform.axis, v)
      deform.n.dot(w)
    }

    val orgLines = new util.ArrayList[LineB]()
    orgLines.addAll(b.lines)

    b.vertices.forEach{v =>
      val d = dot(v)
      if (d > 0) outVertices += v
    }

    val wSeq = new mutable.ListBuffer[javax.vecmath.Vector3d]()
    def toSeq(list:java.util.List[javax.vecmath.Vector3d]):Unit = {
      wSeq.clear()
      list.forEach { v =>
        wSeq += v
      }
    }
    def outCount(seq:mutable.Seq[javax.vecmath.Vector3d]):Int = {
      seq.filter(outVertices.contains(_)).size
    }

    // Crossing points are keyed by the unordered vertex pair, so an edge shared by two faces gets
    // one point, and both faces reuse the same vector.
    def isCreated(v1:javax.vecmath.Vector3d, v2:javax.vecmath.Vector3d):Boolean = {
      crossPoints.find{t =>
        if ((t._1 == v1) && (t._2 == v2)) true
        else if ((t._1 == v2) && (t._2 == v1)) true
        else false
      }.map{_ => true}.getOrElse(false)
    }
    def isCross(v1:javax.vecmath.Vector3d, v2:javax.vecmath.Vector3d):Boolean = {
      outVertices.contains(v1) != outVertices.contains(v2)
    }
    val a = new javax.vecmath.Vector3d(deform.axis)
    a.scale(deform.max)
    // Only called after isCreated or createCross has registered the pair; otherwise get throws.
    def getCross(v1:javax.vecmath.Vector3d, v2:javax.vecmath.Vector3d):javax.vecmath.Vector3d = {
      crossPoints.find { t =>
        if ((t._1 == v1) && (t._2 == v2)) true
        else if ((t._1 == v2) && (t._2 == v1)) true
        else false
      }.get._3
    }
    def createCross(v1:javax.vecmath.Vector3d, v2:javax.vecmath.Vector3d):Unit = {
      val v = new javax.vecmath.Vector3d()
      v.scaleAdd(-1.0, v1, v2)
      // Solves n·(v1 + alpha*v) = n·a; e.g. with a = (0,0,2), v1 = (0,0,0), v2 = (0,0,4) alpha is
      // 0.5 and c = (0,0,2). One end is in and one out, so v·n is nonzero.
      val alpha = (a.dot(deform.n) - v1.dot(deform.n)) / v.dot(deform.n)
      val c = new javax.vecmath.Vector3d()
      c.scaleAdd(alpha, v, v1)
      crossPoints += ((v1, v2, c))
    }

    b.faces.forEach{f =>
      toSeq(f.vertices)
      outCount(wSeq) match {
        // Faces with no outside vertex stay unchanged, and faces that are fully outside are
        // dropped.
        case s if s == 0 => keepFaces += f
        case s if s == f.vertices.size() =>
        case _ =>
          // The head is appended so that reduce visits the closing edge as well.
          val seq2 = wSeq ++ Seq(wSeq.head)
          seq2.reduce{ (v1, v2) =>
            if (isCross(v1, v2)) {
              if (! isCreated(v1, v2)) {
                createCross(v1, v2)
              }
            }
            v2
          }
          val newVertices = new ListBuffer[javax.vecmath.Vector3d]()
          // Keeps inside vertices in order and inserts a crossing point wherever in/out flips;
          // e.g. A,B in and C,D out give A, B, xBC, xDA.
          seq2.reduce{ (v1, v2) =>
            val out1 = outVertices.contains(v1)
            val out2 = outVertices.contains(v2)
            if (! out1) {
              newVertices += v1
            }
            if (out1 != out2) {
              newVertices += getCross(v1, v2)
            }
            v2
          }

          val newFace = new FaceB()
          newVertices.foreach{ v =>
            newFace.vertices.add(v)
          }
          newFaces += newFace
      }
    }

    b.faces.clear()
    b.lines.clear()
    b.vertices.clear()

    val crossEdges = new ListBuffer[(javax.vecmath.Vector3d, javax.vecmath.Vector3d)]()
    val points = crossPoints.map{t => t._3}
    newFaces.foreach { f =>
      toSeq(f.vertices)
      // The order is reversed so that the cap runs opposite to the trimmed faces it closes.
      val seq2 = (wSeq ++ Seq(wSeq.head)).reverse
      seq2.reduce{ case (v1, v2) =>
        if (points.contains(v1) && points.contains(v2)) {
          crossEdges += ((v1, v2))
        }
        v2
      }
    }
    if (! crossEdges.isEmpty) {
      val cEdges = new ListBuffer[(javax.vecmath.Vector3d, javax.vecmath.Vector3d)]()
      cEdges.appendAll(crossEdges)
      // next edge starting at the end of e; clears cEdges when none is left
      def find(e:(javax.vecmath.Vector3d, javax.vecmath.Vector3d)) =
        cEdges.find(t => t._1 == e._2).getOrElse{cEdges.clear; null}
      while (! cEdges.isEmpty) {
        val head = cEdges.head
        val edges = ListBuffer(head)
        var edge = find(head)
        var done = false
        // Follows the chain until it returns to head; if the chain breaks, find empties cEdges and
        // the partial loop still becomes a face.
        while ((edge != null) && (! done)) {
          if (head == edge) {
            done = true
          } else {
            edges += edge
            edge = find(edge)
          }
        }
        // create face
        val f = new FaceB()
        edges.foreach{e =>
          f.vertices.add(e._1)
          cEdges -= e
        }
        newFaces += f
      }
    }

    // make lines
    val lines = new mutable.HashSet[(javax.vecmath.Vector3d, javax.vecmath.Vector3d)]()
    if (! cp.lines.isEmpty) {
      (keepFaces ++ newFaces).foreach { f =>
        val size = f.vertices.size()
        if (size >= 3) {
          ((0 to (size - 1)).toSeq ++ Seq(0)).reduce { (i1, i2) =>
            val v1 = f.vertices.get(i1)
            val v2 = f.vertices.get(i2)
            lines += ((v1, v2))
            i2
          }
        }
      }
    }
    val newLines = new util.ArrayList[LineB]()
    lines.foreach{t =>
      val line = new LineB()
      line.v1 = t._1
      line.v2 = t._2
      newLines.add(line)
    }
    newFaces.foreach{ f =>
      // Lines were taken before this split, so they follow polygon outlines. Faces under three
      // vertices are discarded, and larger ones are fanned from vertex 0; e.g. five vertices give
      // (0,1,2), (0,2,3), (0,3,4).
      f.vertices.size() match {
        case s if s < 3 =>
        case s if s == 3 =>
          keepFaces += f
        case s if s == 4 =>
          keepFaces += f
        case s =>
          for (idx <- 1 to (s - 2)) yield {
            val f2 = new FaceB()
            (Seq(0, idx, idx+1)).map { i =>
              f2.vertices.add(f.vertices.get(i))
            }
            keepFaces += f2
          }
      }
    }

    // A set, so a vertex shared by several faces is added once.
    val allVertices = new mutable.HashSet[javax.vecmath.Vector3d]()
    keepFaces.foreach{f =>
      b.faces.add(f)
      f.vertices.forEach(v => allVertices += v)
    }
    allVertices.foreach(b.vertices.add(_))
    b.lines.addAll(newLines)

    ShapeUtil.toA(b)
  }
}
