/*
 * Holds buffer geometry for JSON or XML binding: float buffers for position, normal and uv, plus
 * an int index buffer. The constructor runs init, so a new instance already has a position
 * attribute of item size 3 and an index attribute of item size 1. The arrays of both start null,
 * and normal and uv stay null until assigned. NON_NULL drops null fields from JSON output.
 * ClipProcessor reads index.array.length, so callers must set the index array before clipping.
 */
package jp.cynevex.modeljs;

import com.fasterxml.jackson.annotation.JsonInclude;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GeometryData {

  public GeometryData() {
    init();
  }

  /**
   * Replaces both attributes and index with fresh objects, so calling it on a filled instance
   * discards all earlier buffer data.
   */
  public void init() {
    attributes = new Attribute();
    attributes.position = new BufferFloatAttribute(3);
    index = new BufferIntAttribute(1);
  }

  public Attribute attributes;
  public BufferIntAttribute index;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  public static class Attribute {
    public BufferFloatAttribute position;
    public BufferFloatAttribute normal;
    public BufferFloatAttribute uv;
  }

  public static abstract class BufferAttribute {
    public int itemSize;
    public String type;

    public BufferAttribute(int itemSize, String type) {
      this.itemSize = itemSize;
      this.type = type;
    }
  }

  public static class BufferIntAttribute extends BufferAttribute {
    public int[] array;

    /**
     * With one argument, the int buffer is typed "Uint16Array"; use the two-argument constructor
     * for any other type string.
     */
    public BufferIntAttribute(int itemSize) {
      super(itemSize, "Uint16Array");
    }

    public BufferIntAttribute(int itemSize, String type) {
      super(itemSize, type);
    }
  }

  public static class BufferFloatAttribute extends BufferAttribute {
    public float[] array;

    /**
     * With one argument, the float buffer is typed "Float32Array".
     */
    public BufferFloatAttribute(int itemSize) {
      super(itemSize, "Float32Array");
    }

    public BufferFloatAttribute(int itemSize, String type) {
      super(itemSize, type);
    }
  }

}
