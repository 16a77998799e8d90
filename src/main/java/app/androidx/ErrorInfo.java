/*
 * Exposes an error's domain, description and integer code through three getters.
 */
package app.androidx;

public interface ErrorInfo {
   String getDomain();

   String getDescription();

   int getCode();
}
