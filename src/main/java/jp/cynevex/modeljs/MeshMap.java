/*
 * JSON or XML holder pairing a code string with an args array; null fields are omitted from JSON.
 */
package jp.cynevex.modeljs;

import com.fasterxml.jackson.annotation.JsonInclude;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MeshMap {
  public String[] args;
  public String code;
}
