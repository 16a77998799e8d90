/*
 * Lists three render modes: automatic, hardware and software.
 */
package app.androidx;

public enum RenderMode {
  AUTOMATIC,

  HARDWARE,

  SOFTWARE
}
