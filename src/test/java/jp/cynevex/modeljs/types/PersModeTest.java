/*
 * Checks that PersMode.getMode matches names ignoring case and falls back to Std for null or an
 * unknown name.
 */
package jp.cynevex.modeljs.types;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PersModeTest {

  @Test
  void modeIsReadIgnoringCaseAndDefaultsToStd() {
    assertEquals(PersMode.Line, PersMode.getMode("lInE"));
    assertEquals(PersMode.Std, PersMode.getMode(null));
    assertEquals(PersMode.Std, PersMode.getMode("curve"));
  }
}
