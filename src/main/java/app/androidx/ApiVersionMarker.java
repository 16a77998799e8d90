/*
 * Marker interface with no members, carrying experimental-API annotations.
 */
package app.androidx;

@SinceKotlin(version = "1.3")
@ExperimentalApi
@ApiMarkerAnnotation
public interface ApiVersionMarker extends BaseApiMarker {
}
