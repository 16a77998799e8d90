/*
 * An empty marker interface, limited to library-internal use by @RestrictTo.
 */
package app.androidx;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker {
}
