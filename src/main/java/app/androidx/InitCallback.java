/*
 * Deprecated single-method callback that receives a Context, an ImageContext and InitOptions, all
 * non-null.
 */
package app.androidx;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface InitCallback {
	void initialize(@NonNull Context context, @NonNull ImageContext imageContext, @NonNull InitOptions initOptions);
}
