/*
 * Single-method callback that receives a string, annotated as non-null.
 */
package app.androidx;

import androidx.annotation.NonNull;

public interface StringListener {
	void onString(@NonNull String s);
}
